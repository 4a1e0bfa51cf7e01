/*
 * Shows a searchable list of users for picking one or several, driven entirely by
 * UsersListViewModel. Setup installs the list and grid adapters first, then observers: each
 * uiModel emission rebinds the toolbar, counter, switch, group option, list, placeholder and FAB,
 * while each selectedUsers change redraws the grid of chosen users. Navigation reacts to
 * view-model events, either handing a chosen value back to the previous screen or opening this
 * screen again in group mode or the room create/edit screen.
 */
package com.jalretia.chats.screens.userslist

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.databinding.FragmentUsersListBinding
import com.jalretia.chats.extensions.setupSnackbar
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UsersListFragment :
  Hilt_UsersListFragment<FragmentUsersListBinding>(
    R.layout.fragment_users_list,
    FragmentUsersListBinding::bind
  ) {

  @Inject lateinit var roomDao: RoomDao
  @Inject lateinit var preferencesDao: PreferencesDao

  private val viewModel: UsersListViewModel by viewModels()
  private lateinit var userGridViewAdapter: UserGridViewAdapter

  private lateinit var usersListAdapter: UsersListAdapter

  /**
   * Order matters: both observers touch the lateinit adapters, so setupView must run before
   * setupObservers or an arriving value would hit an unset field.
   */
  override fun onFragmentReady() {
    binding.lifecycleOwner = viewLifecycleOwner
    setupView()
    setupObservers()
    setupNavigation()
    setupSnackbar()
  }

  private fun setupView() {
    setupListAdapter()
    setupGridViewAdapter()
  }

  /**
   * Runs on every uiModel emission, so all listeners are set again each time; each setter replaces
   * the previous listener rather than adding one.
   */
  private fun setupView(uiModel: UsersListItemUI) {
    binding.toolbar.setTitle(uiModel.actionTypeTitle)
    setupToolbar()
    setupSearch()

    binding.usersCounterTextView.isVisible = uiModel.canSelectMultipleUsers
    binding.usersCounterTextView.text = uiModel.getUsersCounterText()

    binding.showPreviousMessagesContainer.isVisible = uiModel.showPreviousMessagesSwitchVisible
    binding.switchShowPreviousMessages.setupCheckedStatus(uiModel.showPreviousMessagesIsChecked)
    binding.switchShowPreviousMessages.setOnClickListener {
      viewModel.setShowPreviousMessages(it)
    }

    binding.bottomLineSeparator.isVisible = uiModel.canSelectMultipleUsers
    binding.createGroupRoomOption.isVisible = uiModel.createNewGroupVisible
    binding.createGroupRoomOption.setOnClickListener {
      viewModel.openCreateRoom()
    }

    usersListAdapter.submitList(uiModel.galUsersItems)

    binding.placeholderContainer.isVisible = uiModel.placeholderVisible
    binding.fabCreateGroup.isVisible = uiModel.confirmationFabVisible
    binding.fabCreateGroup.setOnClickListener {
      viewModel.performFabAction()
    }
  }

  private fun setupToolbar() {
    binding.toolbar.setNavigationOnClickListener {
      activity?.onBackPressed()
    }
  }

  private fun setupSearch() {
    binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      // Submitting and every keystroke run the same search; returning false leaves SearchView's
      // default handling in place.
      override fun onQueryTextSubmit(query: String): Boolean {
        viewModel.searchUsers(query)
        return false
      }

      override fun onQueryTextChange(query: String): Boolean {
        viewModel.searchUsers(query)
        return false
      }
    })
  }

  private fun setupListAdapter() {
    usersListAdapter = UsersListAdapter(viewModel)
    binding.usersList.adapter = usersListAdapter
  }

  private fun setupGridViewAdapter() {
    val displayMetrics = resources.displayMetrics
    // For example, a 1080 px wide screen at density 2.625 is about 411 dp, giving 4 columns.
    val itemWidth = 100
    // One column for every 100dp of screen width, at least one
    val spanCount = (((displayMetrics.widthPixels) / displayMetrics.density) / itemWidth).toInt().coerceAtLeast(1)
    binding.selectedUserGridView.layoutManager =
      GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false)
    // The !! needs selectedUsers to already hold a value at setup, or this throws. Later changes
    // reach the grid only through notifyDataSetChanged in setupObservers, since no new list is
    // ever handed to this adapter.
    userGridViewAdapter = UserGridViewAdapter(viewModel.selectedUsers.value!!, viewModel)
    binding.selectedUserGridView.adapter = userGridViewAdapter
  }

  private fun setupSnackbar() {
    // If the fragment has no view yet, no snackbar is wired.
    view?.setupSnackbar(viewLifecycleOwner, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
  }

  private fun setupObservers() {
    viewModel.uiModel.observe(viewLifecycleOwner) { uiModel ->
      setupView(uiModel)
    }
    viewModel.selectedUsers.observe(viewLifecycleOwner) {
      // Rebinds every grid cell, since no item-level change information is available here.
      userGridViewAdapter.notifyDataSetChanged()
    }
  }

  private fun setupNavigation() {

    viewModel.openRoomEvent.observe(viewLifecycleOwner, EventObserver { gal ->
      findNavController().previousBackStackEntry?.savedStateHandle?.set("gal", gal)
      findNavController().popBackStack()
    })

    viewModel.openCreateGroupEvent.observe(viewLifecycleOwner, EventObserver {
      // Opens another copy of this same screen on top, in group-creation mode.
      val direction = UsersListFragmentDirections
        .actionUsersListFragmentToSelf(UsersListViewModel.ActionType.CREATE_GROUP)
      findNavController().navigate(direction)
    })

    viewModel.openRoomCreateEditEvent.observe(viewLifecycleOwner, EventObserver { selectedUsers ->
      val direction = UsersListFragmentDirections.actionUsersListFragmentToRoomCreateEditFragment(
        RoomCreateEditViewModel.ActionType.CREATE_GROUP,
        selectedUsers
      )
      findNavController().navigate(direction)
    })

    viewModel.popBackEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().popBackStack()
    })
  }
}
