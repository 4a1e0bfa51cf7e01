/*
 * Maps a Zimbra fault code onto the app's AuthErrorResponse cases.
 */
package com.jalretia.zextrasauth.data.models.results.zimbra

import com.jalretia.zextrasauth.data.models.results.auth.AuthErrorResponse

data class ZimbraError(
    var code: String,
    var reason: String?
) {
    /**
     * AUTH_REQUIRED and AUTH_EXPIRED both give AuthRequired, with the code and reason in its
     * message. Any unrecognised code becomes Unknown, so a new server code needs its own branch
     * here.
     */
    fun getException(): AuthErrorResponse = when (code) {
        "account.AUTH_FAILED" -> AuthErrorResponse.WrongCredentials
        "account.MAINTENANCE_MODE" -> AuthErrorResponse.MaintenanceMode
        "account.CHANGE_PASSWORD" -> AuthErrorResponse.PasswordChangeRequired
        "service.AUTH_REQUIRED", "service.AUTH_EXPIRED" -> AuthErrorResponse.AuthRequired("Zimbra error with code: $code and reason: $reason")
        else -> AuthErrorResponse.Unknown
    }
}
