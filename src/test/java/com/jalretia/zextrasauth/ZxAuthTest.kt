/*
 * Checks how ZxAuth handles session states, with ScriptedServer scripting the replies in each
 * test. With nothing stored, it reports failure and opens ZxAuthActivity. A renewal logs in again
 * with the stored account, and a refused renewal reports AuthRequired and opens the login again.
 * Logout clears the server but keeps the account. Each call builds a fresh ZxAuth over the same
 * AuthTestKit stores.
 */
package com.jalretia.zextrasauth

import android.app.Application
import com.jalretia.zextrasauth.ScriptedServer.Reply
import com.jalretia.zextrasauth.data.Result
import com.jalretia.zextrasauth.data.models.results.auth.AuthErrorResponse
import com.jalretia.zextrasauth.screens.ZxAuthActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class ZxAuthTest {
  private val app: Application = RuntimeEnvironment.getApplication()
  private val server = ScriptedServer()

  @Before
  fun setUp() = AuthTestKit.init(app)

  @After
  fun tearDown() = server.close()

  /**
   * A new instance on each call, but the stores come from the same app, so whatever one instance
   * or the repository wrote is seen by the next.
   */
  private fun zxAuth() = ZxAuth_Factory.newInstance(AuthTestKit.preferencesDao(app), AuthTestKit.authRepository(app), EventBus())

  /**
   * Robolectric's nextStartedActivity removes the intent it returns, so each check sees only
   * activities started since the previous check.
   */
  private fun loginShown() = shadowOf(app).nextStartedActivity?.component?.className == ZxAuthActivity::class.java.name

  @Test
  fun withoutALoginTheSessionIsNotValidAndARenewalUsesTheStoredAccount() = runBlocking {
    assertFalse(zxAuth().appIsLoggedIn())
    assertEquals(Result.Failure(), zxAuth().manageSessionValidity())
    assertTrue(loginShown())

    // acceptLogin scripts the replies a successful login needs, so a stored account exists before
    // any renewal is tried.
    server.acceptLogin()
    AuthTestKit.authRepository(app).login("user@example.com", "secret", server.url, false)
    // After a 401 the token is renewed with the stored password; a refused one leads to the login
    assertEquals(Result.Success(Unit), zxAuth().manageSessionUpdate())
    // Only the login path is overridden, so the stored password is refused on the next renewal.
    server.replies["/zx/auth/v3/login"] = Reply(401)
    val refused = zxAuth().manageSessionUpdate() as Result.Failure
    assertTrue(refused.error is AuthErrorResponse.AuthRequired)
    // The refused renewal adds exactly one entry to the logs that AuthTestKit records.
    assertEquals(1, AuthTestKit.crashlyticsLogs.size)
    assertTrue(loginShown())
  }

  @Test
  fun logoutOpensTheLoginAndKeepsThePasswordAccount() = runBlocking {
    server.acceptLogin()
    AuthTestKit.authRepository(app).login("user@example.com", "secret", server.url, false)
    zxAuth().performLogout(app)
    assertTrue(loginShown())
    // Logout empties the stored server, while the account DAO still holds the one account with its
    // email.
    assertEquals("", AuthTestKit.preferencesDao(app).server)
    assertEquals("user@example.com", AuthTestKit.accountDao(app).getAll().single().email)
  }
}
