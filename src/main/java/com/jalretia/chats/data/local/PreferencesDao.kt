package com.jalretia.chats.data.local

import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import com.jalretia.chats.common.Enums
import java.util.Date
import javax.inject.Inject

/**
 * Stores and manages the Chats module preferences.
 */
class PreferencesDao @Inject constructor(
  private val sharedPreferences: SharedPreferences,
  private val themeSharedPreferences: SharedPreferences,
  private val authPreferencesDao: com.jalretia.zextrasauth.data.local.PreferencesDao,
) {

  /**
   * Only the main store is wiped; the theme store and the authentication values kept by
   * authPreferencesDao survive this call.
   */
  fun clearSharedPreferences() {
    sharedPreferences.edit {
      clear()
    }
  }

  // Authentication preferences
  var userUUID: String
    get() = authPreferencesDao.userUUID
    set(value) {
      // Authentication values live in the auth module's own store, so clearSharedPreferences
      // leaves them in place.
      authPreferencesDao.userUUID = value
    }
  var email: String
    get() = authPreferencesDao.email
    set(value) {
      authPreferencesDao.email = value
    }
  var server: String
    get() = authPreferencesDao.server
    set(value) {
      authPreferencesDao.server = value
    }
  var zimbraAuthToken: String
    get() = authPreferencesDao.zmAuthToken
    set(value) {
      authPreferencesDao.zmAuthToken = value
    }

  /**
   * Flag that stores if the initial setup has been done
   */
  var initialSetupDone: Boolean
    get() = sharedPreferences.getBoolean("login_success", false)
    set(value) {
      // Stored under the key "login_success"; keep that key or existing installs will read false
      // and repeat the initial setup.
      sharedPreferences.edit { putBoolean("login_success", value) }
    }

  /**
   * Firebase generated token
   */
  var firebaseToken: String?
    get() = sharedPreferences.getString("firebase_token", null)
    set(value) {
      // Passing null stores null, which the getter reads back as null, the same as a missing key.
      sharedPreferences.edit { putString("firebase_token", value) }
    }

  /**
   * Stores the id associated with the [firebaseToken]
   */
  var firebaseTokenId: String?
    get() = sharedPreferences.getString("firebase_token_id", null)
    set(value) {
      sharedPreferences.edit { putString("firebase_token_id", value) }
    }

  /**
   * Flag stating if the Firebase token has been sent to the server or not
   */
  var firebaseTokenSentToServer: Boolean
    get() = sharedPreferences.getBoolean("firebase_token_passed", false)
    set(value) {
      sharedPreferences.edit { putBoolean("firebase_token_passed", value) }
    }

  /**
   * Every capability flag defaults to false when the key is missing, so a fresh or cleared store
   * grants nothing until a value is written.
   */
  var createGroupChat: Boolean
    get() = sharedPreferences.getBoolean("createGroupChat", false)
    set(value) {
      sharedPreferences.edit { putBoolean("createGroupChat", value) }
    }

  var createPrivateChat: Boolean
    get() = sharedPreferences.getBoolean("createPrivateChat", false)
    set(value) {
      sharedPreferences.edit { putBoolean("createPrivateChat", value) }
    }

  var canSeeMessageReads: Boolean
    get() = sharedPreferences.getBoolean("canSeeMessageReads", false)
    set(value) {
      sharedPreferences.edit { putBoolean("canSeeMessageReads", value) }
    }

  var canSeeUsersPresence: Boolean
    get() = sharedPreferences.getBoolean("canSeeUsersPresence", false)
    set(value) {
      sharedPreferences.edit { putBoolean("canSeeUsersPresence", value) }
    }

  var canAttachmentUpload: Boolean
    get() = sharedPreferences.getBoolean("canAttachmentUpload", false)
    set(value) {
      sharedPreferences.edit { putBoolean("canAttachmentUpload", value) }
    }

  var canVideoCall: Boolean
    get() = sharedPreferences.getBoolean("canVideoCall", false)
    set(value) {
      sharedPreferences.edit { putBoolean("canVideoCall", value) }
    }

  var canVideoCallRecord: Boolean
    get() = sharedPreferences.getBoolean("canVideoCallRecord", false)
    set(value) {
      sharedPreferences.edit { putBoolean("canVideoCallRecord", value) }
    }

  var canUseVirtualBackground: Boolean
    get() = sharedPreferences.getBoolean("canUseVirtualBackground", false)
    set(value) {
      sharedPreferences.edit { putBoolean("canUseVirtualBackground", value) }
    }

  var virtualBackgroundPath: String
    get() = sharedPreferences.getString("wscVirtualBackgroundPath", "").toString()
    set(value) {
      sharedPreferences.edit { putString("wscVirtualBackgroundPath", value) }
    }

  /**
   * A missing key reads as 0, so callers receive 0 before any limit has been saved.
   */
  var editMessageTimeLimitInMinutes: Int
    get() = sharedPreferences.getInt("editMessageTimeLimitInMinutes", 0)
    set(value) {
      sharedPreferences.edit { putInt("editMessageTimeLimitInMinutes", value) }
    }

  var deleteMessageTimeLimitInMinutes: Int
    get() = sharedPreferences.getInt("deleteMessageTimeLimitInMinutes", 0)
    set(value) {
      sharedPreferences.edit { putInt("deleteMessageTimeLimitInMinutes", value) }
    }

  var maxGroupMembers: Int
    get() = sharedPreferences.getInt("maxGroupMembers", 0)
    set(value) {
      sharedPreferences.edit { putInt("maxGroupMembers", value) }
    }

  var maxRoomImageSizeInKb: Int
    get() = sharedPreferences.getInt("maxRoomImageSizeInKb", 0)
    set(value) {
      sharedPreferences.edit { putInt("maxRoomImageSizeInKb", value) }
    }

  var maxAttachmentSizeInKb: Int
    get() = sharedPreferences.getInt("maxAttachmentSizeInKb", 0)
    set(value) {
      sharedPreferences.edit { putInt("maxAttachmentSizeInKb", value) }
    }

  /**
   * The getter always returns false; the setter writes under "canWorkspaces", with a trailing s
   * unlike the property name.
   */
  var canWorkspace: Boolean
    get() = false
    set(value) {
      sharedPreferences.edit { putBoolean("canWorkspaces", value) }
    }

  /**
   * No server setting writes this flag, so a missing key lets the user change their picture.
   */
  var canEditUserProfileImage: Boolean
    get() = sharedPreferences.getBoolean("canEditUserProfileImage", true)
    set(value) {
      sharedPreferences.edit { putBoolean("canEditUserProfileImage", value) }
    }

  /**
   * The getter always returns false.
   */
  var canShowUserStatus: Boolean
    get() = false
    set(value) {
      sharedPreferences.edit { putBoolean("canShowUserStatus", value) }
    }

  /**
   * The theme chosen by the user
   */
  var selectedTheme: Enums.AppTheme
    get() {
      // Up to API 27 (O_MR1) the default is SET_BY_BATTERY_SAVER; later versions default to
      // SYSTEM_DEFAULT.
      val defaultValue = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
        Enums.AppTheme.SET_BY_BATTERY_SAVER
      } else {
        Enums.AppTheme.SYSTEM_DEFAULT
      }
      val value = themeSharedPreferences.getInt("theme_pref", defaultValue.value)
      // A stored number that matches no theme falls back to the API-level default, not to an
      // error.
      return Enums.AppTheme.getThemes().firstOrNull { it.value == value } ?: defaultValue
    }
    set(value) {
      // The theme goes to its own store, so clearSharedPreferences keeps the chosen theme.
      themeSharedPreferences.edit {
        putInt("theme_pref", value.value)
      }
    }

  /**
   * Whether the camera is enabled when a meeting starts
   * @return The saved preference or a default value of false
   */
  var cameraEnabledAtMeetingStart: Boolean
    get() = sharedPreferences.getBoolean("cameraEnabledStart", false)
    set(value) {
      sharedPreferences.edit { putBoolean("cameraEnabledStart", value) }
    }

  /**
   * @return The camera orientation selected by the user (@see [Enums.Camera]) or FRONT if the value
   * is not found.
   */
  var cameraOrientationAtMeetingStart: Enums.Camera
    get() {
      val value = sharedPreferences.getInt("cameraOrientationStart", Enums.Camera.FRONT.value)
      // An unknown stored value falls back to FRONT, like a missing key.
      return Enums.Camera.entries.firstOrNull {
        it.value == value
      } ?: Enums.Camera.FRONT
    }
    set(value) {
      sharedPreferences.edit { putInt("cameraOrientationStart", value.value) }
    }

  /**
   * @return The mic default state selected by the user
   */
  var microphoneEnabledAtMeetingStart: Boolean
    get() = sharedPreferences.getBoolean("micEnabledStart", false)
    set(value) {
      sharedPreferences.edit { putBoolean("micEnabledStart", value) }
    }

  /**
   * This flag records if the user wants to see the alert for the remove of a member or not
   * @return The saved preference or a default value of true
   */
  var showAlertForRemoveMember: Boolean
    get() = sharedPreferences.getBoolean("showAlertToRemoveMember", true)
    set(value) {
      sharedPreferences.edit { putBoolean("showAlertToRemoveMember", value) }
    }

  /**
   * This flag records if the user wants to see the alert for leaving the group or not
   * @return The saved preference or a default value of true
   */
  var showAlertToLeaveGroup: Boolean
    get() = sharedPreferences.getBoolean("showAlertToLeaveGroup", true)
    set(value) {
      sharedPreferences.edit { putBoolean("showAlertToLeaveGroup", value) }
    }

  /**
   * This flag records if the user wants to see the alert for the deletion of the group or not
   * @return The saved preference or a default value of true
   */
  var showAlertToDeleteGroup: Boolean
    get() = sharedPreferences.getBoolean("showAlertToDeleteGroup", true)
    set(value) {
      sharedPreferences.edit { putBoolean("showAlertToDeleteGroup", value) }
    }

  /**
   * The last saved secure date, or the current date if none was saved
   */
  var lastSecureDate: Date
    get() = Date(sharedPreferences.getLong("last_secure_date_pref", Date().time))
    set(value) {
      sharedPreferences.edit { putLong("last_secure_date_pref", value.time) }
    }

  var wsQueueId: String
    get() = sharedPreferences.getString("queue_id", "").toString()
    set(value) {
      sharedPreferences.edit { putString("queue_id", value) }
    }
}
