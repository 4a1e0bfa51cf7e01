/*
 * Backs a user-picker screen. It fetches directory users from the Zimbra data source, filters and
 * marks them, and tracks the user's picks. Depending on the mode, it then opens a one-to-one room,
 * starts group creation, or adds the picks to an existing room. The mode and room data come from
 * SavedStateHandle and are fixed at init, which also decides whether multiple selection is
 * allowed. GalUser objects in galUsers carry mutable isSelected flags shared with the UI. _uiModel
 * is replaced by copy() on every change, and its usersCount is kept in step by addUser and
 * removeUser.
 */
package com.jalretia.chats.screens.userslist

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretia.chats.R
import com.jalretia.chats.common.Event
import com.jalretia.chats.common.add
import com.jalretia.chats.common.removeAll
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.requests.RoomMemberAdd
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.data.remote.zimbra.ZimbraDataSource
import com.jalretia.chats.domain.repositories.ChatsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class UsersListViewModel @Inject constructor(
  private val chatsRepository: ChatsRepository,
  private val zimbraRemoteDataSource: ZimbraDataSource,
  private val preferencesDao: PreferencesDao,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _uiModel = MutableLiveData<UsersListItemUI>()
    val uiModel: LiveData<UsersListItemUI> = _uiModel

    private val _galUsers = MutableLiveData<List<GalUser>>()
    val galUsers: LiveData<List<GalUser>> = _galUsers

    private val _selectedUsers = MutableLiveData<List<GalUser>>(mutableListOf())
    /**
     * Holds only users picked on this screen; IDs passed in through "selectedUsersID" are not in
     * this list.
     */
    var selectedUsers: LiveData<List<GalUser>> = _selectedUsers

    enum class ActionType(@StringRes val title: Int) {
        SEARCH_USER(R.string.new_chat_title),
        CREATE_GROUP(R.string.create_group_title),
        ADD_MEMBERS(R.string.add_members_to_conversation),
        ADD_MODERATORS(R.string.add_moderators_to_conversation)
    }

    /**
     * Falls back to SEARCH_USER when no mode was passed.
     */
    var actionType: ActionType =
        savedStateHandle.get<ActionType>("actionType") ?: ActionType.SEARCH_USER

    /**
     * When null, addSelectedMembers returns without doing anything.
     */
    private val existingRoomId: String? = savedStateHandle.get<String>("roomId")

    /**
     * Users already in the room count as selected, so they cannot be picked again. Their number
     * seeds usersCount in the ADD modes.
     */
    private val alreadyExistingUsersIds: Array<String> =
        savedStateHandle.get<Array<String>>("selectedUsersID") ?: emptyArray()

    private val _snackbarText = MutableLiveData<Event<Int>>()
    val snackbarText: LiveData<Event<Int>> = _snackbarText

    private val _openRoomEvent = MutableLiveData<Event<GalUser>>()
    val openRoomEvent: LiveData<Event<GalUser>> = _openRoomEvent

    private val _openCreateGroupEvent = MutableLiveData<Event<Unit>>()
    val openCreateGroupEvent: LiveData<Event<Unit>> = _openCreateGroupEvent

    private val _openRoomCreateEditEvent = MutableLiveData<Event<Array<GalUser>>>()
    val openRoomCreateEditEvent: LiveData<Event<Array<GalUser>>> = _openRoomCreateEditEvent

    private val _popBackEvent = MutableLiveData<Event<Unit>>()
    val popBackEvent: LiveData<Event<Unit>> = _popBackEvent

    /**
     * Callbacks run on the main thread, which keeps LiveData writes with .value legal and lets
     * removeCallbacksAndMessages cancel a pending search.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    private var lastQuery: String = ""

    private var canSelectMultipleUsers: Boolean = false
    private var canShowPreviousMessages: Boolean = false

    init {
        // The fetch is only posted here, so on the main thread it runs after init has set
        // _uiModel. That is why galUsers.value is still null when the model below is built.
        searchUsers("")

        canSelectMultipleUsers = actionType == ActionType.CREATE_GROUP ||
            actionType == ActionType.ADD_MEMBERS ||
            actionType == ActionType.ADD_MODERATORS
        canShowPreviousMessages = actionType == ActionType.ADD_MEMBERS

        _uiModel.value = UsersListItemUI(
            maxGroupMembers = preferencesDao.maxGroupMembers,
            actionTypeTitle = actionType.title,
            createNewGroupVisible = (
                    preferencesDao.createGroupChat &&
                            !canSelectMultipleUsers),
            canSelectMultipleUsers = canSelectMultipleUsers,
            showPreviousMessagesSwitchVisible = canShowPreviousMessages,
            usersCount = when (actionType) {
                // Seeds the running member count used by addUser's limit check. For example, with
                // maxGroupMembers 5 in CREATE_GROUP, picks raise the count 2, 3, 4, 5, and a fifth
                // pick would make 6 and is refused.
                ActionType.SEARCH_USER -> 0
                ActionType.CREATE_GROUP -> 1
                ActionType.ADD_MEMBERS,
                ActionType.ADD_MODERATORS -> alreadyExistingUsersIds.size
            },
            galUsersItems = galUsers.value,
        )
    }

    fun searchUsers(query: String) {
        // Debounce typed queries; an empty query runs immediately. A fetch already launched still
        // runs, but its result is used only if its query is still the latest.
        searchHandler.removeCallbacksAndMessages(null)
        lastQuery = query
        searchHandler.postDelayed({
            viewModelScope.launch {
                val result = zimbraRemoteDataSource.fetchGals(query)
                // Drops results of a query that has since been replaced.
                if (query != lastQuery) return@launch
                when (result) {
                    is Result.Success -> {
                        // Removes the signed-in user and distribution lists from the results.
                        val gals = result.data.filterNot { galUser ->
                            galUser.id == preferencesDao.userUUID || galUser.isDistributionList
                        }
                        // Restores checkmarks after a new search, since each fetch returns fresh
                        // objects.
                        gals.forEach { galUser ->
                            if (userAlreadySelected(galUser.id)) {
                                galUser.isSelected = true
                            }
                        }
                        _galUsers.value = gals
                        _uiModel.value = _uiModel.value?.copy(galUsersItems = galUsers.value)
                        _uiModel.value = _uiModel.value?.copy(
                            placeholderVisible = galUsers.value?.isEmpty() == true,
                        )
                    }
                    else -> {
                        // Any non-success result shows the generic error and leaves the previous
                        // list in place.
                        _snackbarText.value = Event(R.string.error_generic)
                    }
                }
            }
        }, if (query.isEmpty()) 0 else 300)
    }

    fun removeUser(userId: String) {
        // Clears the flag on the shown item, if it is in the current results, so the list redraws
        // without the checkmark.
        galUsers.value?.find { galUser -> galUser.id == userId }?.isSelected = false
        _selectedUsers.removeAll { galUser -> galUser.id == userId }
        // Undoes addUser's increment, keeping usersCount equal to the seed plus the number of
        // picks.
        _uiModel.value = _uiModel.value?.copy(
            usersCount = uiModel.value!!.usersCount - 1,
            galUsersItems = galUsers.value

        )
        checkFabIsVisible()
    }

    private fun checkFabIsVisible() {
        // CREATE_GROUP needs at least two picks before it can confirm. The ADD modes need one.
        _uiModel.value = _uiModel.value?.copy(
            confirmationFabVisible = when (actionType) {
                ActionType.SEARCH_USER -> false
                ActionType.CREATE_GROUP -> selectedUsers.value!!.size > 1
                ActionType.ADD_MEMBERS,
                ActionType.ADD_MODERATORS -> selectedUsers.value!!.isNotEmpty()
            },
        )
    }

    fun onGalUserClicked(galUser: GalUser) {
        // Single-select mode opens a room on click, while multi-select modes toggle membership of
        // the pick list.
        if (canSelectMultipleUsers) addUser(galUser) else openRoom(galUser)
    }

    internal fun userAlreadySelected(userId: String): Boolean {
        // Checks both the room's existing members and this session's picks. Both addUser and
        // searchUsers rely on it.
        return alreadyExistingUsersIds.contains(userId) || selectedUsers.value!!.any { galUser -> galUser.id == userId }
    }

    private fun addUser(gal: GalUser) {
        if (userAlreadySelected(gal.id)) return

        // The count the group would have after this pick, compared against the limit before any
        // state changes.
        val usersCount = _uiModel.value?.let { it.usersCount + 1 } ?: 0

        if (usersCount > preferencesDao.maxGroupMembers) {
            _snackbarText.value = Event(R.string.users_limit_reached_info)
            return
        }

        // Matches by equality, so the list item whose flag is set is the one equal to the clicked
        // user.
        galUsers.value?.first { it == gal }?.isSelected = true

        _selectedUsers.add(gal)
        _uiModel.value = _uiModel.value?.copy(
            usersCount = usersCount,
            galUsersItems = galUsers.value,
        )
        checkFabIsVisible()
    }

    private fun openRoom(galUser: GalUser) {
        _openRoomEvent.value = Event(galUser)
    }

    fun openCreateRoom() {
        _openCreateGroupEvent.value = Event(Unit)
    }

    fun performFabAction() {
        when (actionType) {
            ActionType.CREATE_GROUP -> openRoomCreateEdit()
            ActionType.ADD_MEMBERS -> addSelectedMembers()
            ActionType.ADD_MODERATORS -> addSelectedMembers(true)
            else -> {}
        }
    }

    private fun openRoomCreateEdit() {
        // Passes only the picks to the create/edit screen; existing member IDs are not included.
        _openRoomCreateEditEvent.value = Event(selectedUsers.value!!.toTypedArray())
    }

    /**
     * isOwner is true only for ADD_MODERATORS, so the same request both adds the users and makes
     * them owners.
     */
    private fun addSelectedMembers(isOwner: Boolean = false) {
        val users = selectedUsers.value ?: return
        val roomId = existingRoomId ?: return
        // An unchecked or missing switch sends historyCleared = true, hiding earlier messages from
        // the new members.
        val showPreviousMessages = uiModel.value?.showPreviousMessagesIsChecked ?: false

        viewModelScope.launch {
            val usersToAdd = users.map { user ->
                RoomMemberAdd(
                    userId = user.id,
                    owner = isOwner,
                    historyCleared = !showPreviousMessages,
                )
            }
            val result = chatsRepository.addMembers(
                roomId = roomId,
                roomMemberAdd = usersToAdd,
            )

            // Success closes the screen, while failure keeps it open with an error so the user can
            // retry.
            when (result) {
                is Result.Success -> _popBackEvent.value = Event(Unit)
                is Result.Failure -> _snackbarText.value = Event(R.string.error_generic)
            }
        }
    }

    fun setShowPreviousMessages(isChecked: Boolean) {
        // Only stored in the UI model; addSelectedMembers reads it when the FAB is pressed.
        _uiModel.value = _uiModel.value?.copy(showPreviousMessagesIsChecked = isChecked)
    }
}
