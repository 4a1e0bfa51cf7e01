/*
 * Shows two filterable lists of virtual rooms, an active list and a full list, plus an
 * ongoing-meeting banner and a placeholder. Their visibility follows a UI model from the shared
 * view model. Adapters are created before observers are attached, so incoming list updates always
 * find them assigned. One search query filters both adapters. One-shot view model events open
 * either a room-actions bottom sheet or the videocall activity. Snackbar messages come from two
 * separate view model streams.
 */
package com.jalretia.chats.screens.virtualroomslist

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.components.mainappbar.handleConnection
import com.jalretia.chats.databinding.FragmentVirtualRoomsListBinding
import com.jalretia.chats.extensions.setupSnackbar
import com.jalretia.chats.extensions.setupTextSnackbar
import com.jalretia.chats.screens.videocall.VideocallActivity
import com.jalretia.chats.screens.virtualroomslist.adapter.VirtualRoomsListAdapter
import com.jalretia.chats.screens.virtualroomslist.adapter.VirtualRoomsListAdapterItem
import com.jalretia.chats.screens.virtualroomslist.adapter.VirtualRoomsListAdapterItem.VirtualRoomUIType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VirtualRoomsListFragment : Hilt_VirtualRoomsListFragment<FragmentVirtualRoomsListBinding>(
  R.layout.fragment_virtual_rooms_list,
  FragmentVirtualRoomsListBinding::bind
) {

  /**
   * The fragment observes this view model and both adapters receive it, so one instance serves the
   * whole screen.
   */
  private val viewModel: VirtualRoomsListViewModel by viewModels()
  /**
   * Assigned in setupListAdapter. Reading it earlier, for example from a search callback, throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var activeRoomsListAdapter: VirtualRoomsListAdapter
  private lateinit var roomsListAdapter: VirtualRoomsListAdapter

  /**
   * Order matters here: initialSetupView must run before setupObservers, because the list
   * observers call submitList on the lateinit adapters.
   */
  override fun onFragmentReady() {
    setupToolbar()
    initialSetupView()
    setupObservers()
    setupNavigation()
    setupSnackbar()
  }

  private fun initialSetupView() {
    setupListAdapter()
  }

  private fun setupToolbar() {
    val searchView = binding.mainAppBar.findViewById<SearchView>(R.id.toolbar_search_view)
    // The search query filters both the rooms list and the active rooms list
    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String): Boolean {
        roomsListAdapter.filter.filter(query)
        activeRoomsListAdapter.filter.filter(query)
        // Returning false tells the SearchView the event was not consumed, so its own default
        // handling still runs.
        return false
      }

      override fun onQueryTextChange(query: String): Boolean {
        roomsListAdapter.filter.filter(query)
        activeRoomsListAdapter.filter.filter(query)
        return false
      }
    })
  }

  private fun setupListAdapter() {
    // Both adapters are built from the same view model and differ only in the UI type passed,
    // ACTIVE_ROOM_TYPE here and ROOM_TYPE below.
    activeRoomsListAdapter = VirtualRoomsListAdapter(viewModel, VirtualRoomUIType.ACTIVE_ROOM_TYPE)
    binding.activeRoomsList.adapter = activeRoomsListAdapter

    roomsListAdapter = VirtualRoomsListAdapter(viewModel, VirtualRoomUIType.ROOM_TYPE)
    binding.roomsList.adapter = roomsListAdapter
  }

  private fun setupView(uiModel: VirtualRoomsListItemUI) {
    binding.mainAppBar.handleConnection(uiModel.networkConnectionState)
    binding.ongoingMeeting.visibility =
      if (uiModel.ongoingMeetingBannerVisible) View.VISIBLE else View.GONE
    binding.placeholderContainer.visibility =
      if (uiModel.placeholderVisible) View.VISIBLE else View.GONE
    binding.activeRoomsListContainer.visibility =
      if (uiModel.activeRoomsIsVisible) View.VISIBLE else View.GONE
    // This reads the same flag as the container above, so the section title is shown exactly when
    // the active rooms list is.
    binding.virtualRoomsSectionTitle.visibility =
      if (!uiModel.activeRoomsIsVisible) View.GONE else View.VISIBLE
  }

  private fun setupObservers() {
    viewModel.uiModel.observe(viewLifecycleOwner) {
      // A null UI model is skipped, so the views keep whatever state they last had.
      if (it != null) {
        setupView(it)
      }
    }
    viewModel.roomItems.observe(viewLifecycleOwner) {
      roomsListAdapter.submitList(it as List<VirtualRoomsListAdapterItem>)
    }
    viewModel.activeRoomItems.observe(viewLifecycleOwner) {
      activeRoomsListAdapter.submitList(it as List<VirtualRoomsListAdapterItem>)
    }
  }

  private fun setupNavigation() {
    viewModel.openDetailsEvent.observe(
      viewLifecycleOwner,
      EventObserver<String> {
        // The event's string payload is passed as the navigation argument to the room-actions
        // bottom sheet.
        val direction = VirtualRoomsListFragmentDirections
          .actionVirtualRoomsListFragmentToVirtualRoomsActionBottomSheetFragment(
            it
          )
        findNavController().navigate(direction)
      }
    )

    viewModel.openMeetingEvent.observe(
      viewLifecycleOwner,
      EventObserver<String> {
        // Joining a specific meeting passes true together with the event's string.
        VideocallActivity.start(
          true,
          it,
          requireContext()
        )
      }
    )

    viewModel.openOngoingMeetingEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        // The ongoing-meeting event carries no string, so this call passes false and null.
        VideocallActivity.start(
          false,
          null,
          requireContext()
        )
      }
    )
  }

  private fun setupSnackbar() {
    // Both calls use view?., so no snackbar is wired when the fragment has no view. The two
    // streams are set up separately but both use the short duration.
    view?.setupSnackbar(
      this@VirtualRoomsListFragment, viewModel.snackbarText, Snackbar.LENGTH_SHORT
    )
    view?.setupTextSnackbar(
      this@VirtualRoomsListFragment,
      viewModel.snackbarStringText,
      Snackbar.LENGTH_SHORT
    )
  }
}
