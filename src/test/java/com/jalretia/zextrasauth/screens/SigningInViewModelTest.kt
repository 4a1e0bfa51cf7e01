/*
 * Each SigningInViewModel starts its login on creation from its SavedStateHandle values. The
 * scripted reply then picks the event it emits: an error dialog, a reload of the login page for QR
 * sign-ins, the OTP screen, or the screen-lock dialog. The second test shares one EventBus between
 * the view model and ZxAuth, so an error ZxAuth reports after login reaches the screen.
 */
package com.jalretia.zextrasauth.screens

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.jalretia.zextrasauth.AuthTestKit
import com.jalretia.zextrasauth.AuthTestKit.await
import com.jalretia.zextrasauth.EventBus
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.ScriptedServer
import com.jalretia.zextrasauth.ScriptedServer.Reply
import com.jalretia.zextrasauth.ZxAuth_Factory
import com.jalretia.zextrasauth.data.models.results.auth.OTPMethod
import com.jalretia.zextrasauth.screens.signingin.SigningInViewModel_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningInViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val server = ScriptedServer()
  /**
   * One bus per test instance is passed to every view model here and to ZxAuth, so their events
   * meet.
   */
  private val eventBus = EventBus()

  @Before
  fun setUp() = AuthTestKit.init(app)

  @After
  fun tearDown() = server.close()

  /**
   * Creating the view model is what starts the login, so each call here is one sign-in attempt.
   */
  private fun signIn(isQR: Boolean = false) = SigningInViewModel_Factory.newInstance(
    AuthTestKit.authRepository(app),
    eventBus,
    AuthTestKit.preferencesDao(app),
    SavedStateHandle(mapOf("email" to "user@example.com", "password" to "secret", "server" to server.url, "isQR" to isQR))
  )

  @Test
  fun eachLoginOutcomeReachesTheScreen() {
    server.acceptLogin()
    // The override comes after acceptLogin, so only the login reply changes, and a 401 is shown as
    // invalid credentials.
    server.replies["/zx/auth/v3/login"] = Reply(401)
    assertEquals(R.string.error_invalid_credentials, signIn().showErrorAlertDialogEvent.await())
    // A QR code that no longer works sends the user back to the login page
    assertEquals(R.string.error_invalid_credentials, signIn(isQR = true).showErrorAndReloadLoginPageEvent.await())

    // A 200 reply that lists OTP methods opens the OTP screen, with each entry parsed into an
    // OTPMethod.
    server.replies["/zx/auth/v3/login"] = Reply(200, """{"user":{"userId":"u1"},"otp":[{"id":"o1","label":"App"}],"2FA":true}""")
    assertEquals(listOf(OTPMethod("o1", "App")), signIn().openOTPEvent.await())

    // acceptLogin scripts the replies again, now demanding a screen lock while Robolectric reports
    // no secure device.
    server.acceptLogin(screenLock = true)
    assertEquals(Unit, signIn().showScreenLockRequiredDialogEvent.await())
  }

  @Test
  fun aSuccessfulLoginStartsTheAppAndALaterLoginErrorIsShown() {
    server.acceptLogin()
    val viewModel = signIn()
    AuthTestKit.idleUntil { AuthTestKit.loginSuccesses > 0 }
    assertEquals(1, AuthTestKit.loginSuccesses)

    val zxAuth = ZxAuth_Factory.newInstance(AuthTestKit.preferencesDao(app), AuthTestKit.authRepository(app), eventBus)
    // The message goes through the shared bus. The view model shows it, and the stored email is
    // cleared.
    zxAuth.appLoginError("The session could not start")
    assertEquals("The session could not start", viewModel.showStringErrorAlertDialogEvent.await())
    assertEquals("", AuthTestKit.preferencesDao(app).email)
  }
}
