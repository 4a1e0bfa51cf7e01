/*
 * Drives one password sign-in through three screens, and each step feeds the next. The URL that
 * StartupViewModel emits is passed to the email and signing-in view models in SavedStateHandle
 * maps. All of them share one repository from AuthTestKit, so the session stored by the signing-in
 * step is the one ZxAuth checks at the end. ChatsServer is started and AuthTestKit initialised
 * before any view model is built.
 */
package com.jalretia.zextrasauth

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.jalretia.stubs.server.ChatsServer
import com.jalretia.zextrasauth.AuthTestKit.await
import com.jalretia.zextrasauth.data.Result
import com.jalretia.zextrasauth.di.AppModule
import com.jalretia.zextrasauth.di.AppModule_GsonFactory
import com.jalretia.zextrasauth.screens.email.EmailViewModel_Factory
import com.jalretia.zextrasauth.screens.signingin.SigningInViewModel_Factory
import com.jalretia.zextrasauth.screens.startup.StartupViewModel_Factory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Signs in against the backend stand-in (stubs/server), through the view models of the startup,
 * email and signing-in screens, up to a session ZxAuth holds valid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInFlowTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  @Test
  fun signsInFromTheServerAddressToAValidSession() {
    ChatsServer.start()
    AuthTestKit.init(app)
    // This one repository is shared by the startup, signing-in and ZxAuth steps, so the login
    // written in one step is read in the next.
    val repository = AuthTestKit.authRepository(app)

    val startup = StartupViewModel_Factory.newInstance(repository, AppModule_GsonFactory.gson(AppModule()), SavedStateHandle())
    startup.serverText.value = "127.0.0.1"
    startup.continueWithServer()
    // The !! turns a missing URL into a test failure here, not a null passed on to the email step.
    val server = startup.goToEmailEvent.await()!!
    assertEquals("https://127.0.0.1", server)

    val email = EmailViewModel_Factory.newInstance(SavedStateHandle(mapOf("serverUrl" to server)))
    email.email.value = "alice@example.com"
    email.password.value = "alice-secret"
    email.signIn()
    // A non-null event means both the email and the password passed the checks that
    // EmailViewModelTest covers.
    assertNotNull(email.signInEvent.value?.getContentIfNotHandled())

    // The view model is not kept, because building it is enough to start the login, which the wait
    // below sees through the success counter.
    SigningInViewModel_Factory.newInstance(
      repository, EventBus(), AuthTestKit.preferencesDao(app),
      SavedStateHandle(mapOf("email" to "alice@example.com", "password" to "alice-secret", "server" to server, "isQR" to false))
    )
    AuthTestKit.idleUntil { AuthTestKit.loginSuccesses > 0 }
    // An exact count of 1 checks that the success callback ran once for this single login.
    assertEquals(1, AuthTestKit.loginSuccesses)

    // A fresh ZxAuth reads the session from the same preferences and repository that the login
    // wrote to.
    val zxAuth = ZxAuth_Factory.newInstance(AuthTestKit.preferencesDao(app), repository, EventBus())
    assertTrue(zxAuth.appIsLoggedIn())
    assertEquals(Result.Success(Unit), runBlocking { zxAuth.manageSessionValidity() })
  }
}
