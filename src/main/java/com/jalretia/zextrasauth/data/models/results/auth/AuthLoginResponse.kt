/*
 * Parsed login reply: the user, the offered OTP methods, and whether 2FA is required.
 */
package com.jalretia.zextrasauth.data.models.results.auth

import com.google.gson.annotations.SerializedName

data class AuthLoginResponse(
    val user: AuthUser,
    @SerializedName("otp")
    val otp: List<OTPMethod>,
    @SerializedName("2FA")
    val requires2FA: Boolean = false
)
