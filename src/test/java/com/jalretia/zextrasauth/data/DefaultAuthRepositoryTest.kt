/*
 * Builds DefaultAuthRepository by hand from the module's factory methods. Preferences feed the
 * network interceptor, the interceptor feeds the Retrofit client, and Retrofit backs both remote
 * APIs. The same PreferencesDao goes to the auth data source, the repository and the account DAO,
 * which is why the tests can read login results straight from preferences. ZxAuthConfig.init runs
 * first with empty callbacks, and ChatsServer is started once for the whole class.
 */
package com.jalretia.zextrasauth.data

import android.app.Application
import com.jalretia.stubs.server.ChatsServer
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.data.AuthRepository.GetInfoResult
import com.jalretia.zextrasauth.data.AuthRepository.LoginResult
import com.jalretia.zextrasauth.data.local.JalretiaAccountDao_Factory
import com.jalretia.zextrasauth.data.local.PreferencesDao
import com.jalretia.zextrasauth.data.local.PreferencesDao_Factory
import com.jalretia.zextrasauth.data.models.results.auth.AuthErrorResponse
import com.jalretia.zextrasauth.data.remote.auth.AuthRemoteDataSource_Factory
import com.jalretia.zextrasauth.data.remote.zimbra.ZimbraRemoteDataSource_Factory
import com.jalretia.zextrasauth.di.AppModule
import com.jalretia.zextrasauth.di.AppModule_AuthApiFactory
import com.jalretia.zextrasauth.di.AppModule_GsonFactory
import com.jalretia.zextrasauth.di.AppModule_RetrofitClientFactory
import com.jalretia.zextrasauth.di.AppModule_RetrofitFactory
import com.jalretia.zextrasauth.di.AppModule_ZimbraApiFactory
import com.jalretia.zextrasauth.utils.CryptUtils_Factory
import com.jalretia.zextrasauth.utils.DeviceUtils_Factory
import com.jalretia.zextrasauth.utils.LockScreenUtils_Factory
import com.jalretia.zextrasauth.utils.NetworkInterceptor_Factory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Signs in against the backend stand-in (stubs/server) through the repository as Dagger builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultAuthRepositoryTest {
  /**
   * This is the same instance the repository, the auth data source and the account DAO are built
   * with, so it shows what login stored.
   */
  private lateinit var preferences: PreferencesDao
  private lateinit var repository: DefaultAuthRepository

  @Before
  fun wire() {
    val context = RuntimeEnvironment.getApplication()
    // Both callbacks do nothing, so the tests observe a login only through the values it stores.
    ZxAuthConfig.init(context, performOnLoginSuccess = {}, clearAppDataCode = {})
    val module = AppModule()
    preferences = PreferencesDao_Factory.newInstance(context)
    // The interceptor shares the preferences instance that login writes to.
    val interceptor = NetworkInterceptor_Factory.newInstance(DeviceUtils_Factory.newInstance(context), preferences)
    val retrofit = AppModule_RetrofitFactory.retrofit(
      module, AppModule_GsonFactory.gson(module), AppModule_RetrofitClientFactory.retrofitClient(module, interceptor)
    )
    repository = DefaultAuthRepository_Factory.newInstance(
      AuthRemoteDataSource_Factory.newInstance(AppModule_AuthApiFactory.authApi(module, retrofit), preferences),
      ZimbraRemoteDataSource_Factory.newInstance(AppModule_ZimbraApiFactory.zimbraApi(module, retrofit), AppModule_GsonFactory.gson(module)),
      preferences,
      JalretiaAccountDao_Factory.newInstance(context, preferences, CryptUtils_Factory.newInstance()),
      LockScreenUtils_Factory.newInstance(context)
    )
  }

  @Test
  fun signsInWithPasswordAndRejectsAWrongOne() = runBlocking {
    val wrong = repository.login("alice@example.com", "nope", SERVER, false)
    // A wrong password is reported as AuthRequired, checked by type, just as a 401 on the login
    // path is in AuthErrorMappingTest.
    assertTrue((wrong as LoginResult.Failure).error is AuthErrorResponse.AuthRequired)

    // Success fills preferences with the display name, a token that keeps its ZM_AUTH_TOKEN=
    // prefix, and the user id that fetchMyUser also returns.
    assertEquals(LoginResult.Success, repository.login("alice@example.com", "alice-secret", SERVER, false))
    assertEquals("Alice Moreau", preferences.fullName)
    assertTrue(preferences.zmAuthToken.startsWith("ZM_AUTH_TOKEN="))
    assertEquals(preferences.userUUID, (repository.fetchMyUser() as Result.Success).data.userId)
  }

  @Test
  fun twoFactorUserSignsInWithTheCode() = runBlocking {
    // This account has a second factor. Login stops at TwoFactorsRequired with exactly one OTP
    // method, since single() would fail otherwise.
    val result = repository.login("bob@example.com", "bob-secret", SERVER, false)
    val otp = (result as LoginResult.TwoFactorsRequired).otpList.single()
    // No ZM token is stored until the second factor is passed.
    assertTrue(preferences.zmAuthToken.isEmpty())

    // Codes are checked against the chosen OTP id: a wrong code is refused, and
    // ChatsServer.otpCode supplies the code it accepts for this address.
    assertFalse(repository.isOTPValid(otp.id, "12345"))
    assertTrue(repository.isOTPValid(otp.id, ChatsServer.otpCode("bob@example.com")))
    // fetchInfo is then called, and afterwards preferences hold the email.
    assertTrue(repository.fetchInfo("bob@example.com") is GetInfoResult.Success)
    assertEquals("bob@example.com", preferences.email)
  }

  companion object {
    /**
     * Every login in this class targets this base URL. startServer runs once before any test, so
     * ChatsServer is already answering there.
     */
    const val SERVER = "https://localhost"

    @BeforeClass
    @JvmStatic
    fun startServer() = ChatsServer.start()
  }
}
