/*
 * Backs the settings screen by reading the user stored under the preferences id into a UI model
 * and turning each user action into an Event on its own LiveData for the view layer. The user
 * record and the status and video-call preferences are read only in init, so uiModel does not
 * follow later changes. The version label counts quick taps and fires the hidden-info event on the
 * fifth.
 */
package com.jalretia.chats.screens.settings

import android.os.Handler
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalretia.chats.common.Event
import com.jalretia.chats.common.RealmObjectLiveData
import com.jalretia.chats.components.chatsavatar.AvatarView
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.extensions.asLiveData
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
  userDao: UserDao,
  preferencesDao: PreferencesDao
) : ViewModel() {

  /**
   * Wall-clock time of the previous version tap, compared with the next tap to decide whether the
   * sequence continues.
   */
  private var lastTapTimeMs: Long = 0
  /**
   * Taps in the current quick sequence; 0 means no sequence is under way, so the next tap starts
   * again at 1.
   */
  private var numberOfTaps: Int = 0

  private val currentUser: RealmObjectLiveData<User>
  private val _uiModel = MutableLiveData<SettingsViewItemUI?>(null)
  val uiModel: LiveData<SettingsViewItemUI?> = _uiModel

  private val _openUserPageEvent = MutableLiveData<Event<Unit>>()
  val openUserPageEvent: LiveData<Event<Unit>> = _openUserPageEvent

  private val _openNotificationsEvent = MutableLiveData<Event<Unit>>()
  val openNotificationsEvent: LiveData<Event<Unit>> = _openNotificationsEvent

  private val _openThemeEvent = MutableLiveData<Event<Unit>>()
  val openThemeEvent: LiveData<Event<Unit>> = _openThemeEvent

  private val _openConversationSettingsEvent = MutableLiveData<Event<Unit>>()
  val openConversationSettingsEvent: LiveData<Event<Unit>> = _openConversationSettingsEvent

  private val _openMeetingEvent = MutableLiveData<Event<Unit>>()
  val openMeetingEvent: LiveData<Event<Unit>> = _openMeetingEvent

  private val _logoutEvent = MutableLiveData<Event<Unit>>()
  val logoutEvent: LiveData<Event<Unit>> = _logoutEvent

  private val _contactUsEvent = MutableLiveData<Event<Unit>>()
  val contactUsEvent: LiveData<Event<Unit>> = _contactUsEvent

  private val _openLicensesEvent = MutableLiveData<Event<Unit>>()
  val openLicensesEvent: LiveData<Event<Unit>> = _openLicensesEvent

  private val _openThirdPartyEvent = MutableLiveData<Event<Unit>>()
  val openThirdPartyEvent: LiveData<Event<Unit>> = _openThirdPartyEvent

  private val _openHiddenInfoPageEvent = MutableLiveData<Event<Unit>>()
  val openHiddenInfoPageEvent: LiveData<Event<Unit>> = _openHiddenInfoPageEvent

  private val _snackbarText = MutableLiveData<Event<Int>>()
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  /**
   * Public and mutable, unlike the other fields; setAppVersion writes it, and any view observing
   * it sees the new string.
   */
  val appVersion = MutableLiveData<String>()

  init {
    // Both lookups are force-unwrapped, so construction throws if no user exists for the stored id
    // or the user's value is null.
    currentUser = userDao.get(preferencesDao.userUUID)!!.asLiveData()

    // The status row shows only when getStatus returns non-empty text; null or empty both hide it.
    val status = currentUser.value!!.getStatus(preferencesDao.canShowUserStatus)
    _uiModel.value = SettingsViewItemUI(
      avatarItem = AvatarView.ItemUI.fromUser(currentUser.value!!),
      userName = currentUser.value!!.getDisplayName(),
      userStatusVisible = status?.isNotEmpty() == true,
      userStatus = status,
      showMeetingSettings = preferencesDao.canVideoCall
    )
  }

  fun setAppVersion(appVersion: String) {
    this.appVersion.value = appVersion
  }

  /**
   * Setting a LiveData value must happen on the main thread, which holds for this and every
   * emitter below.
   */
  fun openUserPage() {
    _openUserPageEvent.value = Event(Unit)
  }

  fun openNotificationsPage() {
    _openNotificationsEvent.value = Event(Unit)
  }

  fun openThemePage() {
    _openThemeEvent.value = Event(Unit)
  }

  fun openConversationSettingsPage() {
    _openConversationSettingsEvent.value = Event(Unit)
  }

  fun openMeetingSettingsPage() {
    _openMeetingEvent.value = Event(Unit)
  }

  fun logout() {
    _logoutEvent.value = Event(Unit)
  }

  fun contactUs() {
    _contactUsEvent.value = Event(Unit)
  }

  fun openLicensesPage() {
    _openLicensesEvent.value = Event(Unit)
  }

  fun openThirdPartyPage() {
    _openThirdPartyEvent.value = Event(Unit)
  }

  fun versionNumberClick() {
    Handler().removeCallbacksAndMessages(null)
    // A tap continues the sequence only if one is under way and it lands within the double-tap
    // timeout of the previous tap; otherwise it starts over at 1. Example with a 300 ms timeout:
    // taps at 0, 200, 400, 600 and 800 ms count 1 to 5, but a 350 ms gap resets the count to 1.
    if (numberOfTaps > 0 && (System.currentTimeMillis() - lastTapTimeMs) < ViewConfiguration.getDoubleTapTimeout()) {
      ++numberOfTaps
    } else {
      numberOfTaps = 1
    }

    // Updated on every tap, so the window runs between consecutive taps, not from the first one.
    lastTapTimeMs = System.currentTimeMillis()

    // Reset to 0 before emitting, so a sixth quick tap fails the numberOfTaps > 0 check and starts
    // a fresh sequence.
    if (numberOfTaps == 5) {
      numberOfTaps = 0
      _openHiddenInfoPageEvent.value = Event(Unit)
    }
  }

  /**
   * Wraps the given Int unchanged in an Event on snackbarText.
   */
  fun manageError(message: Int) {
    _snackbarText.value = Event(message)
  }
}
