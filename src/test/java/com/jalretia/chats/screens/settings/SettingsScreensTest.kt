/*
 * Drives the app's settings screens end to end under Robolectric. Each test launches the app,
 * signs in through AppTestKit and taps the toolbar avatar to reach SettingsActivity. It then
 * clicks views by id and reads the results back from the preferences DAO, the session service,
 * started intents, the clipboard, or the backend as another user sees it. The shows helper polls
 * the settings navigation host until the wanted fragment is on screen, so each step that changes
 * screens is followed by it before the next view is looked up. Theme and developer-installation
 * state are process-wide, so the after hook puts both back.
 */
package com.jalretia.chats.screens.settings

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.gson.JsonParser
import com.jalretia.chats.AppTestKit
import com.jalretia.chats.AppTestKit.click
import com.jalretia.chats.AppTestKit.dialogView
import com.jalretia.chats.AppTestKit.returnCroppedPicture
import com.jalretia.chats.AppTestKit.shownFragment
import com.jalretia.chats.AppTestKit.waitUntil
import com.jalretia.chats.R
import com.jalretia.chats.common.Enums
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.screens.MainActivity
import com.jalretia.chats.screens.developer.DeveloperHomeFragment
import com.jalretia.chats.screens.developer.DeveloperHomeItemUI
import com.jalretia.chats.screens.developer.DeveloperHomeViewModel
import com.jalretia.chats.screens.developer.devotheraccount.OtherAccountFragment
import com.jalretia.chats.screens.settings.conversation.SettingsConversationFragment
import com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationFragment
import com.jalretia.chats.screens.settings.meeting.SettingsMeetingFragment
import com.jalretia.chats.screens.userpage.UserPageFragment
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.screens.ZxAuthActivity
import com.mikepenz.aboutlibraries.ui.LibsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The settings screens as a user reaches them: signed in, from the rooms list's avatar.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
  /**
   * A getter rather than a stored value, so each read goes to AppTestKit.app at that moment
   * instead of when the test class is built.
   */
  private val prefs get() = AppTestKit.app.preferencesDao

  /**
   * Runs after each test, passing or failing. The default night mode is static in
   * AppCompatDelegate and the developer flag is a global setting, so without this a dark theme or
   * a developer installation set by one test would carry into the next.
   */
  @After
  fun end() {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    ZxAuthConfig.isDeveloperInstallation = false
  }

  /**
   * Signs in with the given account (Alice by default), taps the rooms list's avatar and returns
   * the SettingsActivity it starts once its main SettingsFragment is shown; most tests start from
   * here.
   */
  private fun openSettings(email: String = "alice@example.com", password: String = "alice-secret"): SettingsActivity {
    AppTestKit.signIn(email, password).click(R.id.toolbar_user_avatar)
    return AppTestKit.next(SettingsActivity::class.java).also { it.shows<SettingsFragment>() }
  }

  /** The user page's email, tapped five times, opens the developer screens. */
  private fun SettingsActivity.openDeveloperHome(): DeveloperHomeFragment {
    // Goes through the user page first, since the email row lives there, and waits for that page
    // before tapping; the declared return type makes shows() wait for a DeveloperHomeFragment.
    click(R.id.user_section_settings)
    shows<UserPageFragment>()
    repeat(5) { click(R.id.personal_email) }
    return shows()
  }

  /**
   * Reified so the is-check on T works at run time. It polls the settings navigation host until
   * the shown fragment has that type and returns it, so any screen change must be followed by this
   * before views of the new screen are looked up.
   */
  private inline fun <reified T : Fragment> SettingsActivity.shows(): T {
    waitUntil { shownFragment(R.id.nav_settings_host_fragment) is T }
    return shownFragment(R.id.nav_settings_host_fragment) as T
  }

  @Test
  fun `the chosen theme is saved and applied at once`() {
    AppTestKit.launch()
    val settings = openSettings()
    settings.click(R.id.theme_settings)
    // Picking the dark radio button must switch AppCompat's night mode at once and also store
    // DARK, without leaving the screen.
    settings.shows<ThemeFragment>().requireView().findViewById<RadioButton>(R.id.radio_dark).performClick()
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    assertEquals(Enums.AppTheme.DARK, prefs.selectedTheme)
  }

  @Test
  fun `the confirmation switches are saved and shown off when the screen opens again`() {
    AppTestKit.launch()
    val settings = openSettings()
    // A single click on each box must leave all three stored values false, and the same ids are
    // read again after the screen is reopened.
    val boxes = listOf(R.id.remove_member_checkbox, R.id.leave_checkbox, R.id.deleting_checkbox)
    settings.click(R.id.conversation_settings)
    settings.shows<SettingsConversationFragment>()
    boxes.forEach { settings.click(it) }
    assertEquals(listOf(false, false, false), listOf(prefs.showAlertForRemoveMember, prefs.showAlertToLeaveGroup, prefs.showAlertToDeleteGroup))
    // Back returns to the main settings list. Opening the row again builds a new
    // SettingsConversationFragment, whose boxes show the values read from the saved preferences.
    settings.onBackPressedDispatcher.onBackPressed()
    settings.click(R.id.conversation_settings)
    val view = settings.shows<SettingsConversationFragment>().requireView()
    assertEquals(listOf(false, false, false), boxes.map { view.findViewById<CheckBox>(it).isChecked })
  }

  @Test
  fun `five taps on the version open the hidden information, whose menu copies it`() {
    AppTestKit.launch()
    val settings = openSettings()
    // The version row sits on the main settings list, and five clicks in a row switch to
    // HiddenInformationFragment.
    repeat(5) { settings.click(R.id.version_number_textView) }
    settings.shows<HiddenInformationFragment>()
    // Clicks the copy item in the activity's options menu. The clipboard's first item must hold
    // both Alice's user ID and the auth token now in the preferences, and a failure prints the
    // whole clip.
    shadowOf(settings).clickMenuItem(R.id.action_copy_all)
    val clip = (settings.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
    assertTrue("$clip", "User ID: ${RoomsTestKit.ALICE}" in clip && "Auth token: ${prefs.zimbraAuthToken}" in clip)
  }

  @Test
  fun `logging out returns to the sign-in screen with the data cleared`() {
    AppTestKit.launch()
    val settings = openSettings()
    // Logging out must end on ZxAuthActivity, with the stored user ID cleared and the session
    // service reporting no signed-in user.
    settings.click(R.id.logout_settings)
    AppTestKit.next(ZxAuthActivity::class.java)
    assertEquals(listOf("", false), listOf(prefs.userUUID, AppTestKit.app.sessionService.appIsLoggedIn()))
  }

  @Test
  fun `the meeting defaults changed are saved when leaving after the save offer`() {
    AppTestKit.launch()
    // Camera and microphone are granted to the app before the meeting screen opens.
    shadowOf(AppTestKit.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val settings = openSettings()
    // The stored starting states before any change; the test expects each one inverted at the end,
    // whichever value it had.
    val before = listOf(prefs.cameraEnabledAtMeetingStart, prefs.microphoneEnabledAtMeetingStart)
    settings.click(R.id.meeting_settings)
    val view = settings.shows<SettingsMeetingFragment>().requireView()
    settings.click(R.id.camera_switch)
    settings.click(R.id.microphone_switch)
    val camera = view.findViewById<AutoCompleteTextView>(R.id.camera_orientation_dropdown)
    // Calls the dropdown's item listener directly with BACK's ordinal as the position, so this
    // relies on the dropdown listing the cameras in the enum's order.
    camera.onItemClickListener.onItemClick(null, camera, Enums.Camera.BACK.ordinal, 0)
    // The toolbar's home button, with changes pending, raises a MaterialDialog offering to save;
    // its positive button is pressed once the dialog is showing.
    shadowOf(settings).clickMenuItem(android.R.id.home)
    waitUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
    (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

    // Example: if both were off before, the stored values must now be true, true and BACK, and the
    // reopened screen's two switches must show true, true.
    settings.shows<SettingsFragment>()
    assertEquals(before.map { !it } + Enums.Camera.BACK,
      listOf(prefs.cameraEnabledAtMeetingStart, prefs.microphoneEnabledAtMeetingStart, prefs.cameraOrientationAtMeetingStart))
    settings.click(R.id.meeting_settings)
    val again = settings.shows<SettingsMeetingFragment>().requireView()
    assertEquals(before.map { !it }, listOf(R.id.camera_switch, R.id.microphone_switch).map { again.findViewById<CompoundButton>(it).isChecked })
  }

  /** Native graphics: the crop result's image is decoded as on a device. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun `the profile picture picked from the gallery goes to the server`() {
    AppTestKit.launch()
    val settings = openSettings()
    settings.click(R.id.user_section_settings)
    settings.shows<UserPageFragment>()
    // The floating button on the user page opens a dialog whose gallery action is clicked;
    // AppTestKit.returnCroppedPicture then completes the pick on the settings activity.
    settings.click(R.id.fab_change_image)
    dialogView(R.id.action_open_gallery).performClick()

    settings.returnCroppedPicture()

    // Carol reads Alice's user record from the server, polled until its pictureUpdatedAt is no
    // longer JSON null.
    val carol = OtherUser("carol@example.com", "carol-secret")
    waitUntil {
      !JsonParser.parseString(carol.send("GET", "/services/chats/users/${RoomsTestKit.ALICE}")).asJsonObject["pictureUpdatedAt"].isJsonNull
    }
  }

  @Test
  fun `a developer installation switches to another stored account from the developer screens`() {
    AppTestKit.launch()
    // Only a developer installation keeps every account it signed in with
    ZxAuthConfig.isDeveloperInstallation = true
    // Carol signs in first and is then logged out, so the installation holds two accounts once
    // Alice signs in through the sign-in screen's other-account button.
    val carol = AppTestKit.signIn("carol@example.com", "carol-secret")
    // Carol's session must be set up before it is logged out.
    AppTestKit.waitForSessionSetup()
    AppTestKit.app.sessionService.logout(carol)
    val auth = AppTestKit.next(ZxAuthActivity::class.java)
    auth.click(com.jalretia.zextrasauth.R.id.other_account_button)
    val alice = AppTestKit.signIn("alice@example.com", "alice-secret", auth)
    AppTestKit.waitForSessionSetup()
    alice.click(R.id.toolbar_user_avatar)
    val settings = AppTestKit.next(SettingsActivity::class.java)
    settings.openDeveloperHome()
    settings.click(R.id.developer_account)
    settings.shows<OtherAccountFragment>()

    // Two radio buttons, one per stored account. The group may fill after the fragment shows,
    // hence the wait, and single fails the test unless exactly one label starts with Carol.
    waitUntil { settings.findViewById<RadioGroup>(R.id.account_radioGroup).childCount == 2 }
    settings.findViewById<RadioGroup>(R.id.account_radioGroup).children
      .map { it as RadioButton }.single { it.text.startsWith("Carol") }.performClick()
    // Picking Carol makes her the current user, and the app then starts MainActivity.
    waitUntil { prefs.userUUID == RoomsTestKit.CAROL }
    AppTestKit.next(MainActivity::class.java)
  }

  @Test
  fun `the settings rows open the app's notification settings, a mail to support, the licences, or say there is no mail app`() {
    AppTestKit.launch()
    val settings = openSettings()
    // Each call takes the next intent the app started, so the four checks below must follow the
    // four clicks in the same order.
    val started = { shadowOf(AppTestKit.app).nextStartedActivity }
    settings.click(R.id.notification_settings)
    assertEquals(AppTestKit.app.packageName, started().getStringExtra(Settings.EXTRA_APP_PACKAGE))
    settings.click(R.id.contact_us_settings)
    assertEquals("mailto", started().data!!.scheme)
    settings.click(R.id.licenses_settings)
    assertEquals(Intent.ACTION_VIEW, started().action)
    settings.click(R.id.third_party_settings)
    assertEquals(LibsActivity::class.java.name, started().component!!.className)

    // From here on, Robolectric lets an activity start only if some activity resolves its intent,
    // so the contact row's mail intent finds no app.
    shadowOf(AppTestKit.app).checkActivities(true)
    settings.click(R.id.contact_us_settings)
    val message = settings.getString(R.string.no_mail_app_found)
    // The app must answer with the no-mail-app message. The test waits until some shown view
    // anywhere in the window carries that text, whatever kind of view it is.
    waitUntil {
      ArrayList<View>().also { settings.window.decorView.findViewsWithText(it, message, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
    }
  }

  @Test
  fun `the developer switches take the session's connections down and up again, and the system page opens`() {
    AppTestKit.launch()
    val settings = openSettings()
    val developer = settings.openDeveloperHome()
    // Opening the developer home also sets the action bar's title.
    assertEquals(settings.getString(R.string.developer_home), settings.supportActionBar!!.title.toString())
    val home = developer.requireView()
    // The session must be set up before the switches are used; connected is the session service's
    // own state, checked at the end.
    AppTestKit.waitForSessionSetup()
    val connected = AppTestKit.app.sessionService.connected
    // Every state the screen is handed: XMPP switched off comes back by itself (the app answers the
    // server's unavailable presence by connecting again), so its "disconnected" may show only briefly.
    val states = mutableListOf<DeveloperHomeItemUI>()
    // Collects every state the developer view model publishes while the fragment's view lives. A
    // LiveData observer also receives the current value when it attaches, which is why the list is
    // cleared before the first toggle.
    ViewModelProvider(developer)[DeveloperHomeViewModel::class.java].uiModel.observe(developer.viewLifecycleOwner) { states += it }
    // Each switch row nests its views: the click goes to its container_view and the status is read
    // from its toggle_textView.
    fun toggle(switch: Int) = home.findViewById<View>(switch).findViewById<View>(R.id.container_view).performClick()
    fun shows(switch: Int, status: String) = home.findViewById<View>(switch).findViewById<TextView>(R.id.toggle_textView).text == status
    // XMPP, then the socket, off: the session is down; the network switch brings both up again
    states.clear()
    toggle(R.id.xmppSwitch)
    // XMPP's state is read from the collected states, not the row, since the row may already show
    // it connected again. The socket's status stays, so it is read from its row.
    waitUntil { states.any { it.xmppStatusSubtitle == "disconnected" } && states.any { !it.networkStatus } }
    toggle(R.id.wsSwitch)
    waitUntil { shows(R.id.wsSwitch, "disconnected") }
    toggle(R.id.networkSwitch)
    // The network switch must bring both rows back to connected and set the session service's
    // connected flag to true.
    waitUntil { shows(R.id.xmppSwitch, "connected") && shows(R.id.wsSwitch, "connected") && connected.value }
    // The system-permission row must open the app's details page in system settings.
    settings.click(R.id.developer_system_permission)
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(AppTestKit.app).nextStartedActivity.action)
  }
}
