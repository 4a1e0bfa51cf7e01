/*
 * Tests the account DAO, which stores accounts through the calling app's content provider.
 * updateData saves the password for the email and server currently in preferences, so those must
 * be set first. The stored column holds a different value from the plain password, and getAll
 * returns it readable again. By default, updateData replaces the app's account; with
 * isDeveloperInstallation, each email keeps its own entry.
 */
package com.jalretia.zextrasauth.data

import android.app.Application
import com.jalretia.zextrasauth.AuthTestKit
import com.jalretia.zextrasauth.ZxAuthConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalretiaAccountDaoTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  @Before
  fun setUp() = AuthTestKit.init(app)

  @Test
  fun accountsGoThroughTheProviderWithTheirPasswordsEncrypted() {
    val prefs = AuthTestKit.preferencesDao(app)
    val dao = AuthTestKit.accountDao(app)
    prefs.email = "user@example.com"
    prefs.server = "https://mail.example.com"
    // The DAO takes the email and server from preferences, which is why both are set before
    // saving.
    dao.updateData("secret")

    val uri = ZxAuthConfig.callingApp.contentUri
    // Querying the provider directly, rather than through the DAO, shows the raw value that is
    // actually stored.
    val stored = app.contentResolver.query(uri, arrayOf("password"), null, null, null)!!.use {
      it.moveToFirst()
      it.getString(0)
    }
    assertNotEquals("secret", stored)
    assertEquals("secret", dao.getAll().single().password)

    // A new login of the app replaces its old account
    dao.updateData("changed")
    assertEquals(listOf("changed"), dao.getAll().map { it.password })
    assertEquals("user@example.com", dao.getCurrent()?.email)

    // removeAll leaves the provider with no accounts for getAll to return.
    dao.removeAll()
    assertTrue(dao.getAll().isEmpty())
  }

  @Test
  fun aDeveloperInstallationKeepsItsAccountsAndUpdatesTheOneSignedInAgain() {
    // This is global config state, and it changes how updateData matches existing accounts.
    ZxAuthConfig.isDeveloperInstallation = true
    val prefs = AuthTestKit.preferencesDao(app)
    val dao = AuthTestKit.accountDao(app)
    prefs.server = "https://mail.example.com"
    prefs.email = "other@example.com"
    dao.updateData("other-secret")
    prefs.email = "user@example.com"
    dao.updateData("secret")

    dao.updateData("changed")
    assertEquals(setOf("other-secret", "changed"), dao.getAll().map { it.password }.toSet())
  }
}
