/*
 * Backs a room details screen by reading the room once from the local DAO at construction for
 * synchronous checks, while a repository flow collected in init rebuilds a RoomDetailsUI whenever
 * the room changes. User actions either post one-shot Event values through private MutableLiveData
 * sources exposed as read-only LiveData, or launch coroutines on viewModelScope that call
 * ChatsRepository and report failures as snackbar string resources. Preferences supply the current
 * user's id, the server, the member limit and whether leave or delete confirmations are shown
 * first. Both roomDao.get(roomId) and room.value are force-unwrapped during construction, so a
 * room that cannot be read throws there.
 */
package com.jalretia.chats.screens.roomdetails

import android.content.Context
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
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.domain.repositories.RoomsRepository
import com.jalretia.chats.extensions.asLiveData
import com.jalretia.chats.extensions.copyToClipboard
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class RoomDetailsViewModel @Inject constructor(
  @ApplicationContext context: Context,
  val roomDao: RoomDao,
  private val preferencesDao: PreferencesDao,
  private val chatsRepository: ChatsRepository,
  private val roomsRepository: RoomsRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * A missing argument falls back to an empty id instead of throwing here, leaving the DAO lookup
   * on the next line to decide the outcome.
   */
  val roomId = savedStateHandle.get<String>("roomId") ?: ""
  val room = roomDao.get(roomId)!!.asLiveData()

  /**
   * Captured once at construction; it is null when no member of the room matches the stored user
   * id.
   */
  val currentUser = room.value!!.getCurrentMember(preferencesDao.userUUID)?.asLiveData()
  /**
   * Only one-to-one rooms get a value, taken from the first member other than the current user;
   * every other room type, or a room with no other member, leaves it null.
   */
  val user: RealmObjectLiveData<User>? =
    if (room.value!!.roomType == Room.Type.ONE_TO_ONE) {
      room.value!!.getOtherMembers(preferencesDao.userUUID).firstOrNull()?.user?.asLiveData()
    } else {
      null
    }
  /**
   * Each event pair keeps its mutable source private so only this class posts to it, while the
   * screen observes the read-only view.
   */
  private val _openLinkActionsEvent = MutableLiveData<Event<Unit>>()
  val openLinkActionsEvent: LiveData<Event<Unit>> = _openLinkActionsEvent

  private val _openUsersListEvent = MutableLiveData<Event<Unit>>()
  val openUsersListEvent: LiveData<Event<Unit>> = _openUsersListEvent

  private val _openMemberActionsEvent = MutableLiveData<Event<String>>()
  val openMemberActionsEvent: LiveData<Event<String>> = _openMemberActionsEvent

  private val _gotoPrivateChatByUserIdEvent = MutableLiveData<Event<String>>()
  val gotoPrivateChatByUserIdEvent: LiveData<Event<String>> = _gotoPrivateChatByUserIdEvent

  private val _snackbarText = MutableLiveData<Event<Int>>()
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  private val _showClearHistoryAlertEvent = MutableLiveData<Event<Unit>>()
  val showClearHistoryAlertEvent: LiveData<Event<Unit>> = _showClearHistoryAlertEvent

  private val _showLeaveRoomAlertEvent = MutableLiveData<Event<Unit>>()
  val showLeaveRoomAlertEvent: LiveData<Event<Unit>> = _showLeaveRoomAlertEvent

  private val _showDeleteRoomAlertEvent = MutableLiveData<Event<Unit>>()
  val showDeleteRoomAlertEvent: LiveData<Event<Unit>> = _showDeleteRoomAlertEvent

  private val _popToRootEvent = MutableLiveData<Event<Unit>>()
  val popToRootEvent: LiveData<Event<Unit>> = _popToRootEvent

  private val _uiModel = MutableLiveData<RoomDetailsUI?>(null)
  val uiModel: LiveData<RoomDetailsUI?> = _uiModel

  fun openLinkActions() {
    _openLinkActionsEvent.value = Event(Unit)
  }

  fun openUsersList() {
    // The users list opens only while the member count is below maxGroupMembers; with a limit of
    // 10, a room of 9 members opens it and a room of 10 shows the limit snackbar.
    if (room.value!!.members.size < preferencesDao.maxGroupMembers) {
      _openUsersListEvent.value = Event(Unit)
    } else {
      _snackbarText.value = Event(R.string.users_limit_reached_info)
    }
  }

  fun openMemberActions(userId: String) {
    // Tapping your own entry does nothing.
    if (userId == preferencesDao.userUUID) return
    // Only owners get member actions for the tapped user; anyone else, including when currentUser
    // or its value is null, is routed to a private chat instead.
    if (currentUser != null && currentUser?.value?.owner == true) {
      _openMemberActionsEvent.value = Event(userId)
    } else {
      gotoPrivateChat(userId)
    }
  }

  /**
   * Posts the tapped user's id for the screen to open a private chat, logging and showing a
   * generic error if posting throws.
   */
  private fun gotoPrivateChat(userId: String) {
    try {
      _gotoPrivateChatByUserIdEvent.value = Event(userId)
    } catch (e: Exception) {
      Timber.e(e.message)
      _snackbarText.value = Event(R.string.error_generic)
    }
  }

  /**
   * Recomputed on every read from the DAO-backed room; members without a user are dropped, so the
   * array can be shorter than the member list.
   */
  val membersIds: Array<String>
    get() = room.value!!.members.mapNotNull { it.user?.id }.toTypedArray()

  fun copyMeetingRoomLink(context: Context?) {
    // A missing link shows a generic error, while a null context silently skips the copy.
    val meetingRoomLinkValue =
      room.value!!.getMeetingRoomLink(preferencesDao.server)
    if (meetingRoomLinkValue != null) {
      context?.let { meetingRoomLinkValue.copyToClipboard(it) }
    } else {
      _snackbarText.value = Event(R.string.error_generic)
    }
  }

  /**
   * Only a failure is reported; success posts nothing from here.
   */
  fun resetLink() {
    viewModelScope.launch {
      when (val result =
        chatsRepository.resetRoomHash(roomId)) {
        is Result.Failure -> {
          _snackbarText.value = Event(R.string.error_generic)
        }
        else -> Unit
      }
    }
  }

  fun muteUnmute(notificationEnable: Boolean) {
    val muted = !notificationEnable
    // Skips the request when the stored muted flag already matches; notificationEnable false gives
    // muted true, so an already muted room returns early, while a null userSettings or flag always
    // sends the request.
    room.value!!.userSettings?.muted
      ?.takeIf { it == muted }
      ?.let { return }

    viewModelScope.launch {
      val result = chatsRepository.muteUnmuteRoom(roomId, muted)
      when (result) {
        is Result.Failure -> _snackbarText.value = Event(R.string.error_generic)
        is Result.Success -> {}
      }
    }
  }

  fun deleteRoom() {
    // With the confirmation preference on, the alert is shown and the public deleteRoomRequest is
    // left to run after confirming; otherwise the room is deleted at once.
    if (preferencesDao.showAlertToDeleteGroup) {
      _showDeleteRoomAlertEvent.value = Event(Unit)
    } else {
      deleteRoomRequest()
    }
  }

  fun deleteRoomRequest() {
    viewModelScope.launch {
      val result = chatsRepository.deleteRoom(roomId)
      when (result) {
        is Result.Failure -> _snackbarText.value = Event(R.string.error_generic)
        is Result.Success -> {}
      }
    }
  }

  fun leaveRoom() {
    // Same pattern as deleteRoom: alert first when the preference is set, otherwise remove the
    // current user straight away.
    if (preferencesDao.showAlertToLeaveGroup) {
      _showLeaveRoomAlertEvent.value = Event(Unit)
    } else {
      leaveRoomRequest()
    }
  }

  fun leaveRoomRequest() {
    viewModelScope.launch {
      val result = chatsRepository.removeMember(roomId, preferencesDao.userUUID)
      when (result) {
        is Result.Failure -> _snackbarText.value = Event(R.string.error_generic)
        is Result.Success -> {}
      }
    }
  }

  fun showClearRoomHistoryAlert() {
    _showClearHistoryAlertEvent.value = Event(Unit)
  }

  fun clearRoomHistory() {
    viewModelScope.launch {
      // Both outcomes post a snackbar, a success message or the generic error.
      _snackbarText.value = when (chatsRepository.clearRoomHistory(roomId)) {
        is Result.Success -> Event(R.string.history_cleared_success_msg)
        is Result.Failure -> Event(R.string.error_generic)
      }
    }
  }

  init {
    viewModelScope.launch {
      // Collects for the lifetime of viewModelScope; a null flow collects nothing, and a null
      // emission posts popToRoot but keeps collecting later values.
      roomsRepository.getRoom(roomId)?.collect { room ->
        if (room == null) {
          _popToRootEvent.value = Event(Unit)
          return@collect
        }

        val roomName = room.name
        val colorAndInitials = AvatarView.ItemUI.fromRoomDomain(room, preferencesDao.userUUID)
        val isGroupOrTemporary =
          room.type == Room.Type.GROUP || room.type == Room.Type.TEMPORARY
        val isOneToOne = room.type == Room.Type.ONE_TO_ONE
        // The email becomes the subtitle only when it differs from the display name, and guests
        // get the guest label.
        val members = room.members.map {
          MembersListItemUI(
            userId = it.user.id,
            title = it.user.displayName,
            titleLabelValue = if (it.user.isGuest) {
              R.string.dot_and_guest
            } else {
              null
            },
            subtitleIsVisible = it.user.displayName != it.user.email,
            subtitle = if (it.user.displayName != it.user.email) {
              it.user.email
            } else {
              null
            },
            avatarItem = AvatarView.ItemUI.fromUserDomain(it.user),
            onlinePresenceVisible = it.user.online,
            isOwner = it.isOwner,
            ownerOutlineVisible = false
          )
        }
        // A null or empty description falls back to the placeholder string, as do the email and
        // meeting link below.
        val descriptionValue = room.description?.takeIf { it.isNotEmpty() }
          ?: context.getString(R.string.no_conversation_description)
        // The first member who is not the current user; in a group this is just whichever such
        // member comes first.
        val otherUser = room.members.find { it.user.id != preferencesDao.userUUID }?.user
        val emailValue =
          otherUser?.email?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.not_sent)
        val status = otherUser?.status
        val meetingRoomLinkValue =
          room.meetingLink?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.not_sent)
        // Leave Group appears in groups only when some other member is an owner.
        val showLeaveGroup = room.type == Room.Type.GROUP &&
          room.members.any { it.user.id != preferencesDao.userUUID && it.isOwner }
        val ownerTemp: Boolean = room.members.any { it.user.id == preferencesDao.userUUID && it.isOwner }
        // True only for a group the current user owns, and it drives both the edit action and
        // add-member visibility.
        val isGroup = room.type == Room.Type.GROUP && ownerTemp

        // Delete is offered only to owners of groups; temporary and one-to-one rooms never show
        // it.
        val owner = when (room.type) {
          Room.Type.GROUP -> ownerTemp
          else -> false
        }
        // Holds true when the room is not muted, the same sense as the notificationEnabled value
        // that muteUnmute inverts back.
        val notificationsDisabled = !room.muted
        val canEditName = room.type == Room.Type.GROUP || room.type == Room.Type.TEMPORARY
        // Formats the member count into the x_members string, so a room with 3 members passes 3.
        val membersTitle =
          String.format(context.getString(R.string.x_members), room.members.size)
        val leaveGroup = isGroup

        _uiModel.value = RoomDetailsUI(
          roomTitle = roomName,
          roomAvatar = colorAndInitials,
          roomDetailsIsVisible = isGroupOrTemporary,
          roomDetails = descriptionValue,
          oneOnOneRoomDetailsIsVisible = isOneToOne,
          otherMemberEmail = emailValue,
          otherMemberStatusIsVisible = !status.isNullOrEmpty(),
          otherMemberStatus = status,
          notificationEnabled = notificationsDisabled,
          roomMeetingLink = meetingRoomLinkValue,
          roomDeleteIsVisible = owner,
          leaveGroupIsVisible = showLeaveGroup,
          roomMembersIsVisible = canEditName,
          roomMembersCounterText = membersTitle,
          addMemberIsVisible = leaveGroup,
          memberItems = members,
          editActionIsVisible = isGroup
        )
      }
    }
  }
}
