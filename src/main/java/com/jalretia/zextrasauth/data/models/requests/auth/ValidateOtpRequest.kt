/*
 * OTP check body: the id and entered code, plus unsecure_device sent as false.
 */
package com.jalretia.zextrasauth.data.models.requests.auth

import com.google.gson.annotations.SerializedName

data class ValidateOtpRequest (
    val id: String,
    val code: String
) {
    @SerializedName("unsecure_device")
    private var unsecureDevice = false
}
