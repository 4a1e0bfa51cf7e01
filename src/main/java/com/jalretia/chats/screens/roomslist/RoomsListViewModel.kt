/*
 * Feeds the rooms-list screen. items mirrors the repository's rooms flow on the main thread.
 * uiModel starts with the create button shown when either chat-creation preference is on, and two
 * collectors started in init then update its connection state and the ongoing-call banner. User
 * actions are set as Event values that the screen observes in order to navigate.
 */
package com.jalretia.chats.screens.roomslist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jalretia.chats.common.Event
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.data.services.session.SessionService
import com.jalretia.chats.domain.models.RoomDomain
import com.jalretia.chats.domain.repositories.RoomsRepository
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase
import com.jalretia.chats.screens.userslist.UsersListViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomsListViewModel @Inject constructor(
  @ApplicationContext private val context: Context,
  private val sessionService: SessionService,
  private val roomsRepository: RoomsRepository,
  private val getOngoingCallUseCase: GetOngoingCallUseCase,
  private val preferencesDao: PreferencesDao
) : ViewModel() {

  /**
   * The rooms in the order the repository gives them: newest message first, then newest room.
   */
  val items: LiveData<List<RoomDomain>> = roomsRepository.getRooms().asLiveData(Dispatchers.Main)

  /**
   * Starts with a value, so the !! reads in init find it non-null. Each collector copies the
   * current model and changes only its own field, keeping the other's last update; both run on
   * viewModelScope's main dispatcher, so their updates do not interleave.
   */
  private val _uiModel = MutableLiveData(
    RoomsListItemUI(createButtonVisible = preferencesDao.createPrivateChat || preferencesDao.createGroupChat)
  )
  val uiModel: LiveData<RoomsListItemUI> = _uiModel

  /**
   * These events are set with .value, so the action methods must be called on the main thread.
   */
  private val _openRoomByIdEvent = MutableLiveData<Event<String>>()
  val openRoomByIdEvent: LiveData<Event<String>> = _openRoomByIdEvent

  private val _openRoomByGalEvent = MutableLiveData<Event<GalUser>>()
  val openRoomByGalEvent: LiveData<Event<GalUser>> = _openRoomByGalEvent

  private val _openCreateRoomEvent = MutableLiveData<Event<UsersListViewModel.ActionType>>()
  val openCreateRoomEvent: LiveData<Event<UsersListViewModel.ActionType>> = _openCreateRoomEvent

  private val _openSearchEvent = MutableLiveData<Event<Unit>>()
  val openSearchEvent: LiveData<Event<Unit>> = _openSearchEvent

  init {
    viewModelScope.launch {
      // Collection lasts until the ViewModel is cleared and viewModelScope is cancelled.
      sessionService.connected.collect { connected ->
        _uiModel.value = _uiModel.value!!.copy(networkConnectionState = connected)
      }
    }
    viewModelScope.launch {
      // Any non-null call shows the ongoing-meeting banner, and null hides it.
      getOngoingCallUseCase().collect { call ->
        _uiModel.value = _uiModel.value!!.copy(ongoingMeetingBannerVisible = call != null)
      }
    }
  }

  fun onItemClicked(item: RoomDomain) {
    // A tapped row goes through the same path as opening a room by its id.
    openRoomById(item.id)
  }

  fun openRoomById(roomId: String) {
    _openRoomByIdEvent.value = Event(roomId)
  }

  fun openRoomByUserId(user: GalUser) {
    _openRoomByGalEvent.value = Event(user)
  }

  fun openCreateRoom() {
    // Creating a room always opens the users list in SEARCH_USER mode.
    _openCreateRoomEvent.value = Event(UsersListViewModel.ActionType.SEARCH_USER)
  }

  fun openSearch() {
    _openSearchEvent.value = Event(Unit)
  }
}
