/*
 * Logs a user in by first asking the auth service what the server supports, then signing in either
 * through that service or directly against the Zimbra endpoint, and finally fetching user info
 * before the account is stored. login drives the whole path: manageSupported chooses the route,
 * authLogin or zimbraLogin performs it, fetchInfo checks the user, and saveAccount persists the
 * result. All of these share state through preferencesDao, which holds the server, system type,
 * API version, tokens, identity and QR flags. updateToken replays login from those stored values,
 * so it relies on an earlier successful login having written them.
 */
package com.jalretia.zextrasauth.data

import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.common.Const
import com.jalretia.zextrasauth.data.AuthRepository.GetInfoResult
import com.jalretia.zextrasauth.data.AuthRepository.LoginResult
import com.jalretia.zextrasauth.data.local.PreferencesDao
import com.jalretia.zextrasauth.data.local.JalretiaAccountDao
import com.jalretia.zextrasauth.data.models.SystemType
import com.jalretia.zextrasauth.data.models.JalretiaAccount
import com.jalretia.zextrasauth.data.models.results.auth.AuthErrorResponse
import com.jalretia.zextrasauth.data.models.results.auth.AuthUser
import com.jalretia.zextrasauth.data.remote.auth.AuthRemoteDataSource
import com.jalretia.zextrasauth.data.remote.zimbra.ZimbraRemoteDataSource
import com.jalretia.zextrasauth.utils.LockScreenUtils
import javax.inject.Inject

