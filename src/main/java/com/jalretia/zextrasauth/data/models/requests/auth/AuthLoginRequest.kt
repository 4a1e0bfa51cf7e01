/*
 * Password-login body: Gson writes email under the key "user" and adds auth_method "password".
 */
package com.jalretia.zextrasauth.data.models.requests.auth

import com.google.gson.annotations.SerializedName

data class AuthLoginRequest(
    @SerializedName("user")
    val email: String,
    val password: String
) {
    @SerializedName("auth_method")
    private val authMethod = "password"
}
