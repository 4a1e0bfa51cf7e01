/*
 * Declares the contract for signing in, verifying one-time codes, fetching account info, storing
 * and clearing accounts, and refreshing tokens. Its suspend functions must be called from a
 * coroutine. Login and token refresh report through LoginResult, and info fetching through
 * GetInfoResult. Both are sealed, so a `when` over them must handle screen lock, success and
 * failure, plus a second-factor case for login.
 */
package com.jalretia.zextrasauth.data

import com.jalretia.zextrasauth.data.models.JalretiaAccount
import com.jalretia.zextrasauth.data.models.results.auth.AuthErrorResponse
import com.jalretia.zextrasauth.data.models.results.auth.AuthUser
import com.jalretia.zextrasauth.data.models.results.auth.OTPMethod
import com.jalretia.zextrasauth.data.models.results.zimbra.ZimbraGetInfoResponse

interface AuthRepository {

  suspend fun login(
    email: String,
    password: String,
    server: String,
    loginWithQRCode: Boolean
  ): LoginResult

  suspend fun isOTPValid(id: String, code: String): Boolean

  /**
   * Stores the signed-in account with its password, once its info was fetched.
   */
  fun saveAccount(password: String)

  suspend fun fetchInfo(email: String): GetInfoResult

  suspend fun fetchMyUser(): Result<AuthUser>

  fun clearData(removeAccounts: Boolean)

  fun getAccount(): JalretiaAccount?

  fun getAllAppsAccounts(): List<JalretiaAccount>

  suspend fun updateToken(): LoginResult

  suspend fun isServerValid(server: String): Boolean

  sealed class GetInfoResult {
    object ScreenLockRequired : GetInfoResult()

    data class Success(val data: ZimbraGetInfoResponse) : GetInfoResult()

    /**
     * A Failure built without an argument carries AuthErrorResponse.Unknown, so callers always get
     * a non-null error.
     */
    data class Failure(val error: AuthErrorResponse = AuthErrorResponse.Unknown) : GetInfoResult()
  }

  sealed class LoginResult {
    object ScreenLockRequired : LoginResult()

    object Success : LoginResult()

    /**
     * Returned instead of Success when the credentials were accepted but a second factor is still
     * needed; the list gives the OTP methods to offer.
     */
    data class TwoFactorsRequired(val otpList: List<OTPMethod>) : LoginResult()

    /**
     * Same default as GetInfoResult.Failure: an empty constructor yields
     * AuthErrorResponse.Unknown.
     */
    data class Failure(val error: AuthErrorResponse = AuthErrorResponse.Unknown) : LoginResult()
  }
}
