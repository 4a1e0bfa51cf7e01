/*
 * Closed set of authentication failure kinds, each mapped by getMessage to a string resource. The
 * when covers every sealed subclass without an else branch, so adding a subclass forces a new
 * branch.
 */
package com.jalretia.zextrasauth.data.models.results.auth

import com.jalretia.zextrasauth.R

sealed class AuthErrorResponse {
    // String resource id of the message shown for this error
    fun getMessage(): Int = when(this) {
            MaintenanceMode -> R.string.error_account_in_maintenance
            MissingJalretiaServices -> R.string.error_no_jalretia_services
            AppOutdated -> R.string.error_client_too_old
            // Unknown and BadGateway share the generic try-again message.
            Unknown,  BadGateway -> R.string.error_generic_try_again
            is AuthRequired -> R.string.error_invalid_credentials
            PasswordChangeRequired -> R.string.error_password_change_required
            WrongCredentials -> R.string.error_invalid_credentials
        }

    object Unknown: AuthErrorResponse()
    object MissingJalretiaServices: AuthErrorResponse()
    object AppOutdated: AuthErrorResponse()
    data class AuthRequired(val message: String): AuthErrorResponse()
    object WrongCredentials: AuthErrorResponse()
    object PasswordChangeRequired: AuthErrorResponse()
    object MaintenanceMode: AuthErrorResponse()
    object BadGateway: AuthErrorResponse()
}
