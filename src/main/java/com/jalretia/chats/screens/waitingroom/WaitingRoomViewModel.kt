/*
 * Backs the waiting-room screen. It takes the room id from saved state, loads the room and current
 * user from local DAOs during construction, and publishes a WaitingRoomItemUI along with one-shot
 * Events for navigation and snackbar text. The camera and microphone methods replace the model
 * through copy(), so they leave it unchanged while it is still null. openMeeting passes the
 * model's current choices to StartCallUseCase and emits openMeetingEvent only on success.
 */
package com.jalretia.chats.screens.waitingroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Enums
import com.jalretia.chats.common.Event
import com.jalretia.chats.components.chatsavatar.AvatarView
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.domain.usecases.call.StartCallUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class WaitingRoomViewModel @Inject constructor(
    private val roomDao: RoomDao,
    private val userDao: UserDao,
    private val preferencesDao: PreferencesDao,
    private val startCallUseCase: StartCallUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read straight from the handle instead of through WaitingRoomFragmentArgs, so a missing key
     * yields null rather than an exception; init handles null and empty.
     */
    private val roomId: String? = savedStateHandle.get<String>("roomId")

    /**
     * Stays null if the room id is empty or either DB lookup fails, which blocks openMeeting.
     */
    private val _uiModel = MutableLiveData<WaitingRoomItemUI?>(null)
    val uiModel: LiveData<WaitingRoomItemUI?> = _uiModel

    private val _openMeetingEvent = MutableLiveData<Event<Unit>>()
    val openMeetingEvent: LiveData<Event<Unit>> = _openMeetingEvent

    private val _popBackEvent = MutableLiveData<Event<Unit>>()
    val popBackEvent: LiveData<Event<Unit>> = _popBackEvent

    private val _snackbarText = MutableLiveData<Event<Int>>()
    val snackbarText: LiveData<Event<Int>> = _snackbarText

    init {
        // The DAO reads in setupValue are plain calls, so they run synchronously while the view
        // model is being built.
        if (!roomId.isNullOrEmpty()) {
            setupValue()
        } else {
            Timber.e("roomId is empty")
            _snackbarText.value = Event(R.string.error_starting_meeting)
        }
    }

    private fun setupValue() {
        // roomId is non-null here because init calls this only after its isNullOrEmpty check.
        val room = roomDao.get(roomId!!)
        val user = userDao.get(preferencesDao.userUUID)

        // A missing user or room closes the screen through popBackEvent instead of publishing a
        // model.
        if (user == null || room == null) {
            Timber.e("currentUser or room not exist in DB. currentUser $user, room $room")
            _popBackEvent.value = Event(Unit)
            return
        }

        val userName = user.getDisplayName()
        // Both strings format the room's display name as seen by the current user. One-to-one
        // rooms use the start wording; group and temporary rooms use the participate wording.
        val meetingTitle = when (room.roomType) {
            Room.Type.ONE_TO_ONE -> String.format(
                ChatsApplication.context.getString(
                    R.string.start_one_to_one_meeting
                ),
                room.getDisplayName(preferencesDao.userUUID)
            )
            Room.Type.GROUP, Room.Type.TEMPORARY -> String.format(
                ChatsApplication.context.getString(
                    R.string.participate_to_meeting
                ),
                room.getDisplayName(preferencesDao.userUUID)
            )
        }
        // The initial camera, lens and microphone states come from the preferences stored for
        // meeting start.
        _uiModel.value = WaitingRoomItemUI(
            meetingTitle,
            AvatarView.ItemUI.fromUser(user),
            userName,
            user.isGuest(),
            preferencesDao.cameraEnabledAtMeetingStart,
            preferencesDao.cameraOrientationAtMeetingStart,
            preferencesDao.microphoneEnabledAtMeetingStart
        )
    }

    fun onBackAction() {
        _popBackEvent.value = Event(Unit)
    }

    fun toggleCamera(permissionGranted: Boolean) {
        // Without permission the camera is forced off and a snackbar asks for access; otherwise
        // the flag flips, e.g. enabled becomes disabled.
        if (!permissionGranted) {
            _snackbarText.value = Event(R.string.allow_camera_usage)
            _uiModel.value = uiModel.value?.copy(cameraEnable = false)
            return
        }
        // The false fallback only applies when the model is null, and then the copy below also
        // yields null.
        val cameraEnable = _uiModel.value?.cameraEnable ?: false
        _uiModel.value = _uiModel.value?.copy(cameraEnable = !cameraEnable)
    }

    fun selectCamera(permissionGranted: Boolean) {
        if (!permissionGranted) {
            _snackbarText.value = Event(R.string.allow_camera_usage)
            return
        }
        // Switch to the first camera that differs from the current one
        val camera = Enums.Camera.values().filter { it != _uiModel.value?.cameraLens }.first()
        // The lens is chosen even when the model is null, but the null-safe copy then discards it;
        // first() throws if the enum has no value other than the current one.
        _uiModel.value = _uiModel.value?.copy(cameraLens = camera)
    }

    fun toggleMicrophone(permissionGranted: Boolean) {
        // Mirrors toggleCamera: a denied permission forces the microphone off and shows a
        // snackbar; otherwise the flag flips.
        if (!permissionGranted) {
            _snackbarText.value = Event(R.string.allow_microphone_usage)
            _uiModel.value = uiModel.value?.copy(microphoneEnabled = false)
            return
        }
        val micEnable = _uiModel.value?.microphoneEnabled ?: false
        _uiModel.value = _uiModel.value?.copy(microphoneEnabled = !micEnable)
    }

    /**
     * Hanging up in the waiting room behaves exactly like going back.
     */
    fun onHangUp() {
        onBackAction()
    }

    fun openMeeting() {
        // This check is what makes the !! reads of roomId and the model inside the coroutine hold.
        if (roomId.isNullOrEmpty() || (_uiModel.value == null)) {
            _snackbarText.value = Event(R.string.error_starting_meeting)
            return
        }

        viewModelScope.launch {
            // The call settings are read from the model as it stands when this line runs, not as
            // it was when the screen opened.
            val result = startCallUseCase(
                StartCallUseCase.Params(
                    roomId = roomId!!,
                    microphoneEnabled = _uiModel.value!!.microphoneEnabled,
                    webcamEnabled = _uiModel.value!!.cameraEnable,
                    webcamOrientation = _uiModel.value!!.cameraLens
                ),
                viewModelScope.coroutineContext
            )
            // Any Result that is neither Success nor Failure emits no event.
            if (result is Result.Success) {
                _openMeetingEvent.value = Event(Unit)
            } else if (result is Result.Failure) {
                _snackbarText.value = Event(R.string.error_starting_meeting)
            }
        }
    }

}
