package com.jalretia.chats.screens.settings

import android.content.ClipboardManager
import android.content.Context
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.jalretia.chats.AppTestKit
import com.jalretia.chats.AppTestKit.click
import com.jalretia.chats.AppTestKit.shownFragment
import com.jalretia.chats.AppTestKit.waitUntil
import com.jalretia.chats.R
import com.jalretia.chats.common.Enums
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.screens.settings.conversation.SettingsConversationFragment
import com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationFragment
import com.jalretia.zextrasauth.screens.ZxAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings screens as a user reaches them: signed in, from the rooms list's avatar.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
  private val prefs get() = AppTestKit.app.preferencesDao

  @After
  fun end() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

  private fun openSettings(email: String = "alice@example.com", password: String = "alice-secret"): SettingsActivity {
    AppTestKit.signIn(email, password).click(R.id.toolbar_user_avatar)
    return AppTestKit.next(SettingsActivity::class.java).also { it.shows<SettingsFragment>() }
  }

  private inline fun <reified T : Fragment> SettingsActivity.shows(): T {
    waitUntil { shownFragment(R.id.nav_settings_host_fragment) is T }
    return shownFragment(R.id.nav_settings_host_fragment) as T
  }

  @Test
  fun `the chosen theme is saved and applied at once`() {
    AppTestKit.launch()
    val settings = openSettings()
    settings.click(R.id.theme_settings)
    settings.shows<ThemeFragment>().requireView().findViewById<RadioButton>(R.id.radio_dark).performClick()
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    assertEquals(Enums.AppTheme.DARK, prefs.selectedTheme)
  }

  @Test
  fun `the confirmation switches are saved and shown off when the screen opens again`() {
    AppTestKit.launch()
    val settings = openSettings()
    val boxes = listOf(R.id.remove_member_checkbox, R.id.leave_checkbox, R.id.deleting_checkbox)
    settings.click(R.id.conversation_settings)
    settings.shows<SettingsConversationFragment>()
    boxes.forEach { settings.click(it) }
    assertEquals(listOf(false, false, false), listOf(prefs.showAlertForRemoveMember, prefs.showAlertToLeaveGroup, prefs.showAlertToDeleteGroup))
    settings.onBackPressedDispatcher.onBackPressed()
    settings.click(R.id.conversation_settings)
    val view = settings.shows<SettingsConversationFragment>().requireView()
    assertEquals(listOf(false, false, false), boxes.map { view.findViewById<CheckBox>(it).isChecked })
  }

  @Test
  fun `five taps on the version open the hidden information, whose menu copies it`() {
    AppTestKit.launch()
    val settings = openSettings()
    repeat(5) { settings.click(R.id.version_number_textView) }
    settings.shows<HiddenInformationFragment>()
    shadowOf(settings).clickMenuItem(R.id.action_copy_all)
    val clip = (settings.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
    assertTrue("$clip", "User ID: ${RoomsTestKit.ALICE}" in clip && "Auth token: ${prefs.zimbraAuthToken}" in clip)
  }

  @Test
  fun `logging out returns to the sign-in screen with the data cleared`() {
    AppTestKit.launch()
    val settings = openSettings()
    settings.click(R.id.logout_settings)
    AppTestKit.next(ZxAuthActivity::class.java)
    assertEquals(listOf("", false), listOf(prefs.userUUID, AppTestKit.app.sessionService.appIsLoggedIn()))
  }
}
