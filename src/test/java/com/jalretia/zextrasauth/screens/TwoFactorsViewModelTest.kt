/*
 * TwoFactorsViewModel checks an OTP code against the server stored in preferences. setup takes the
 * offered methods and preselects the first one. Without a code, authenticate reports the
 * invalid-code message. A 401 from the validate path keeps the screen open, while a 200 emits
 * dismissEvent.
 */
package com.jalretia.zextrasauth.screens

import android.app.Application
import com.jalretia.zextrasauth.AuthTestKit
import com.jalretia.zextrasauth.AuthTestKit.await
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.ScriptedServer
import com.jalretia.zextrasauth.data.models.results.auth.OTPMethod
import com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoFactorsViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  @Before
  fun setUp() = AuthTestKit.init(app)

  @Test
  fun theCodeIsCheckedForTheChosenMethod() {
    // use closes the server when the block ends, even if an assertion fails first.
    ScriptedServer().use { server ->
      AuthTestKit.preferencesDao(app).server = server.url
      val viewModel = TwoFactorsViewModel_Factory.newInstance(AuthTestKit.authRepository(app))
      viewModel.setup(listOf(OTPMethod("totp", "Phone app"), OTPMethod("mail")), fromLoginActivity = true)
      // The first offered method is preselected and shown by its label.
      assertEquals("Phone app", viewModel.otpMethod.value)

      viewModel.authenticate()
      assertEquals(R.string.otp_code_invalid_error, viewModel.snackbarText.value?.getContentIfNotHandled())

      viewModel.otpMethod.value = "mail"
      viewModel.otpCode.value = "123456"
      server.replies["/zx/auth/v1/otp/validate"] = ScriptedServer.Reply(401)
      viewModel.authenticate()
      assertEquals(R.string.otp_code_invalid_error, viewModel.snackbarText.await())
      // A refused code leaves the screen open, since no dismiss event was emitted.
      assertNull(viewModel.dismissEvent.value)

      server.replies["/zx/auth/v1/otp/validate"] = ScriptedServer.Reply(200)
      viewModel.authenticate()
      assertEquals(true, viewModel.dismissEvent.await())
    }
  }
}
