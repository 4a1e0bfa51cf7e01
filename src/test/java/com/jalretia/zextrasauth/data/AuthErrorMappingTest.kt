/*
 * Maps server replies to LoginResult values. supported() and fault() build the JSON that
 * ScriptedServer returns for the capability path and the SOAP auth path. Tests overwrite entries
 * in server.replies between login() calls, so each assertion depends on the replies left in place
 * by earlier steps. The screen-lock test toggles Robolectric's keyguard to show that the login is
 * held until the device is secure. The cookie test reads the token back from preferences.
 */
package com.jalretia.zextrasauth.data

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import com.jalretia.zextrasauth.AuthTestKit
import com.jalretia.zextrasauth.ScriptedServer
import com.jalretia.zextrasauth.ScriptedServer.Reply
import com.jalretia.zextrasauth.data.AuthRepository.LoginResult
import com.jalretia.zextrasauth.data.models.results.auth.AuthErrorResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthErrorMappingTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val server = ScriptedServer()

  @Before
  fun setUp() = AuthTestKit.init(app)

  @After
  fun tearDown() = server.close()

  /**
   * Blocks on the repository login, and runBlocking returns its LoginResult so tests can compare
   * it directly.
   */
  private fun login() = runBlocking {
    AuthTestKit.authRepository(app).login("user@example.com", "secret", server.url, false)
  }

  /**
   * Scripts the capability reply, and each test changes only the field under test. With the
   * defaults, login goes on to the login path. With minApiVersion = 4, it stops as AppOutdated.
   */
  private fun supported(systemType: String = "carbonio", minApiVersion: Int = 1, methods: String = "\"password\"") {
    server.replies["/zx/auth/supported"] = Reply(
      200,
      """{"domain":"example.com","minApiVersion":$minApiVersion,"maxApiVersion":5,"authMethods":[$methods],"systemType":"$systemType"}"""
    )
  }

  /**
   * The reason text is the same for every code, so only the error code can tell the mapped errors
   * apart.
   */
  private fun fault(code: String) =
    """{"Body":{"Fault":{"Reason":{"Text":"no"},"Detail":{"Error":{"Code":"$code"}}}}}"""

  @Test
  fun authServiceRepliesMapToTheirErrors() {
    // A systemType other than the default yields MissingJalretiaServices before any login request.
    supported(systemType = "zimbra")
    assertEquals(LoginResult.Failure(AuthErrorResponse.MissingJalretiaServices), login())
    supported(minApiVersion = 4)
    assertEquals(LoginResult.Failure(AuthErrorResponse.AppOutdated), login())
    // The server offers up to version 5, the client speaks 3
    supported()
    // Once the capability reply is acceptable, the login reply decides the result. A 401 is
    // checked only by type, so any payload of AuthRequired is not compared, and a 502 maps to
    // BadGateway.
    server.replies["/zx/auth/v3/login"] = Reply(401)
    assertTrue((login() as LoginResult.Failure).error is AuthErrorResponse.AuthRequired)
    server.replies["/zx/auth/v3/login"] = Reply(502)
    assertEquals(LoginResult.Failure(AuthErrorResponse.BadGateway), login())
  }

  @Test
  fun withoutTheAuthServiceZimbraFaultsMapToTheirErrors() {
    // Each code comes back in a 500 reply on the SOAP auth path and maps to its own error. No
    // capability reply is scripted in this test.
    mapOf(
      "account.AUTH_FAILED" to AuthErrorResponse.WrongCredentials,
      "account.MAINTENANCE_MODE" to AuthErrorResponse.MaintenanceMode,
      "account.CHANGE_PASSWORD" to AuthErrorResponse.PasswordChangeRequired,
    ).forEach { (code, error) ->
      server.replies["/service/soap/AuthRequest"] = Reply(500, fault(code))
      assertEquals(LoginResult.Failure(error), login())
    }
  }

  @Test
  fun aScreenLockRequiredByTheServerHoldsTheLoginUntilTheDeviceHasOne() {
    // The server demands a screen lock while Robolectric reports no secure device, so the login
    // stops and no account is saved.
    server.acceptLogin(screenLock = true)
    assertEquals(LoginResult.ScreenLockRequired, login())
    assertTrue(AuthTestKit.accountDao(app).getAll().isEmpty())

    // Once the keyguard reports a secure device, the same scripted replies yield Success and the
    // password is stored.
    shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsDeviceSecure(true)
    assertEquals(LoginResult.Success, login())
    assertEquals("secret", AuthTestKit.accountDao(app).getAll().single().password)
  }

  @Test
  fun theTokenCookieIsStoredWhateverTheCaseOfItsHeaderName() {
    server.acceptLogin()
    // This HTTP/1.1 server sends the header's name as "Set-cookie"
    server.replies["/zx/auth/v3/login"] = Reply(
      200, """{"user":{"userId":"u1"},"otp":[]}""", mapOf("Set-Cookie" to "ZX_AUTH_TOKEN=abc; Path=/")
    )
    assertEquals(LoginResult.Success, login())
    // Only the name=value pair is kept: "ZX_AUTH_TOKEN=abc; Path=/" is stored as
    // "ZX_AUTH_TOKEN=abc".
    assertEquals("ZX_AUTH_TOKEN=abc", AuthTestKit.preferencesDao(app).zxAuthToken)
  }
}
