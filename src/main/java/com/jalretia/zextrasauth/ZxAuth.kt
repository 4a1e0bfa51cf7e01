/*
 * Turns repository and preference state into session operations: login checks, session validation,
 * token refresh and logout. manageSessionValidity checks the login state and fetches account info.
 * On certain failures it hands off to manageSessionUpdate, which refreshes the token and routes
 * failures to the login or two-factor screen. appLoginError instead clears preferences and emits
 * Logout on the EventBus.
 */
package com.jalretia.zextrasauth

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalretia.zextrasauth.data.AuthRepository
import com.jalretia.zextrasauth.data.Result
import com.jalretia.zextrasauth.data.local.PreferencesDao
import com.jalretia.zextrasauth.data.models.JalretiaAccount
import com.jalretia.zextrasauth.data.models.results.auth.AuthErrorResponse
import com.jalretia.zextrasauth.screens.ZxAuthActivity
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsLoginActivity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class ZxAuth @Inject constructor(
  val preferencesDao: PreferencesDao,
  private val authRepository: AuthRepository,
  private val eventBus: EventBus,
) {
  /**
   * SupervisorJob keeps one failed launch from cancelling later ones on this IO scope.
   */
  private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  /**
   * User data is cleared at once, but the Logout event is emitted asynchronously and may arrive
   * after this returns.
   */
  fun appLoginError(error: String) {
    preferencesDao.clearUserData()
    coroutineScope.launch {
      eventBus.invokeEvent(EventBus.AppEvent.Logout(error))
    }
  }

  /**
   * @return true if the app is logged in, false otherwise.
   * */
  fun appIsLoggedIn(): Boolean {
    // A missing account or missing basic login data both count as logged out.
    return authRepository.getAccount() != null && preferencesDao.isBasicLoginDataSet()
  }

  /**
   * @return the password of the current account if it exists, null otherwise.
   * */
  fun getPassword(): String? {
    val account = authRepository.getAccount()
    return account?.password
  }

  /**
   * Perform the necessary checks and updates to ensure that the current session is valid.
   *
   * This method verifies the login status through multiple steps such as fetching account information, re-obtaining user details when using QR code login, and updating the token if necessary.
   *
   * @return A Result object indicating the success or failure of the session management operation.
   **/
  suspend fun manageSessionValidity(): Result<Unit> {
    // Not logged in: open login without removing QR-login accounts and fail with no error.
    if (!appIsLoggedIn()) {
      showLogin(showPinRequiredAlert = false, removeAccountsOnQrLogin = false)
      return Result.Failure()
    }
    val email = preferencesDao.email
    val result = authRepository.fetchInfo(email)
    // Screen lock required: open login with the PIN alert, removing accounts if QR login is used.
    if (result is AuthRepository.GetInfoResult.ScreenLockRequired) {
      showLogin(showPinRequiredAlert = true, removeAccountsOnQrLogin = true)
      return Result.Failure()
    }
    // Only AuthRequired or BadGateway trigger a refresh; other fetch failures fall through to the
    // checks below.
    if (result is AuthRepository.GetInfoResult.Failure) {
      @Suppress("RedundantIf")
      if (result.error is AuthErrorResponse.AuthRequired || result.error is AuthErrorResponse.BadGateway) {
        return manageSessionUpdate()
      }
    }
    // QR sessions also need fetchMyUser to pass; an AuthRequired failure there triggers a refresh.
    if (preferencesDao.loginWithQRCode) {
      val resultMyUser = authRepository.fetchMyUser()
      if (resultMyUser is Result.Failure) {
        @Suppress("RedundantIf")
        if (resultMyUser.error is AuthErrorResponse.AuthRequired) {
          return manageSessionUpdate()
        }
      }
    }
    // A missing system type also forces a refresh.
    if (preferencesDao.systemType == null) {
      return manageSessionUpdate()
    }
    return Result.Success(Unit)
  }

  /**
   * Every outcome but Success returns Failure; only some of them also open a screen.
   */
  suspend fun manageSessionUpdate(): Result<Unit> {
    val resultToken = authRepository.updateToken()
    return when (resultToken) {
      is AuthRepository.LoginResult.Success -> Result.Success(Unit)
      is AuthRepository.LoginResult.ScreenLockRequired -> {
        showLogin(showPinRequiredAlert = true, removeAccountsOnQrLogin = true)
        Result.Failure()
      }
      is AuthRepository.LoginResult.Failure -> {
        val authErrorResponse = resultToken.error
        // Only AuthRequired is logged and forces login; other errors are just returned to the
        // caller.
        if (authErrorResponse is AuthErrorResponse.AuthRequired) {
          ZxAuthConfig.logOnCrashlytics(
            preferencesDao.loginWithQRCode,
            authErrorResponse.message
          )
          showLogin(showPinRequiredAlert = false, removeAccountsOnQrLogin = false)
        }
        Result.Failure(resultToken.error)
      }
      is AuthRepository.LoginResult.TwoFactorsRequired -> {
        // Starts the two-factor screen; this call still returns Failure.
        TwoFactorsLoginActivity.start(
          otpList = resultToken.otpList,
          fromLoginActivity = false,
        )
        Result.Failure()
      }
    }
  }

  fun performLogout(context: Context) {
    // QR-login users confirm in a dialog first; cancel keeps the session.
    if (preferencesDao.loginWithQRCode) {
      MaterialAlertDialogBuilder(context)
        .setTitle(R.string.qr_logout_title)
        .setMessage(R.string.qr_logout_message)
        .setPositiveButton(android.R.string.ok) { _, _ ->
          showLogin(showPinRequiredAlert = false, removeAccountsOnQrLogin = true)
        }
        .setNegativeButton(android.R.string.cancel) { _, _ ->
          // do nothing
        }
        .show()
    } else {
      showLogin(showPinRequiredAlert = false, removeAccountsOnQrLogin = true)
    }
  }

  fun showLogin(showPinRequiredAlert: Boolean = false, removeAccountsOnQrLogin: Boolean = true) {
    // Accounts are removed only if requested and the session uses QR login.
    authRepository.clearData(removeAccountsOnQrLogin && preferencesDao.loginWithQRCode)
    ZxAuthConfig.onLoginPageShowedCode()
    ZxAuthActivity.start(showPinRequiredAlert)
  }

  fun clearData() {
    // Passes false, as showLogin does when accounts should stay.
    authRepository.clearData(false)
  }

  /**
   *  WARNING: Only for developer reasons
   * */
  fun getAllAccountForDev(): List<JalretiaAccount> {
    return authRepository.getAllAppsAccounts()
  }

  /**
   *  WARNING: Only for developer reasons
   * */
  suspend fun devLogin(account: JalretiaAccount) {
    // Logs in as non-QR with the account's stored credentials and server; the result is discarded.
    authRepository.login(
      email = account.email,
      password = account.password,
      server = account.server,
      loginWithQRCode = false,
    )
  }
}
