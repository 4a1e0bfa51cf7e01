/*
 * Shows the list of rooms and turns list taps, the search icon and the new-room button into calls
 * on RoomsListViewModel. The view model answers with events that this fragment turns into
 * navigation actions. Results handed back through the back stack, a room id or a GalUser, are also
 * passed to the view model rather than opening a room directly. onViewCreated registers those
 * result observers, and onFragmentReady then builds the views before attaching the data and
 * navigation observers.
 */
package com.jalretia.chats.screens.roomslist

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.components.mainappbar.handleConnection
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.databinding.FragmentRoomsListBinding
import com.jalretia.chats.screens.searchlist.SearchViewModel
import com.jalretia.chats.screens.userslist.UsersListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RoomsListFragment :
  Hilt_RoomsListFragment<FragmentRoomsListBinding>(
    R.layout.fragment_rooms_list,
    FragmentRoomsListBinding::bind
  ) {

  @Inject lateinit var preferencesDao: PreferencesDao
  private val viewModel: RoomsListViewModel by viewModels()
  /**
   * Created in initialSetupView, so anything that calls submitList must run after it or the
   * lateinit access throws.
   */
  private lateinit var listAdapter: RoomsListAdapter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Results handed back by other destinations; each is consumed once and then cleared from this
    // screen's own entry (by then the current entry may already be the opened room's)
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
    savedStateHandle?.getLiveData<String>("roomId")
      ?.observe(viewLifecycleOwner) { roomId ->
        viewModel.openRoomById(roomId)
        savedStateHandle.remove<String>("roomId")
      }
    savedStateHandle?.getLiveData<GalUser>("gal")
      ?.observe(viewLifecycleOwner) { user ->
        viewModel.openRoomByUserId(user)
        savedStateHandle.remove<GalUser>("gal")
      }
  }

  /**
   * The order matters: setupObservers hands items to listAdapter, which initialSetupView creates
   * first.
   */
  override fun onFragmentReady() {
    initialSetupView()
    setupObservers()
    setupNavigation()
  }

  private fun initialSetupView() {
    val searchView = binding.mainAppBar.findViewById<SearchView>(R.id.toolbar_search_view)
    searchView.isIconified = true
    searchView.setOnSearchClickListener {
      // Setting isIconified back to true inside the click handler collapses the field at once, so
      // the toolbar never takes inline input and searching moves to the separate search screen.
      searchView.isIconified = true
      viewModel.openSearch()
    }
    listAdapter = RoomsListAdapter(preferencesDao) { item ->
      viewModel.onItemClicked(item)
    }
    binding.roomsList.adapter = listAdapter
    binding.fabNewRoom.setOnClickListener {
      viewModel.openCreateRoom()
    }
  }

  /**
   * Applies one view-state snapshot: the connection state goes to the app bar, and the meeting
   * banner and create button are shown or removed from the layout (GONE, not INVISIBLE) by their
   * flags.
   */
  private fun setupView(uiModel: RoomsListItemUI) {
    binding.mainAppBar.handleConnection(uiModel.networkConnectionState)
    binding.ongoingMeeting.visibility = if (uiModel.ongoingMeetingBannerVisible) View.VISIBLE else View.GONE
    binding.fabNewRoom.visibility = if (uiModel.createButtonVisible) View.VISIBLE else View.GONE
  }

  private fun setupObservers() {
    viewModel.items.observe(this.viewLifecycleOwner) { items ->
      listAdapter.submitList(items)
    }
    viewModel.uiModel.observe(this.viewLifecycleOwner) { uiModel ->
      setupView(uiModel)
    }
  }

  private fun setupNavigation() {
    viewModel.openRoomByIdEvent.observe(viewLifecycleOwner, EventObserver { roomId ->
      openRoom(
        roomId = roomId
      )
    })
    viewModel.openRoomByGalEvent.observe(viewLifecycleOwner, EventObserver { gal ->
      openRoom(
        gal = gal
      )
    })
    viewModel.openCreateRoomEvent.observe(
      viewLifecycleOwner,
      EventObserver(fun(actionType: UsersListViewModel.ActionType) {
        openCreateRoom(actionType)
      })
    )
    viewModel.openSearchEvent.observe(viewLifecycleOwner, EventObserver {
      openSearch()
    })
  }

  /**
   * Each caller passes only one of roomId or gal, so the other argument reaches the generated
   * directions as null.
   */
  private fun openRoom(roomId: String? = null, gal: GalUser? = null) {
    val action = RoomsListFragmentDirections.actionRoomsListFragmentToRoomFragment(roomId, gal)
    findNavController().navigate(action)
  }

  private fun openCreateRoom(actionType: UsersListViewModel.ActionType) {
    val action = RoomsListFragmentDirections.actionRoomsListFragmentToUsersListNavigation(actionType)
    findNavController().navigate(action)
  }

  private fun openSearch() {
    // The search screen is always opened in room-search mode from this list.
    val actionType = SearchViewModel.ActionType.SEARCH_ROOM
    val action = RoomsListFragmentDirections.actionRoomsListFragmentToSearchFragment(actionType)
    findNavController().navigate(action)
  }
}
