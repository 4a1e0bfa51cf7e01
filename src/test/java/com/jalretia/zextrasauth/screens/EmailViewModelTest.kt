/*
 * Checks that EmailViewModel validates the email before the password, and emits a sign-in event
 * only when both pass. The server URL arrives through the serverUrl key of SavedStateHandle. Each
 * error appears on snackbarText as a string resource id.
 */
package com.jalretia.zextrasauth.screens

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.screens.email.EmailViewModel_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailViewModelTest {

  @Test
  fun signInWantsAWellFormedEmailFirstThenAPassword() {
    val viewModel = EmailViewModel_Factory.newInstance(SavedStateHandle(mapOf("serverUrl" to "https://mail.example.com")))
    assertEquals("https://mail.example.com", viewModel.server)

    viewModel.password.value = "secret"
    // Null, blank and malformed addresses all give the email error even with a valid password,
    // which shows the email is checked first.
    for (email in listOf(null, " ", "user@")) {
      viewModel.email.value = email
      viewModel.signIn()
      assertEquals(R.string.email_invalid_error, viewModel.snackbarText.value?.getContentIfNotHandled())
    }
    // The spaces around the email do not make it invalid, but a blank password is rejected and no
    // sign-in event is emitted.
    viewModel.email.value = " user@example.com "
    viewModel.password.value = "  "
    viewModel.signIn()
    assertEquals(R.string.password_invalid_error, viewModel.snackbarText.value?.getContentIfNotHandled())
    assertNull(viewModel.signInEvent.value)

    viewModel.password.value = "secret"
    viewModel.signIn()
    assertNotNull(viewModel.signInEvent.value?.getContentIfNotHandled())
  }
}
