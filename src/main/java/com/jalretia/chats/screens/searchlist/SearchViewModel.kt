/*
 * Backs a screen that searches local conversations and users returned by
 * zimbraRemoteDataSource.fetchGals, and either opens one or lets the user pick up to five to
 * forward a message to. Each query filters the local rooms synchronously and runs a debounced
 * remote lookup; both fill LiveData lists, and checkVisibility derives the section and placeholder
 * flags from them. In forward mode, clicks toggle entries in selectedRooms and swap in a copy of
 * the clicked entry with its flag flipped. performFabAction then forwards the message to every
 * selection, creating one-to-one rooms where needed. Navigation and snackbar signals are wrapped
 * in Event.
 */
package com.jalretia.chats.screens.searchlist

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalretia.chats.R
import com.jalretia.chats.common.Event
import com.jalretia.chats.common.LiveRealmResults
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.SearchRoom
import com.jalretia.chats.data.models.requests.ForwardMessage
import com.jalretia.chats.data.models.requests.RoomCreateOneToOne
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.data.remote.zimbra.ZimbraDataSource
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.extensions.convertToString

import javax.inject.Inject

import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
  private val zimbraRemoteDataSource: ZimbraDataSource,
  private val chatsRepository: ChatsRepository,
  private val preferencesDao: PreferencesDao,
  private val roomDao: RoomDao,
  private val messageDao: MessageDao,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  val rooms: LiveRealmResults<Room> = LiveRealmResults(roomDao.findAllConversation())
  private val _localRooms = MutableLiveData<List<SearchRoom>>()
  val localRooms: LiveData<List<SearchRoom>> = _localRooms

  private val _otherUser = MutableLiveData<List<SearchRoom>>()
  val otherUser: LiveData<List<SearchRoom>> = _otherUser

  private val _openRoomByIdEvent = MutableLiveData<Event<String>>()
  val openRoomByIdEvent: LiveData<Event<String>> = _openRoomByIdEvent

  private val _openRoomByGalEvent = MutableLiveData<Event<GalUser>>()
  val openRoomByGalEvent: LiveData<Event<GalUser>> = _openRoomByGalEvent
  private val _popBackEvent = MutableLiveData<Event<Unit>>()
  val popBackEvent: LiveData<Event<Unit>> = _popBackEvent

  private val _snackbarText = MutableLiveData<Event<Int>>()
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  private val _dataLoading = MutableLiveData<Boolean>()
  val dataLoading: LiveData<Boolean> = _dataLoading

  private val searchHandler: Handler = Handler(Looper.getMainLooper())
  private var lastGalQuery: String = ""
  val showPlaceholder = MutableLiveData<Boolean>()
  val showRoomsSection = MutableLiveData<Boolean>()
  val showOtherUserSection = MutableLiveData<Boolean>()

  val fwdMessageId: String = savedStateHandle["fwdMessageId"] ?: ""
  /**
   * The room the screen was opened from, which filterRoomList leaves out of the local results.
   */
  val starterRoomId: String = savedStateHandle["starterRoomId"] ?: ""
  var actionType: ActionType = savedStateHandle["actionType"] ?: ActionType.SEARCH_ROOM

  /**
   * Picked entries, keyed by uuid; isAlreadySelected reads it so that rebuilt search results keep
   * their checked state.
   */
  var selectedRooms = ArrayList<SearchRoom>()
  val showFab = MutableLiveData<Boolean>()
  private val MAX_SELECTED = 5

  init {
    // Fills both lists as soon as the view model exists; the remote fetch for an empty query is
    // posted with no delay.
    search("")
  }

  fun search(query: String) {
    filterRoomList(query)
    searchGalUsers(query)
    // This pass sees the new local list but the remote list from the previous query; the launched
    // fetch calls checkVisibility again when it finishes.
    checkVisibility()
  }

  fun isFabVisible(): Boolean {
    return when (actionType) {
      ActionType.SEARCH_ROOM        -> false
      ActionType.FORWARD_MESSAGE    -> selectedRooms.isNotEmpty()
    }
  }

  fun onRoomClicked(searchRoom: SearchRoom) = when (actionType) {
    ActionType.SEARCH_ROOM        -> { openRoom(searchRoom) }
    ActionType.FORWARD_MESSAGE    -> { selectRoom(searchRoom) }
  }

  /**
   * An existing local room with this uuid sends its id; otherwise the entry is sent on as a
   * GalUser built by toGalUser.
   */
  fun openRoom(searchRoom: SearchRoom) {
    (roomDao.get(searchRoom.uuid)?.let { _openRoomByIdEvent.value = Event(it.id); Unit }
     ?: run { _openRoomByGalEvent.value = Event(searchRoom.toGalUser()) })
  }

  private fun selectRoom(room: SearchRoom) {
    // Clicks are ignored while forwardMessage runs, so the list it walks cannot change mid-loop.
    if (_dataLoading.value == true) return

    with(selectedRooms) {
      // Toggle by uuid: a match is removed, even at the cap; otherwise the room is added only
      // below MAX_SELECTED. With five picked, a sixth click shows the snackbar and returns before
      // updateIsSelectedStatus, so its checkmark stays off.
      firstOrNull { it.uuid == room.uuid }
          ?.let { this.remove(it) }
      ?: add(
          if (this.size < MAX_SELECTED) {
            room
          } else {
            _snackbarText.value = Event(R.string.selectable_convs_limit_reached); return
          }
        )
    }

    // A new SearchRoom with the flag flipped replaces the shown entry.
    updateIsSelectedStatus(
      SearchRoom(roomDao, room.uuid, room.title, room.subtitle, room.imageURL, !room.isSelected)
    )
  }

  /**
   * Replaces the entry with the same uuid at its old position in whichever list holds it, and
   * assigns a new list so observers are notified. For [A, B, C] and a new B, index 1 is found,
   * filtering gives [A, C], and inserting gives [A, B', C].
   */
  private fun updateIsSelectedStatus(room: SearchRoom) {
    _localRooms.value?.let {
      it.firstOrNull { i -> i.uuid == room.uuid }?.let { o ->
        val index = it.indexOf(o)
        val mutableList = ArrayList(it.filterNot { j -> j.uuid == room.uuid })
        mutableList.add(index, room)
        _localRooms.value = mutableList
      }
    }

    _otherUser.value?.let {
      it.firstOrNull { i -> i.uuid == room.uuid }?.let { o ->
        val index = it.indexOf(o)
        val mutableList = ArrayList(it.filterNot { j -> j.uuid == room.uuid })
        mutableList.add(index, room)
        _otherUser.value = mutableList
      }
    }
    showFab.value = isFabVisible()
  }

  private fun remoteUsersIsVisible() = _otherUser.value?.isNotEmpty() ?: false
  private fun roomsIsVisible() = _localRooms.value?.isNotEmpty() ?: false
  /**
   * The placeholder shows only when both lists are null or empty.
   */
  private fun placeholderIsVisible(): Boolean = _localRooms.value.isNullOrEmpty() && _otherUser.value.isNullOrEmpty()

  private fun checkVisibility() {
    showRoomsSection.value = roomsIsVisible()
    showOtherUserSection.value = remoteUsersIsVisible()
    showPlaceholder.value = placeholderIsVisible()
  }

  fun keyboardVisible(hasFocus: Boolean, context: Context?, view: View?) {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (hasFocus)
      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    else
      imm.hideSoftInputFromWindow(view?.windowToken, 0)
  }

  private fun filterRoomList(query: String) {
    lateinit var resultList: List<SearchRoom>
    ArrayList<SearchRoom>().apply {
      roomDao.findAllConversation()
          .filter { it.id != starterRoomId }
          .forEach {
            this.add(
              SearchRoom(
                roomDao = roomDao,
                uuid = it.id,
                title = it.getDisplayName(preferencesDao.userUUID) ?: "",
                subtitle = it.getSubtitle(preferencesDao.userUUID, preferencesDao.canSeeUsersPresence),
                isSelected = isAlreadySelected(it.id)
              )
            )
          }
      // An empty query keeps every room; otherwise the title must contain the query, ignoring
      // case, so "ann" matches "Joanna". Rooms whose display name is null get an empty title and
      // match only the empty query.
      resultList = if (query.isEmpty()) this
      else this.filter {
        it.title.contains(query, true)
      }
    }
    _localRooms.value = resultList
  }

  private fun searchGalUsers(query: String) {
    // Each call drops any fetch still waiting, so only the latest query reaches the server; one
    // already launched still runs, but its result is kept only if its query is still the latest.
    searchHandler.removeCallbacksAndMessages(null)
    // Recorded before posting, so a fetch can later tell whether a newer query has replaced it.
    lastGalQuery = query
    // Debounce typed queries; an empty query runs at once.
    searchHandler.postDelayed({
      viewModelScope.launch {
        (zimbraRemoteDataSource.fetchGals(query) as? Result.Success<List<GalUser>>)
            ?.data
            ?.let { list ->
              ArrayList<SearchRoom>().apply {
                list.forEach {
                  // Skips the current user and any user for whom roomDao.getSingleRoom returns a
                  // room.
                  if (it.id != preferencesDao.userUUID && roomDao.getSingleRoom(it.id) == null)
                    add(
                      SearchRoom(
                        roomDao,
                        it.id,
                        it.fullName,
                        it.email,
                        null,
                        isAlreadySelected(it.id)
                      )
                    )
                }
              }
            }
            ?.let {
              // A response for an older query is dropped, so a slow reply cannot overwrite newer
              // results.
              if (query == lastGalQuery) _otherUser.value = it
            }
        checkVisibility()
      }
    }, if (query.isEmpty()) 0 else 300)
  }

  private fun isAlreadySelected(itemId: String) = selectedRooms.map { it.uuid }.contains(itemId)

  fun performFabAction() {
    when (actionType) {
      ActionType.SEARCH_ROOM        -> return
      ActionType.FORWARD_MESSAGE    -> forwardMessage()
    }
  }

  /**
   * Hiding the FAB and setting _dataLoading before the coroutine starts blocks further selection
   * clicks and a second tap on the FAB.
   */
  private fun forwardMessage() {
    showFab.value = false
    _dataLoading.value = true
    viewModelScope.launch {
      var lastForwardedRoomId = ""
      // Rooms are handled one after another, since each creation and forward is awaited inside the
      // loop.
      selectedRooms.forEach {
        // A remote contact has no room yet, so a one-to-one room is created before forwarding. If
        // the creation fails, this contact is skipped.
        val roomId = roomDao.get(it.uuid)?.id ?: run {
          val result = chatsRepository.createOneToOneRoom(
            RoomCreateOneToOne(listOf(RoomMemberCreation(it.uuid, false)))
          ) as? Result.Success
          result?.data?.id
        } ?: return@forEach
        lastForwardedRoomId = roomId
        // The message is looked up again for each room; if it is missing, nothing is sent, but the
        // room still counts as forwarded for navigation.
        messageDao.get(fwdMessageId)?.let { message ->
          chatsRepository.forwardMessage(
            roomId, listOf(ForwardMessage(message.getXML(), message.date!!.convertToString()))
          )
        }
      }
      _dataLoading.value = false
      // With exactly one selection and a room id found, that room opens; otherwise the screen pops
      // back, and this includes a single contact whose room creation failed.
      if (selectedRooms.size == 1 && lastForwardedRoomId.isNotEmpty())
        _openRoomByIdEvent.value = Event(lastForwardedRoomId)
      else
        _popBackEvent.value = Event(Unit)
    }
  }

  enum class ActionType {
    SEARCH_ROOM,
    FORWARD_MESSAGE
  }

}
