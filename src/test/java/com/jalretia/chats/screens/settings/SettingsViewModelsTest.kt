/*
 * Builds the settings view models, and the room screens that follow the confirmation settings,
 * through their generated factories over a RoomsTestKit on a plain Application. It calls their
 * methods as the fragments would and checks the events they raise and the values left in the
 * preferences. The confirmation test also opens and empties the kit's local Realm store, so its
 * one room is the only data. Work the view models queue on the main looper is run by idling the
 * looper before an event is read.
 */
package com.jalretia.chats.screens.settings

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.jalretia.chats.common.Enums
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.local.PreferencesDao_Factory
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.di.app.preferences.PreferencesModule
import com.jalretia.chats.screens.memberactions.MemberActionsViewModel_Factory
import com.jalretia.chats.screens.roomdetails.RoomDetailsViewModel_Factory
import com.jalretia.chats.screens.settings.conversation.SettingsConversationItemUI
import com.jalretia.chats.screens.settings.conversation.SettingsConversationViewModel_Factory
import com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationViewModel_Factory
import com.jalretia.chats.screens.settings.meeting.SettingsMeetingViewModel_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings screens' view models as their factories build them, over the app's preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelsTest {
  private val app: Application = ApplicationProvider.getApplicationContext()
  private val kit = RoomsTestKit(app)
  private val prefs = kit.preferences

  @Test
  fun `the chosen theme outlives the cleared app data and is the night mode of the next start`() {
    prefs.selectedTheme = Enums.AppTheme.DARK
    // Clears the shared preferences only; the theme must outlive this, which the rebuilt DAO below
    // shows.
    prefs.clearSharedPreferences()
    // The next start builds its preferences anew and applies the stored theme (ChatsApplication).
    val module = PreferencesModule()
    // A new PreferencesDao, built from the module's shared and theme preference files and the
    // kit's auth preferences, reads the theme as a fresh start would.
    val next = PreferencesDao_Factory.newInstance(
      module.sharedPreferences(app), module.themePreferences(app), kit.authPreferences
    )
    // The theme's value goes straight to AppCompat, so DARK must carry MODE_NIGHT_YES. The night
    // mode is reset afterwards because it is static, though only if the assertion passes.
    AppCompatDelegate.setDefaultNightMode(next.selectedTheme.value)
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
  }

  @Test
  fun `the three confirmation switches are saved and the room screens ask or act by them`() {
    kit.realmManager.openLocalInstance()
    // Drops everything in the local store so the single room created below is the only one.
    kit.realmManager.dropAll()
    prefs.userUUID = "me"
    kit.roomDao.createOrUpdate(Room().apply {
      id = "room"
      roomType = Room.Type.GROUP
      // Members me and bob; init's second argument is true only for me, the user ID set just
      // above.
      members.addAll(listOf("me", "bob").map { RoomMember().apply { init(User().apply { id = it; name = it }, it == "me") } })
    })
    // Whether removing a member, leaving and deleting the group each ask first.
    fun asks(): List<Boolean> {
      // Fresh view models on each call, so each reads the confirmation preferences as they are
      // now. An alert event holding a value means the screen asked instead of acting.
      val details = RoomDetailsViewModel_Factory.newInstance(
        app, kit.roomDao, prefs, kit.chatsRepository, kit.roomsRepository, SavedStateHandle(mapOf("roomId" to "room"))
      )
      val member = MemberActionsViewModel_Factory.newInstance(
        kit.roomDao, prefs, kit.chatsRepository, SavedStateHandle(mapOf("roomId" to "room", "userId" to "bob"))
      )
      member.removeMember()
      details.leaveRoom()
      details.deleteRoom()
      return listOf(member.showRemoveMemberAlertEvent, details.showLeaveRoomAlertEvent, details.showDeleteRoomAlertEvent)
        .map { it.value != null }
    }
    assertEquals(listOf(true, true, true), asks())

    // Turns all three confirmations off through the settings view model; after this the same three
    // actions raise no alert.
    val settings = SettingsConversationViewModel_Factory.newInstance(prefs)
    settings.changeConfirmationRemoveMemberPreference(false)
    settings.changeConfirmationLeavePreference(false)
    settings.changeConfirmationDeletingPreference(false)

    assertEquals(listOf(false, false, false), asks())
    // A newly built settings view model must read the saved values back into its UI model.
    assertEquals(
      SettingsConversationItemUI(false, false, false),
      SettingsConversationViewModel_Factory.newInstance(prefs).uiModel.value
    )
  }

  @Test
  fun `meeting defaults are saved on done and read back, and leaving with changes offers to save`() {
    val meeting = SettingsMeetingViewModel_Factory.newInstance(prefs)
    // With nothing changed, back pops the screen directly. The main looper is idled so anything
    // onBack queued there has run before the event is read.
    meeting.onBack()
    shadowOf(Looper.getMainLooper()).idle()
    assertNotNull(meeting.popBackEvent.value)

    meeting.setCameraEnable(true)
    meeting.setCameraOrientation(Enums.Camera.BACK.ordinal)
    meeting.setMicrophoneEnable(true)
    meeting.onBack()
    shadowOf(Looper.getMainLooper()).idle()
    // After changes, back offers to save instead of popping.
    assertNotNull(meeting.showConfirmationAlertEvent.value)

    // Done stores the three values, and a new view model over the same preferences must read them
    // back.
    meeting.onDoneActionClick()
    // The waiting room starts a meeting with these.
    assertEquals(
      listOf(true, Enums.Camera.BACK, true),
      listOf(prefs.cameraEnabledAtMeetingStart, prefs.cameraOrientationAtMeetingStart, prefs.microphoneEnabledAtMeetingStart)
    )
    val reopened = SettingsMeetingViewModel_Factory.newInstance(prefs)
    assertEquals(listOf(true, Enums.Camera.BACK, true), listOf(reopened.cameraEnabled.value, reopened.cameraOrientation.value, reopened.microphoneEnabled.value))
  }

  @Test
  fun `five quick taps on the version open the hidden information, whose menu copies it all`() {
    kit.realmManager.openLocalInstance()
    prefs.userUUID = "u1"
    prefs.zimbraAuthToken = "ZM_AUTH_TOKEN=t1"
    prefs.firebaseToken = "push-1"
    kit.userDao.initCurrentUser()
    val settings = SettingsViewModel_Factory.newInstance(kit.userDao, prefs)
    // Four taps raise nothing and the fifth opens the hidden information, so the count must reach
    // five.
    repeat(4) { settings.versionNumberClick() }
    assertNull(settings.openHiddenInfoPageEvent.value)
    settings.versionNumberClick()
    assertNotNull(settings.openHiddenInfoPageEvent.value)

    val info = HiddenInformationViewModel_Factory.newInstance(prefs)
    // The hidden information reads user ID, auth token and push token from the preferences set
    // above, and copy-all puts all three, each with its label, into one clip.
    assertEquals(listOf("u1", "ZM_AUTH_TOKEN=t1", "push-1"), info.uiModel.value!!.run { listOf(userId, authToken, firebaseToken) })
    info.copyAllClick()
    val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
    listOf("User ID: u1", "Auth token: ZM_AUTH_TOKEN=t1", "Firebase token: push-1").forEach { assertTrue("$clip", it in clip) }
  }
}
