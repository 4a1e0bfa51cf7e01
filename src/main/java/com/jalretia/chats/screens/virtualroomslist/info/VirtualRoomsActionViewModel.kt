/*
 * Backs an info and actions screen for one virtual room, identified by the "roomId" saved-state
 * argument. The init block collects the room from RoomsRepository and rebuilds the UI model, the
 * stored link and the current-user-is-owner flag on each emission. Later calls such as copying the
 * link, member actions and reading member ids depend on that state, so they act on nothing until a
 * room has been emitted. Results reach the UI as one-shot Event values on LiveData.
 */
package com.jalretia.chats.screens.virtualroomslist.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Event
import com.jalretia.chats.components.chatsavatar.AvatarView
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.domain.repositories.RoomsRepository
import com.jalretia.chats.domain.usecases.call.OpenCallUserCase
import com.jalretia.chats.extensions.copyToClipboard
import com.jalretia.chats.screens.roomdetails.MembersListItemUI
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class VirtualRoomsActionViewModel @Inject constructor(
  saveState: SavedStateHandle,
  private val preferencesDao: PreferencesDao,
  private val chatsRepository : ChatsRepository,
  private val roomsRepository : RoomsRepository,
  private val openCallUserCase: OpenCallUserCase
) : ViewModel() {

  private var roomLink: String? = null

  /**
   * If the argument is missing, the id is an empty string, and every repository and use-case call
   * in this class uses that id.
   */
  val roomId: String = saveState.get<String>("roomId") ?: ""

  private val _uiModel = MutableLiveData<VirtualRoomsActionItemUI?>(null)
  val uiModel : LiveData<VirtualRoomsActionItemUI?> = _uiModel

  private val _openMeetingEvent = MutableLiveData<Event<String>>()
  val openMeetingEvent : LiveData<Event<String>> = _openMeetingEvent

  private val _openOngoingMeetingEvent = MutableLiveData<Event<Unit>>()
  val openOngoingMeetingEvent : LiveData<Event<Unit>> = _openOngoingMeetingEvent

  private val _openUsersListEvent = MutableLiveData<Event<Unit>>()
  val openUsersListEvent : LiveData<Event<Unit>> = _openUsersListEvent

  private val _openMemberActionsEvent = MutableLiveData<Event<String>>()
  val openMemberActionsEvent : LiveData<Event<String>> = _openMemberActionsEvent

  private val _dismissEvent = MutableLiveData<Event<Unit>>()
  val dismissEvent : LiveData<Event<Unit>> = _dismissEvent

  private val _snackbarText = MutableLiveData<Event<Int>>()
  val snackbarText : LiveData<Event<Int>> = _snackbarText

  private val _snackbarStringText = MutableLiveData<Event<String>>()
  val snackbarStringText : LiveData<Event<String>> = _snackbarStringText

  private val _currentUserIsOwner = MutableLiveData(false)
  val currentUserIsOwner : LiveData<Boolean> = _currentUserIsOwner

  init {
    viewModelScope.launch {
      // If getRoom returns null, nothing is collected and uiModel stays null. A null room inside
      // the flow emits a dismiss event and skips building the model.
      roomsRepository.getRoom(roomId)?.collect { roomDomain ->
        if (roomDomain == null) {
          _dismissEvent.value = Event(Unit)
          return@collect
        }

        // A null or empty meetingLink is replaced by the localized not_sent text, so both the UI
        // and copyVirtualRoomLink see that text instead.
        roomLink = if (roomDomain.meetingLink?.isNotEmpty() == true)
          roomDomain.meetingLink
        else
          ChatsApplication.context.getString(R.string.not_sent)
        // This is true only when a member's user id equals the stored userUUID and that member is
        // an owner. It is set before the model is built because the model reads it.
        _currentUserIsOwner.value = roomDomain.members.any{ it.user.id == preferencesDao.userUUID && it.isOwner }

        // Only owners are listed. An owner's email appears as a subtitle only when it differs from
        // the display name, so an owner whose display name equals their email gets no subtitle.
        _uiModel.value = VirtualRoomsActionItemUI(
          title = roomDomain.name,
          link = roomLink,
          owners = roomDomain.members.filter { it.isOwner }.map { ownerDomain ->
            MembersListItemUI(
              userId = ownerDomain.user.id,
              title = ownerDomain.user.displayName,
              titleLabelValue = if (ownerDomain.user.isGuest) R.string.dot_and_guest else null,
              ownerDomain.user.displayName != ownerDomain.user.email,
              subtitle = if (ownerDomain.user.displayName != ownerDomain.user.email) ownerDomain.user.email else null,
              AvatarView.ItemUI.fromUserDomain(ownerDomain.user),
              onlinePresenceVisible = preferencesDao.canSeeUsersPresence && ownerDomain.user.online == true,
              false,
              false,
            )
          },
          _currentUserIsOwner.value == true,
          false,
          _currentUserIsOwner.value == true
        )
      }
    }
  }

  fun joinRoom() {
    viewModelScope.launch {
      // MEETING_ALREADY_ONGOING opens the ongoing meeting, and MEETING_START opens a meeting for
      // roomId. Any other result type does nothing.
      when (val result = openCallUserCase(OpenCallUserCase.Params(roomId))) {
        is Result.Success -> {
          when(result.data) {
            OpenCallUserCase.ResultType.MEETING_ALREADY_ONGOING -> _openOngoingMeetingEvent.value = Event(Unit)
            OpenCallUserCase.ResultType.MEETING_START -> _openMeetingEvent.value = Event(roomId)
            else -> {}
          }
        }
        is Result.Failure -> {
          Timber.e("deleteFirebaseToken failure ${result.exception}")
          // A non-empty exception message is shown as is. Otherwise, the fixed
          // error_starting_meeting string is used.
          if (result.exception?.message?.isNotEmpty() == true) {
            _snackbarStringText.value = Event(result.exception!!.message!!)
          } else {
            _snackbarText.value = Event(R.string.error_starting_meeting)
          }
        }
      }
    }
  }

  fun copyVirtualRoomLink() {
    // This copies whatever roomLink holds, which may be the not_sent text. It falls back to a
    // generic error only before the first room emission.
    if (!roomLink.isNullOrEmpty()) {
      roomLink!!.copyToClipboard(ChatsApplication.context)
    } else {
      _snackbarText.value = Event(R.string.error_generic)
    }
  }

  fun resetVirtualRoomLink() {

  }

  fun addModerator() {
    // Only raises the event; the observer opens the user list.
    _openUsersListEvent.value = Event(Unit)
  }

  fun deleteVirtualRoom() {
    viewModelScope.launch {
      // Success dismisses the screen and failure shows a generic error. Any other result is
      // ignored.
      when (chatsRepository.deleteRoom(roomId)) {
        is Result.Success -> _dismissEvent.value = Event(Unit)
        is Result.Failure -> _snackbarText.value = Event(R.string.error_generic)
        else -> {}
      }
    }
  }

  fun openMemberAction(memberId: String) {
    // Only an owner may open actions, and never for their own id. Before the room loads the flag
    // is false, so the call is ignored.
    if (memberId != preferencesDao.userUUID && currentUserIsOwner.value == true) _openMemberActionsEvent.value = Event(memberId)
  }

  fun getMembersIds() : Array<String>?{
    // Returns only the owners' ids from the current model, or null if no model has been built yet.
    return uiModel.value?.owners?.map { member -> member.userId }?.toTypedArray()
  }
}
