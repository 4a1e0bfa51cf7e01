/*
 * Backs a screen of actions on one room member, using the roomId and userId read from the saved
 * state. Construction reads the room from the local store, picks the matching member and builds
 * the display model. Removal goes through removeMember, which either raises a confirmation-alert
 * event or calls removeMemberRequest. gotoPrivateChat navigates by room id when one is found, or
 * by user id otherwise. Outcomes reach the screen as one-shot Event values over LiveData.
 */
package com.jalretia.chats.screens.virtualroommemberactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalretia.chats.R
import com.jalretia.chats.common.Event
import com.jalretia.chats.common.RealmObjectLiveData
import com.jalretia.chats.components.chatsavatar.AvatarView
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.extensions.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class VirtualRoomMemberActionsViewModel @Inject constructor(
  private val roomDao: RoomDao,
  private val preferencesDao: PreferencesDao,
  private val chatsRepository: ChatsRepository,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  val roomId: String = savedStateHandle.get<String>("roomId") ?: ""

  /**
   * Set while a removal request runs, so that removeMember returns early and repeated taps don't
   * start a second request.
   */
  private var waitingForResponse = false

  val room: RealmObjectLiveData<Room> = roomDao.get(roomId)!!.asLiveData()
  val userId: String = savedStateHandle.get<String>("userId") ?: ""

  /**
   * Throws NoSuchElementException if no member of the room has a user with this id.
   */
  val member: RoomMember = room.value.members.first { it.user?.id == userId }

  private val _uiModel = MutableLiveData<VirtualRoomMemberActionsItemUI>()
  val uiModel: LiveData<VirtualRoomMemberActionsItemUI> = _uiModel

  private val _dismissEvent = MutableLiveData<Event<Unit>>()
  val dismissEvent: LiveData<Event<Unit>> = _dismissEvent

  private val _gotoPrivateChatByRoomIdEvent = MutableLiveData<Event<String>>()
  val gotoPrivateChatByRoomIdEvent: LiveData<Event<String>> = _gotoPrivateChatByRoomIdEvent

  private val _gotoPrivateChatByUserIdEvent = MutableLiveData<Event<String>>()
  val gotoPrivateChatByUserIdEvent: LiveData<Event<String>> = _gotoPrivateChatByUserIdEvent

  private val _snackbarText = MutableLiveData<Event<Int>>() // Int represent a localized strings
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  private val _showRemoveMemberAlertEvent = MutableLiveData<Event<Unit>>()
  val showRemoveMemberAlertEvent: LiveData<Event<Unit>> = _showRemoveMemberAlertEvent

  /**
   * uiModel only emits when the signed-in user owns the room and the member has a user; otherwise
   * observers never receive a value.
   */
  init {
    val currentUserIsOwner = room.value.isOwner(preferencesDao.userUUID)
    if (currentUserIsOwner) {
      // The open-conversation action is hidden when the selected member is a guest, and guests
      // also get the dot-and-guest label.
      val isOwnerGuestUser = member.user?.isGuest() ?: false
      member.user?.let {
        _uiModel.value = VirtualRoomMemberActionsItemUI(
          avatarItem = AvatarView.ItemUI.fromUser(it),
          userName = it.getDisplayName(),
          userLabel = if (it.isGuest()) R.string.dot_and_guest else null,
          openConversationVisible = !isOwnerGuestUser
        )
      }
    }
  }

  fun removeMember() {
    if (waitingForResponse) return
    if (preferencesDao.showAlertForRemoveMember) {
      _showRemoveMemberAlertEvent.value = Event(Unit)
    } else {
      removeMemberRequest()
    }
  }

  /**
   * Sends the removal; a Success fires dismissEvent, and any other Result fires a generic error
   * snackbar.
   */
  internal fun removeMemberRequest() {
    viewModelScope.launch {
      waitingForResponse = true
      val result = chatsRepository.removeMember(roomId, userId)
      if (result is Result.Success) {
        _dismissEvent.value = Event(Unit)
      } else {
        _snackbarText.value = Event(R.string.error_generic)
      }
      // Cleared after either outcome, so removeMember works again after a failed attempt.
      waitingForResponse = false
    }
  }

  /**
   * Prefers an existing one-to-one room found for the user; without one, navigation proceeds by
   * user id instead.
   */
  fun gotoPrivateChat() {
    try {
      val fromUserId = userId
      // An empty userId goes to the catch below, which logs it and shows the generic error.
      if (fromUserId.isNullOrEmpty()) throw Exception("fromUserId $userId is nullOrEmpty")
      val room = roomDao.getSingleRoom(fromUserId)
      val id = room?.id
      if (id != null) {
        _gotoPrivateChatByRoomIdEvent.value = Event(id)
      } else {
        _gotoPrivateChatByUserIdEvent.value = Event(fromUserId)
      }
    } catch (e: Exception) {
      Timber.e(e.message)
      _snackbarText.value = Event(R.string.error_generic)
    }
  }
}
