/*
 * Turns the repository's stream of virtual rooms into two adapter lists: every room, and only the
 * rooms whose meeting is active. It also keeps a single screen state object up to date from
 * session connectivity and the ongoing call. User actions on the screen are published as one-shot
 * Event values for the view to observe. The state object is created at the start of init, and
 * every writer copies it, so each flag change keeps the other flags.
 */
package com.jalretia.chats.screens.virtualroomslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jalretia.chats.R
import com.jalretia.chats.common.Event
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.services.session.SessionService
import com.jalretia.chats.domain.models.RoomDomain
import com.jalretia.chats.domain.models.call.Call
import com.jalretia.chats.domain.repositories.RoomsRepository
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase
import com.jalretia.chats.domain.usecases.call.OpenCallUserCase
import com.jalretia.chats.screens.virtualroomslist.adapter.ActiveVirtualRoomsListAdapterItemUI
import com.jalretia.chats.screens.virtualroomslist.adapter.VirtualRoomsListAdapterItemUI
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class VirtualRoomsListViewModel @Inject constructor(
  private val sessionService: SessionService,
  private val roomsRepository: RoomsRepository,
  private val getOngoingCallUseCase: GetOngoingCallUseCase,
  private val openCallUserCase: OpenCallUserCase,
) : ViewModel() {

  /**
   * Starts as null until init stores a fresh VirtualRoomsListItemUI, and every update reads it
   * with !!.
   */
  private val _uiModel: MutableLiveData<VirtualRoomsListItemUI> = MutableLiveData(null)
  val uiModel: LiveData<VirtualRoomsListItemUI> = _uiModel

  private val _openDetailsEvent = MutableLiveData<Event<String>>()
  val openDetailsEvent: LiveData<Event<String>> = _openDetailsEvent

  private val _openMeetingEvent = MutableLiveData<Event<String>>()
  val openMeetingEvent: LiveData<Event<String>> = _openMeetingEvent

  private val _openOngoingMeetingEvent = MutableLiveData<Event<Unit>>()
  val openOngoingMeetingEvent: LiveData<Event<Unit>> = _openOngoingMeetingEvent

  private val _snackbarText = MutableLiveData<Event<Int>>()
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  private val _snackbarStringText = MutableLiveData<Event<String>>()
  val snackbarStringText: LiveData<Event<String>> = _snackbarStringText

  private val _ongoingCall = MutableLiveData<Call?>()

  /**
   * The repository flow is collected only while this LiveData has an active observer; both
   * mediators below register it as their source.
   */
  private val virtualRooms: LiveData<List<RoomDomain>> =
    this.roomsRepository.getVirtualRooms().asLiveData(Dispatchers.Main)

  val roomItems: MediatorLiveData<List<VirtualRoomsListAdapterItemUI>> =
    MediatorLiveData<List<VirtualRoomsListAdapterItemUI>>().apply {
      // Rebuilds the list from the current rooms whenever they change
      fun update() {
        // Before the first emission this value is null, so the list stays null and the placeholder
        // is hidden, because null falls back to false.
        val items = virtualRooms.value?.map { it.toListItem() }
        value = items
        checkPlaceholderVisibility(items?.isEmpty())
      }
      addSource(virtualRooms) { update() }
    }

  val activeRoomItems: MediatorLiveData<List<ActiveVirtualRoomsListAdapterItemUI>> =
    MediatorLiveData<List<ActiveVirtualRoomsListAdapterItemUI>>().apply {
      // Keeps only rooms with an active meeting
      fun update() {
        // For example, room A with an active meeting, room B with an inactive meeting and room C
        // with no meeting give [A] and set activeRoomsIsVisible to true; a null or empty result
        // sets it to false.
        val items =
          virtualRooms.value?.mapNotNull { room ->
            return@mapNotNull if (room.meeting != null && room.meeting.active) room.toActiveListItem()
            else null
          }
        value = items
        if (!items.isNullOrEmpty()) {
          _uiModel.value = _uiModel.value!!.copy(activeRoomsIsVisible = true)
        } else {
          _uiModel.value = _uiModel.value!!.copy(activeRoomsIsVisible = false)
        }
      }
      addSource(virtualRooms) { update() }
    }

  /**
   * Maps null to false, so the placeholder shows only once an empty list has actually been
   * emitted.
   */
  fun checkPlaceholderVisibility(roomsIsEmpty: Boolean?) {
    _uiModel.value = _uiModel.value!!.copy(placeholderVisible = roomsIsEmpty ?: false)
  }

  /**
   * The argument value is stored as the flag unchanged, and null becomes false.
   */
  fun checkActiveRoomsIsVisible(activeRoomsIsEmpty: Boolean?) {
    _uiModel.value = _uiModel.value!!.copy(activeRoomsIsVisible = activeRoomsIsEmpty ?: false)
  }

  init {
    _uiModel.value = VirtualRoomsListItemUI()
    // This collector and the next one run in separate coroutines that are cancelled when the
    // ViewModel is cleared.
    viewModelScope.launch {
      sessionService.connected.collect { isConnected ->
        _uiModel.value = _uiModel.value!!.copy(networkConnectionState = isConnected)
      }
    }
    viewModelScope.launch {
      getOngoingCallUseCase().collect { call ->
        _uiModel.value = _uiModel.value!!.copy(ongoingMeetingBannerVisible = call != null)
        _ongoingCall.value = call
      }
    }
  }

  fun openVirtualRoomInfo(roomId: String) {
    _openDetailsEvent.value = Event(roomId)
  }

  /**
   * On success, MEETING_START opens the meeting for this room and MEETING_ALREADY_ONGOING opens
   * the call already in progress; on failure, an error snackbar is shown.
   */
  fun joinOnMeeting(roomId: String) {
    viewModelScope.launch {
      val res = openCallUserCase(OpenCallUserCase.Params(roomId))
      if (res is Result.Success) {
        when (res.data) {
          OpenCallUserCase.ResultType.MEETING_START -> _openMeetingEvent.value = Event(roomId)
          OpenCallUserCase.ResultType.MEETING_ALREADY_ONGOING -> {
            _openOngoingMeetingEvent.value = Event(Unit)
          }
        }
      } else if (res is Result.Failure) {
        Timber.e("deleteFirebaseToken failure ${res.exception}")
        // A missing exception or a blank message falls back to the string resource; otherwise the
        // exception's own text is shown.
        if (res.exception?.message.isNullOrEmpty())
          _snackbarText.value = Event(R.string.error_starting_meeting)
        else _snackbarStringText.value = Event(res.exception!!.message!!)
      }
    }
  }
}

fun RoomDomain.toListItem(): VirtualRoomsListAdapterItemUI {
  val item = VirtualRoomsListAdapterItemUI(
    roomId = id,
    name = name
  )
  return item
}


/**
 * The red dot mirrors meeting.active, which is always true for the rooms that activeRoomItems
 * passes to this function.
 */
fun RoomDomain.toActiveListItem(): ActiveVirtualRoomsListAdapterItemUI {
  val item = ActiveVirtualRoomsListAdapterItemUI(
    roomId = id,
    name = name,
    callRedDotVisible = this.meeting?.active ?: false
  )
  return item
}
