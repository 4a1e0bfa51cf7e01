/*
 * Drives a screen that either creates a group room or edits an existing one, chosen by the
 * "actionType" saved-state argument. The constructor reads the room id and any preselected GalUser
 * members from SavedStateHandle and loads the room from RoomDao. It seeds three LiveData sources
 * (avatar, pending image, member list), which a MediatorLiveData folds into one
 * RoomCreateEditFragmentUI. Screen callbacks update those sources or the UI model directly.
 * performDoneAction validates the input and launches createGroup or saveChanges, which call
 * ChatsRepository and report back through one-shot Event LiveData.
 */
package com.jalretia.chats.screens.roomcreateedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Event
import com.jalretia.chats.components.chatsavatar.AvatarView.ItemUI
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.requests.ImageUpdate
import com.jalretia.chats.data.models.requests.RoomCreateGroup
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import com.jalretia.chats.data.models.requests.RoomUpdate
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.data.services.session.SessionService
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.screens.roomdetails.MembersListItemUI
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

class RoomCreateEditViewModel @Inject constructor(
  roomDao: RoomDao,
  private val preferencesDao: PreferencesDao,
  private val chatsRepository: ChatsRepository,
  private val userDao: UserDao,
  sessionService: SessionService,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Falls back to CREATE_GROUP when the argument is absent.
   */
  var action: ActionType = savedStateHandle.get<ActionType>("actionType")
      ?: ActionType.CREATE_GROUP

  /**
   * Reassigned in createGroup with the id the server returns, so the following image upload and
   * roomCreatedEvent use the new room.
   */
  private var roomId: String = savedStateHandle.get<String>("roomId") ?: ""

  /**
   * Read once at construction; saveChanges, canRemoveImage and roomMemberToRoomMemberCreation
   * compare against this snapshot, and it is not reloaded after saving.
   */
  private var room = roomDao.get(roomId)

  /**
   * These users join as non-owner members and also serve as the fallback source for member rows
   * when UserDao has no matching user.
   */
  private val galMembers = savedStateHandle.get<Array<GalUser>>("galMembers")?.toList()
      ?: listOf()

  private val _avatarView = MutableLiveData<ItemUI?>(null)
  private val _imageUpdate = MutableLiveData<ImageUpdate?>(null)
  /**
   * The list inside is mutated in place by addAll and by setMemberOwner; such changes do not make
   * LiveData emit, so callers push the result into uiModel themselves.
   */
  private val _members = MutableLiveData<MutableList<RoomMemberCreation>>(mutableListOf())
  private val _uiModel = MediatorLiveData<RoomCreateEditFragmentUI>(null)
  val uiModel: LiveData<RoomCreateEditFragmentUI> = _uiModel
  val members: LiveData<MutableList<RoomMemberCreation>>
    get() = _members

  private val _snackbarText = MutableLiveData<Event<Int>>()
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  private val _openImagePickerActionsEvent = MutableLiveData<Event<Unit>>()
  val openImagePickerActionsEvent: LiveData<Event<Unit>>
    get() = _openImagePickerActionsEvent

  private val _roomUpdatedEvent = MutableLiveData<Event<Unit>>()
  val roomUpdatedEvent: LiveData<Event<Unit>>
    get() = _roomUpdatedEvent

  private val _roomCreatedEvent = MutableLiveData<Event<String>>()
  val roomCreatedEvent: LiveData<Event<String>>
    get() = _roomCreatedEvent

  private val isConnected = sessionService.connected

  init {
    // MediatorLiveData only observes its sources while it has an active observer, so these
    // callbacks run once the screen observes uiModel and copy the current source values onto the
    // model built at the end of init.
    _uiModel.addSource(_avatarView) {
      _uiModel.value = _uiModel.value?.copy(avatarItem = _avatarView.value)
    }
    _uiModel.addSource(_imageUpdate) {
      _uiModel.value = _uiModel.value?.copy(imageUpdate = _imageUpdate.value)
    }
    _uiModel.addSource(_members) {
      // mapNotNull drops members that are found neither in UserDao nor among galMembers.
      _uiModel.value = _uiModel.value?.copy(memberItems = _members.value?.mapNotNull {
        it.toMembersListItemUI()
      } ?: mutableListOf())
    }

    // An existing room supplies its own avatar; a new group gets a placeholder with a random
    // identifier and empty text, which changeImageByName fills later.
    _avatarView.value = if (room != null) {
      ItemUI.fromRoom(
        room = room!!,
        currentUserId = preferencesDao.userUUID,
      )
    } else {
      ItemUI(
        identifier = UUID.randomUUID().toString(),
        text = "",
        cornerType = ItemUI.CornerType.ROUNDED_SQUARE,
        imageEndpoint = null,
        cacheId = null,
      )
    }

    // Room members keep their owner flag; GalUser entries are appended after them as non-owners.
    _members.value?.addAll(roomMemberToRoomMemberCreation())
    _members.value?.addAll(galMembers.map { RoomMemberCreation(it.id, false) })

    // membersSubtitle is formatted once from the starting count: 3 room members plus 2 GalUsers
    // give 5. memberItems starts empty and is filled by the _members source when observation
    // begins.
    _uiModel.value = RoomCreateEditFragmentUI(
      avatarItem = _avatarView.value,
      imageUpdate = _imageUpdate.value,
      name = room?.name ?: "",
      description = room?.description ?: "",
      membersSubtitle = String.format(
        ChatsApplication.context.getString(R.string.x_members),
        _members.value?.size ?: 0,
      ),
      memberItems = emptyList(),
    )
  }

  /**
   * Members without a user are skipped through the labelled return. A new list is built on each
   * call, so saveChanges can flip its flags without touching _members.
   */
  private fun roomMemberToRoomMemberCreation() =
      room?.members
          ?.mapNotNull { RoomMemberCreation(userId = it.user?.id ?: return@mapNotNull null, it.owner) }
          ?.toMutableList()
          ?: mutableListOf()

  /**
   * When editing, a picture already stored on the room can be removed; otherwise removal is only
   * offered for a pending new image.
   */
  fun canRemoveImage(): Boolean {
    return if (action == ActionType.EDIT_GROUP && room?.pictureUpdatedAt != null) {
      true
    } else {
      _imageUpdate.value != null
    }
  }

  fun setupNewImage(newImage: ImageUpdate?) {
    _imageUpdate.value = newImage
  }

  fun changeImageByName(name: String) {
    _avatarView.value = _avatarView.value?.copy(text = name)
  }

  /**
   * Trimming turns a whitespace-only name into an empty one, which performDoneAction rejects.
   */
  fun setName(name: String) {
    _uiModel.value = _uiModel.value?.copy(name = name.trim())
  }

  fun setDescription(description: String) {
    _uiModel.value = _uiModel.value?.copy(
      description = description.trim(),
    )
  }

  /**
   * Flips the flag on each entry with this id, so a second call restores it. memberItems is
   * rebuilt here because the in-place change does not re-emit _members.
   */
  fun setMemberOwner(userId: String) {
    _members.value?.forEach {
      if (it.userId == userId) {
        it.owner = !it.owner
      }
    }
    _uiModel.value = _uiModel.value?.copy(
      memberItems = _members.value!!.mapNotNull { it.toMembersListItemUI() }
    )
  }

  fun performDoneAction() {
    // The session's StateFlow always holds the current connection state.
    if (!isConnected.value) {
      _snackbarText.value = Event(R.string.error_internet_connection_warning)
      return
    }
    // Checks run in order (connection, then name, then members), and the first failure shows its
    // snackbar and stops.
    val name = _uiModel.value?.name
    val description = _uiModel.value?.description
    val members = _members.value
    if (name.isNullOrEmpty()) {
      _snackbarText.value = Event(R.string.name_cannot_be_empty)
      return
    }
    if (members.isNullOrEmpty()) {
      _snackbarText.value = Event(R.string.members_cannot_be_empty)
      return
    }
    when (action) {
      ActionType.CREATE_GROUP -> createGroup(name, description, members)
      ActionType.EDIT_GROUP -> saveChanges(name, description, members)
    }
  }

  private fun saveChanges(
    name: String,
    description: String?,
    members: MutableList<RoomMemberCreation>
  ) {
    // Up to three repository calls run in sequence; a failure in one shows a snackbar but does not
    // skip the later steps.
    viewModelScope.launch {
      _uiModel.value = _uiModel.value?.copy(progressVisible = true)
      // updateRoom is called only when the name or description differs from the loaded room; a
      // null description is sent as an empty string.
      if (room?.name != name || room?.description != description) {
        val result = chatsRepository.updateRoom(
          id = roomId,
          roomUpdate = RoomUpdate(
            name = name,
            description = description ?: "",
          ),
        )
        when (result) {
          is Result.Success -> _roomUpdatedEvent.value = Event(Unit)
          is Result.Failure -> _snackbarText.value = Event(R.string.error_generic_try_again)
        }
      }

      if (_imageUpdate.value != null) {
        // A successful upload fires roomCreatedEvent carrying the existing room id.
        when (chatsRepository.uploadRoomImage(roomId, _imageUpdate.value!!)) {
          is Result.Success -> _roomCreatedEvent.value = Event(roomId)
          is Result.Failure -> _snackbarText.value = Event(R.string.error_upload_room_image)
        }
      }

      // Current members whose owner flag was changed, switched to the new flag
      val membersUpdate = roomMemberToRoomMemberCreation().filter { o ->
        members.any { n -> n.userId == o.userId && n.owner != o.owner }
      }.onEach { m -> m.owner = !m.owner }

      // Example: room member A is stored with owner=false and the screen list has A with
      // owner=true, so A is sent with owner=true. With no such changes the progress flag is
      // cleared and the coroutine ends here.
      if (membersUpdate.isEmpty()) {
        _uiModel.value = _uiModel.value?.copy(progressVisible = false)
        return@launch
      }

      when (chatsRepository.setOwners(roomId, membersUpdate)) {
        is Result.Success ->
          _roomCreatedEvent.value = Event(roomId)

        is Result.Failure ->
          _snackbarText.value = Event(R.string.error_update_room_member)
      }
      _uiModel.value = _uiModel.value?.copy(progressVisible = false)
    }
  }

  private fun createGroup(
    name: String,
    description: String?,
    members: MutableList<RoomMemberCreation>
  ) {
    viewModelScope.launch {
      _uiModel.value = _uiModel.value?.copy(progressVisible = true)
      // Null when creation failed, in which case roomId keeps its previous value.
      val id = createGroupRoom(name, description, members)
      if (id != null) {
        roomId = id
      }
      val imageUpdate = _imageUpdate.value

      // The image is uploaded only after the room exists, because the upload needs the new id.
      if (id != null && imageUpdate != null) {
        when (chatsRepository.uploadRoomImage(roomId, imageUpdate)) {
          is Result.Success -> {
            _roomCreatedEvent.value = Event(roomId)
            _uiModel.value = _uiModel.value?.copy(progressVisible = false)
          }

          is Result.Failure -> {
            _snackbarText.value = Event(R.string.error_upload_room_image)
            _uiModel.value = _uiModel.value?.copy(progressVisible = false)
          }
        }
      } else {
        // This branch also runs when createGroupRoom failed. roomCreatedEvent then does not fire,
        // and only the loading flag is cleared.
        if (id != null) _roomCreatedEvent.value = Event(roomId)
        _uiModel.value = _uiModel.value?.copy(progressVisible = false)
      }
    }
  }

  private suspend fun createGroupRoom(
    name: String,
    description: String?,
    members: MutableList<RoomMemberCreation>
  ): String? {
    // On failure the snackbar is set and control falls through to return null.
    when (val result = chatsRepository.createGroupRoom(
      RoomCreateGroup(
        name = name,
        description = description,
        members = members,
      )
    )) {
      is Result.Success -> return result.data.id
      is Result.Failure -> _snackbarText.value = Event(R.string.error_create_group)
    }
    return null
  }

  fun openImagePicker() {
    _openImagePickerActionsEvent.value = Event(Unit)
  }

  /**
   * The pending image and the avatar's image fields are cleared locally in both modes. A
   * server-side delete runs only when editing a room that has a stored picture.
   */
  fun removeImage() {
    _imageUpdate.value = null
    _avatarView.value = _avatarView.value?.copy(
      imageEndpoint = null,
      cacheId = null,
    )

    if (action == ActionType.EDIT_GROUP && room?.pictureUpdatedAt != null) {
      viewModelScope.launch {
        val result = chatsRepository.deleteRoomImage(roomId)
        when (result) {
          is Result.Success -> _snackbarText.value = Event(R.string.image_remove_success)
          is Result.Failure -> _snackbarText.value = Event(R.string.error_generic_try_again)
        }
      }
    }
  }

  /**
   * UserDao is checked first, then galMembers; if neither has the id, null is returned and the row
   * is dropped.
   */
  private fun RoomMemberCreation.toMembersListItemUI(): MembersListItemUI? {
    val user = userDao.get(userId)
    if (user == null) {
      return galMembers.find { it.id == userId }?.toMembersListItemUI(owner)
    }

    val name = user.getDisplayName(
      evaluateCurrentUser = true,
      currentUserId = preferencesDao.userUUID,
    )
    // The fourth argument is true when the display name differs from the user's email.
    return MembersListItemUI(
      user.id,
      name,
      null,
      name != user.email,
      user.email,
      ItemUI.fromUser(user),
      user.isOnline(preferencesDao.canSeeUsersPresence),
      owner,
      true,
    )
  }

  /**
   * Rows built from GalUser always pass false for presence, and owner defaults to false unless the
   * caller supplies it.
   */
  private fun GalUser.toMembersListItemUI(isOwner: Boolean = false) =
      MembersListItemUI(
        id,
        fullName,
        null,
        fullName != email,
        email,
        ItemUI.fromGalUser(this, preferencesDao.server),
        false,
        isOwner,
        true,
      )

  enum class ActionType {
    CREATE_GROUP, EDIT_GROUP
  }
}
