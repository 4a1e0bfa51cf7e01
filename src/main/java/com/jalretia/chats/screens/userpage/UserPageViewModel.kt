/*
 * Backs the user's own profile page. At construction it loads the current user from the local
 * store and builds one UI model from that user and the stored preferences. Image upload and
 * removal run on the view-model scope: each sets a progress flag in that model around the
 * repository call and emits a snackbar event on failure. Picker and developer-page requests go out
 * as one-shot Event values for the screen to observe.
 */
package com.jalretia.chats.screens.userpage

import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Event
import com.jalretia.chats.common.RealmObjectLiveData
import com.jalretia.chats.components.chatsavatar.AvatarView
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.data.models.requests.ImageUpdate
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.extensions.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch

class UserPageViewModel @Inject constructor(
  userDao: UserDao,
  preferencesDao: PreferencesDao,
  private val chatsRepository: ChatsRepository
) : ViewModel() {

  val currentUser: RealmObjectLiveData<User>

  private val _uiModel = MutableLiveData<UserPageItemUI?>(null)
  val uiModel: LiveData<UserPageItemUI?> = _uiModel

  private val _openImagePickerActionsEvent = MutableLiveData<Event<Unit>>()
  val openImagePickerActionsEvent: LiveData<Event<Unit>> = _openImagePickerActionsEvent

  private val _openDeveloperPageEvent = MutableLiveData<Event<Unit>>()
  val openDeveloperPageEvent: LiveData<Event<Unit>> = _openDeveloperPageEvent

  private val _snackbarText = MutableLiveData<Event<Int>>()
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  init {

    // Throws if no user is stored under the saved UUID, so the page needs the signed-in user's
    // record to be local already.
    val currentUserDbModel = userDao.get(preferencesDao.userUUID)!!
    currentUser = currentUserDbModel.asLiveData()

    val context = ChatsApplication.context

    // The !! reads below rely on currentUser holding a value as soon as asLiveData returns. After
    // this the model is only copied, to change progressVisible.
    _uiModel.value = UserPageItemUI(
      avatarItem = AvatarView.ItemUI.fromUser(currentUser.value!!),
      editAvatarVisible = preferencesDao.canEditUserProfileImage,
      userName = currentUser.value!!.getDisplayName(),
      userStatusVisible = !currentUser.value!!.getStatus(preferencesDao.canShowUserStatus)
        .isNullOrEmpty(),
      userStatus = currentUser.value!!.getStatus(preferencesDao.canShowUserStatus),
      userEmail = currentUser.value!!.email ?: context.getString(R.string.no_email_found)
    )

  }

  private var lastTapTimeMs: Long = 0
  private var numberOfTaps = 0

  /**
   * True only when the user has a picture update time; the screen can use this to offer removal.
   */
  fun canRemoveImage(): Boolean = currentUser.value!!.pictureUpdatedAt != null

  fun openImagePicker() {
    _openImagePickerActionsEvent.value = Event(Unit)
  }

  /**
   * Five taps, each within the double-tap timeout of the last, open the developer page, as the
   * version number does on the settings screen.
   */
  fun openDeveloperPage() {
    // The count restarts at 1 on a first tap (count zero) or after a gap at or over the timeout.
    // For example, with a 300 ms timeout, taps at 0, 200, 400, 600 and 800 ms reach 5 and fire.
    if (numberOfTaps > 0 && (System.currentTimeMillis() - lastTapTimeMs) < ViewConfiguration.getDoubleTapTimeout()) {
      ++numberOfTaps
    } else {
      numberOfTaps = 1
    }
    lastTapTimeMs = System.currentTimeMillis()
    if (numberOfTaps == 5) {
      // Resetting to zero makes the next tap start a fresh sequence rather than count on to 6.
      numberOfTaps = 0
      _openDeveloperPageEvent.value = Event(Unit)
    }
  }

  fun uploadProfilePicture(imageUpdate: ImageUpdate) {
    viewModelScope.launch {
      _uiModel.value = _uiModel.value?.copy(progressVisible = true)

      val result = chatsRepository.uploadUserImage(
        id = currentUser.value!!.id,
        imageUpdate = imageUpdate
      )

      if (result is Result.Failure) {
        _snackbarText.value = Event(R.string.error_generic)
      }
      // Cleared after success and failure alike, so the spinner does not stay on once the call
      // returns.
      _uiModel.value = _uiModel.value?.copy(progressVisible = false)
    }
  }

  fun removeImage() {
    viewModelScope.launch {
      _uiModel.value = _uiModel.value?.copy(progressVisible = true)
      val result = chatsRepository.deleteUserImage(currentUser.value!!.id)

      if (result is Result.Failure) {
        _snackbarText.value = Event(R.string.error_generic)
      }
      _uiModel.value = _uiModel.value?.copy(progressVisible = false)
    }
  }
}
