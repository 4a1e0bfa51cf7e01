/*
 * A view model for the actions that can be taken on one member of a chat room. It reads the room
 * and user ids from saved state, loads the room from the local DAO and picks the member whose user
 * id matches. It then decides in init which buttons to show, granting them only when the current
 * user owns the room. Each action calls the repository or DAO and reports back through one-shot
 * events: dismiss on success, a generic error snackbar on failure, or navigation to a private
 * chat.
 */
package com.jalretia.chats.screens.memberactions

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
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class MemberActionsViewModel @Inject constructor(
  private val roomDao: RoomDao,
  private val preferencesDao: PreferencesDao,
  private val chatsRepository: ChatsRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Set to true at the start of each repository coroutine and reset after its result is handled;
   * setOwner and removeMember return early while it is true.
   */
  private var waitingForResponse = false

  val roomId: String = savedStateHandle["roomId"] ?: ""
  val room: RealmObjectLiveData<Room> =
    roomId.let { roomDao[it]!!.asLiveData() }
  /**
   * Throws if the room is not loaded or no member's user id equals the saved userId, so both must
   * exist before this view model is created.
   */
  val member: RoomMember = room.value!!.members
    .first { it.user?.id == savedStateHandle.get<String?>("userId") }

  private val _uiModel: MutableLiveData<MemberActionsItemUI?> = MutableLiveData(null)
  val uiModel: LiveData<MemberActionsItemUI?> = _uiModel
  private val _dismissEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
  val dismissEvent: LiveData<Event<Unit>> = _dismissEvent

  private val _gotoPrivateChatByRoomIdEvent: MutableLiveData<Event<String>> = MutableLiveData()
  val gotoPrivateChatByRoomIdEvent: LiveData<Event<String>> = _gotoPrivateChatByRoomIdEvent
  private val _gotoPrivateChatByUserIdEvent: MutableLiveData<Event<String>> = MutableLiveData()
  val gotoPrivateChatByUserIdEvent: LiveData<Event<String>> = _gotoPrivateChatByUserIdEvent
  private val _snackbarText: MutableLiveData<Event<Int>> = MutableLiveData()
  val snackbarText: LiveData<Event<Int>> = _snackbarText
  private val _showRemoveMemberAlertEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
  val showRemoveMemberAlertEvent: LiveData<Event<Unit>> = _showRemoveMemberAlertEvent

  init {
    val showAdminButton: Boolean
    val showUnAdminButton: Boolean
    val showRemoveMemberButton: Boolean
    val showPrivateChatButton: Boolean
    // Only the room owner gets any button; everyone else gets all four hidden. Example: an owner
    // viewing another non-guest owner in a temporary room gets admin false, un-admin false, remove
    // false and private chat true.
    if (room.value!!.isOwner(preferencesDao.userUUID)) {
      val isTemporaryRoom = room.value!!.roomType == Room.Type.TEMPORARY
      val isGuest = member.user?.isGuest() ?: false
      showAdminButton = !member.owner && !isGuest
      showUnAdminButton = !isTemporaryRoom && member.owner && !isGuest
      showRemoveMemberButton = !isTemporaryRoom
      showPrivateChatButton = !isGuest
    } else {
      showAdminButton = false
      showUnAdminButton = false
      showRemoveMemberButton = false
      showPrivateChatButton = false
    }

    // When the member has no user, no UI model is published and uiModel stays null.
    member.user?.let { nnMember ->
      val uiModel = MemberActionsItemUI(
        AvatarView.ItemUI.fromUser(nnMember),
        nnMember.getDisplayName(),
        if (nnMember.isGuest()) R.string.dot_and_guest else null,
        showAdminButton,
        showUnAdminButton,
        showRemoveMemberButton,
        showPrivateChatButton
      )
      _uiModel.value = uiModel
    }
  }

  fun setOwner(owner: Boolean) {
    if (waitingForResponse) return
    viewModelScope.launch {
      waitingForResponse = true
      // Any result other than Success shows the generic error snackbar and leaves the sheet open.
      when (chatsRepository.setOwner(roomId, member.user!!.id, owner)) {
        is Result.Success -> {
          _dismissEvent.value = Event(Unit)
        }

        else -> {
          _snackbarText.value = Event(R.string.error_generic)
        }
      }
      waitingForResponse = false
    }
  }

  fun removeMember() {
    if (waitingForResponse) return
    // With the preference on, only the alert event fires and no request is sent from here.
    if (preferencesDao.showAlertForRemoveMember) {
      _showRemoveMemberAlertEvent.value = Event(Unit)
    } else {
      removeMemberRequest()
    }
  }

  /**
   * Sends the removal without consulting the alert preference; removeMember calls it directly when
   * that preference is off.
   */
  internal fun removeMemberRequest() {
    viewModelScope.launch {
      waitingForResponse = true
      when (chatsRepository.removeMember(roomId, member.user!!.id)) {
        is Result.Success -> {
          _dismissEvent.value = Event(Unit)
        }

        else -> {
          _snackbarText.value = Event(R.string.error_generic)
        }
      }
      waitingForResponse = false
    }
  }


  fun gotoPrivateChat() {
    try {
      val singleRoomId = member.user?.id ?: error("fromUserId ${member.user?.id} is nullOrEmpty")
      // If a one-to-one room with this user already exists, navigation uses its room id; otherwise
      // it falls back to the user id.
      val singleRoom = roomDao.getSingleRoom(singleRoomId)
      val roomId = singleRoom?.id
      if (roomId == null) {
        _gotoPrivateChatByUserIdEvent.value = Event(singleRoomId)
      } else {
        _gotoPrivateChatByRoomIdEvent.value = Event(roomId)
      }
    } catch (exception: Exception) {
      Timber.e(exception.message)
      _snackbarText.value = Event(R.string.error_generic)
    }
  }
}