class DefaultAuthRepository @Inject constructor(
  private val authRemoteDataSource: AuthRemoteDataSource,
  private val zimbraRemoteDataSource: ZimbraRemoteDataSource,
  private val preferencesDao: PreferencesDao,
  private val jalretiaAccountDao: JalretiaAccountDao,
  private val lockScreenUtils: LockScreenUtils
) : AuthRepository {

  override suspend fun isServerValid(server: String): Boolean =
    zimbraRemoteDataSource.isServerValid(server)

  override suspend fun login(
    email: String,
    password: String,
    server: String,
    loginWithQRCode: Boolean
  ): LoginResult {
    // Stored before any remote call, and kept even when the login fails.
    preferencesDao.server = server
    val supported = manageSupported()
    val result = when (supported) {
      is SupportedResult.Supported -> authLogin(email, password, loginWithQRCode)
      is SupportedResult.NotSupported -> if (loginWithQRCode) {
        // A QR login has no Zimbra fallback, so it fails with the default error when the auth
        // service lacks password support.
        LoginResult.Failure()
      } else {
        zimbraLogin(email, password)
      }

      is SupportedResult.Failure -> LoginResult.Failure(supported.error)
    }
    return when {
      result is LoginResult.Success -> {
        // A credential success counts only if fetchInfo also succeeds. A TwoFactorsRequired result
        // is not Success, so it skips this step and is returned unchanged by the last branch.
        when (val infoResult = fetchInfo(email)) {
          is GetInfoResult.ScreenLockRequired -> {
            LoginResult.ScreenLockRequired
          }
          is GetInfoResult.Failure -> {
            LoginResult.Failure(infoResult.error)
          }
          else -> {
            // Because the account is saved only here, a device that fails the screen-lock check
            // never stores the password.
            saveAccount(password)
            result
          }
        }
      }
      // A QR code login that fails twice in a row removes the stored accounts
      loginWithQRCode && result is LoginResult.Failure && result.error is AuthErrorResponse.AuthRequired -> {
        // Sequence: a success sets the flag to true through saveAccount. The first AuthRequired
        // failure sets it to false and keeps the accounts. A second failure in a row finds it
        // already false and removes them.
        if (!preferencesDao.retryLoginWithQRCode)
          jalretiaAccountDao.removeAll()
        preferencesDao.retryLoginWithQRCode = false
        result
      }
      else -> result
    }
  }

  override fun saveAccount(password: String) {
    // Re-arms the single retry allowed before a failing QR login removes the accounts.
    preferencesDao.retryLoginWithQRCode = true
    jalretiaAccountDao.updateData(password)
  }

  override suspend fun updateToken(): LoginResult {
    // Without a stored account there is no password to replay.
    val account = jalretiaAccountDao.getCurrent() ?: return LoginResult.Failure(
      AuthErrorResponse.AuthRequired("Cannot proceed because no jalretia account was found!")
    )

    // Runs the full login again, including the support check and fetchInfo, so a refresh can also
    // end in ScreenLockRequired.
    return login(
      email = preferencesDao.email,
      password = account.password,
      server = preferencesDao.server,
      loginWithQRCode = preferencesDao.loginWithQRCode
    )
  }

  private suspend fun manageSupported(): SupportedResult {
    val response = authRemoteDataSource.fetchSupported()
    // When the supported endpoint cannot be fetched, the result is NotSupported rather than
    // Failure, so password logins fall back to Zimbra.
    return when (response) {
      is Result.Success -> {
        val supported = response.data
        val systemType = supported.systemType
        when {
          // The checks run in order and the first match wins. For example, a server with
          // minApiVersion 3 against a client maximum of 2 gets AppOutdated, even if password login
          // is listed.
          systemType !in ZxAuthConfig.callingApp.supportedSystemTypes -> {
            SupportedResult.Failure(AuthErrorResponse.MissingJalretiaServices)
          }
          supported.minApiVersion > Const.General.JALRETIA_AUTH_MAX_VERSION_SUPPORTED -> {
            SupportedResult.Failure(AuthErrorResponse.AppOutdated)
          }
          "password" !in supported.authMethods -> {
            SupportedResult.NotSupported
          }
          else -> {
            preferencesDao.systemType = systemType
            // Caps the version at the client maximum. For example, a server maximum of 5 with a
            // client maximum of 3 stores 3.
            preferencesDao.zxAuthApiVersion =
              supported.maxApiVersion.coerceAtMost(Const.General.JALRETIA_AUTH_MAX_VERSION_SUPPORTED)
            SupportedResult.Supported
          }
        }
      }
      is Result.Failure -> SupportedResult.NotSupported
    }
  }

  private suspend fun authLogin(
    email: String,
    password: String,
    loginWithQRCode: Boolean
  ): LoginResult {
    val authLoginResult = authRemoteDataSource.login(email, password)

    return when (authLoginResult) {
      is Result.Success -> {
        val authLogin = authLoginResult.data
        // Set only when the auth service accepts the login, including when 2FA is still pending.
        preferencesDao.loginWithQRCode = loginWithQRCode

        if (authLogin.requires2FA) {
          LoginResult.TwoFactorsRequired(authLogin.otp)
        } else {
          LoginResult.Success
        }
      }
      is Result.Failure -> LoginResult.Failure(
        authLoginResult.error ?: AuthErrorResponse.Unknown
      )
    }
  }

  private suspend fun zimbraLogin(email: String, password: String): LoginResult {
    val zimbraLoginResult = zimbraRemoteDataSource.login(email, password)

    return when (zimbraLoginResult) {
      is Result.Success -> {
        val data = zimbraLoginResult.data
        // CE builds accept only a server whose product name is carbonio, ignoring case. A null
        // productName is rejected.
        if (ZxAuthConfig.callingApp.hasCEVersion() &&
          data.productName?.lowercase() != "carbonio"
        ) {
          LoginResult.Failure(
            error = AuthErrorResponse.MissingJalretiaServices
          )
        } else {
          preferencesDao.zmAuthToken = data.zimbraToken
          preferencesDao.systemType = if (ZxAuthConfig.callingApp.hasCEVersion()) {
            SystemType.CARBONIO_CE
          } else {
            SystemType.ZIMBRA
          }
          // The Zimbra route always clears the QR flag, so updateToken replays it as a password
          // login.
          preferencesDao.loginWithQRCode = false

          LoginResult.Success
        }
      }
      is Result.Failure -> LoginResult.Failure(
        zimbraLoginResult.error ?: AuthErrorResponse.Unknown
      )
    }
  }

  override suspend fun fetchInfo(email: String): GetInfoResult {
    val result = zimbraRemoteDataSource.getInfo(email)
    return when (result) {
      is Result.Success -> {
        val data = result.data
        // The screen-lock check comes before any identity is written, so a rejected login leaves
        // the preferences untouched.
        if (data.screenLockRequired && !lockScreenUtils.isDeviceScreenLocked) {
          GetInfoResult.ScreenLockRequired
        } else {
          // A different user id or email triggers the app-data clearing code before the new
          // identity overwrites the old one.
          if (data.userId != preferencesDao.userUUID || data.email != preferencesDao.email) {
            ZxAuthConfig.clearAppDataCode.invoke()
          }
          preferencesDao.userUUID = data.userId
          preferencesDao.email = data.email
          preferencesDao.fullName = data.fullName ?: ""
          preferencesDao.screenLockRequired = data.screenLockRequired
          GetInfoResult.Success(result.data)
        }
      }
      is Result.Failure -> GetInfoResult.Failure(
        result.error ?: AuthErrorResponse.Unknown
      )
    }
  }

  override suspend fun fetchMyUser(): Result<AuthUser> {
    return authRemoteDataSource.getMyUser()
  }

  override suspend fun isOTPValid(id: String, code: String): Boolean =
    authRemoteDataSource.isOTPValid(id, code).succeeded

  override fun clearData(removeAccounts: Boolean) {
    // The preferences are cleared in every case, while the stored accounts are removed only on
    // request.
    if (removeAccounts) {
      jalretiaAccountDao.removeAll()
    }
    preferencesDao.clearAll()
  }

  /**
   * Outcome of manageSupported. Supported routes the login to the auth service, NotSupported falls
   * back to Zimbra unless the login uses a QR code, and Failure aborts with its error.
   */
  private sealed class SupportedResult {
    object Supported : SupportedResult()
    object NotSupported : SupportedResult()
    data class Failure(
      val error: AuthErrorResponse = AuthErrorResponse.Unknown
    ) : SupportedResult()
  }

  override fun getAccount(): JalretiaAccount? {
    return jalretiaAccountDao.getCurrent()
  }

  override fun getAllAppsAccounts(): List<JalretiaAccount> {
    return jalretiaAccountDao.getAll()
  }
}
