/*
 * StartupViewModel turns typed or scanned input into a server or a QR sign-in. continueWithServer
 * checks that the text is a URL, sanitises it and queries the server before it emits
 * goToEmailEvent. manageQRCode parses the JSON payload with the module's Gson. Initial values come
 * from the server and backButtonVisible keys, and both flows report errors on errorText as string
 * resource ids.
 */
package com.jalretia.zextrasauth.screens

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.jalretia.zextrasauth.AuthTestKit
import com.jalretia.zextrasauth.AuthTestKit.await
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.ScriptedServer
import com.jalretia.zextrasauth.di.AppModule
import com.jalretia.zextrasauth.di.AppModule_GsonFactory
import com.jalretia.zextrasauth.screens.startup.StartupViewModel_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupViewModelTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  @Before
  fun setUp() = AuthTestKit.init(app)

  private fun viewModel(args: Map<String, Any?> = emptyMap()) = StartupViewModel_Factory.newInstance(
    AuthTestKit.authRepository(app), AppModule_GsonFactory.gson(AppModule()), SavedStateHandle(args)
  )

  @Test
  fun aServerGoesOnToTheEmailScreenOnlyOnceItAnswers() {
    val viewModel = viewModel(mapOf("server" to "mail.example.com", "backButtonVisible" to true))
    assertEquals("mail.example.com", viewModel.serverText.value)
    assertEquals(true, viewModel.backButtonVisible)

    viewModel.serverText.value = "not a server"
    // Text that is not a URL is rejected with the invalid-URL message.
    viewModel.continueWithServer()
    assertEquals(R.string.invalidServerURLMsg, viewModel.errorText.value?.getContentIfNotHandled())

    // A 500 reply still counts as an answer, so this server is accepted.
    val server = ScriptedServer()
    // A SOAP fault, as for a request without a session, shows a server is there
    server.replies["/service/soap/GetInfoRequest"] =
      ScriptedServer.Reply(500, """{"Body":{"Fault":{"Detail":{"Error":{"Code":"service.AUTH_REQUIRED"}}}}}""")
    // The surrounding spaces, the upper case and /path are all removed, so the emitted URL equals
    // server.url.
    viewModel.serverText.value = " ${server.url.uppercase()}/path "
    viewModel.continueWithServer()
    assertEquals(server.url, viewModel.goToEmailEvent.await())
    // The progress indicator is hidden again once the check ends.
    assertEquals(false, viewModel.progressVisible.value)

    // With the server closed, the same URL fails the check and gives the invalid-URL error instead
    // of an email event.
    server.close()
    viewModel.continueWithServer()
    assertEquals(R.string.invalidServerURLMsg, viewModel.errorText.await())
  }

  @Test
  fun onlyAValidQrCodeSignsIn() {
    val viewModel = viewModel()
    assertFalse(viewModel.backButtonVisible)
    // Malformed JSON and JSON that lacks auth_method and auth_endpoint are both refused.
    for (data in listOf("not json", """{"auth_payload":{"user":"user@example.com","password":"secret"}}""")) {
      viewModel.manageQRCode(data)
      assertEquals(R.string.invalid_qr_code_message, viewModel.errorText.value?.getContentIfNotHandled())
    }
    viewModel.manageQRCode(
      """{"auth_method":"password","auth_payload":{"user":"user@example.com","password":"secret"},""" +
        """"auth_endpoint":[{"url":"https://Mail.Example.com/login"}]}"""
    )
    val qrCode = viewModel.signInEvent.value?.getContentIfNotHandled()!!
    assertEquals(listOf("user@example.com", "secret", "https://mail.example.com"), listOf(qrCode.email, qrCode.password, qrCode.server))
  }
}
