/*
 * Shows a chat room's details screen: it draws each RoomDetailsUI emitted by the view model, sends
 * clicks to the view model, and turns its one-shot events into navigation or confirmation dialogs.
 * onFragmentReady runs the setup in a fixed order, and the members adapter must exist before the
 * uiModel observer calls submitList. The screen also puts Realm change listeners on the room and
 * the current member. The code to remove each listener is stored in a list, and onDestroyView runs
 * that list and then empties it. If the room is deleted, or the view model asks for it, the back
 * stack pops to the rooms list.
 */
package com.jalretia.chats.screens.roomdetails

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.databinding.FragmentRoomDetailsBinding
import com.jalretia.chats.extensions.setupSnackbar
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel
import com.jalretia.chats.screens.userslist.UsersListViewModel
import com.jalretia.chats.utils.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import io.realm.RealmObject
import io.realm.RealmObjectChangeListener
import javax.inject.Inject

/**
 * The layout id and the generated bind function go to the base class, which provides the `binding`
 * used throughout.
 */
@AndroidEntryPoint
class RoomDetailsFragment : Hilt_RoomDetailsFragment<FragmentRoomDetailsBinding>(
  R.layout.fragment_room_details,
  FragmentRoomDetailsBinding::bind
) {

  private val viewModel: RoomDetailsViewModel by viewModels()

  @Inject
  lateinit var preferencesDao: PreferencesDao

  @Inject
  lateinit var imageLoader:ImageLoader

  private lateinit var membersListAdapter: MembersListAdapter

  /**
   * Each registration adds a closure that holds both the Realm object and its listener, so removal
   * needs no extra fields.
   */
  private val removeChangeListeners = mutableListOf<() -> Unit>()

  override fun onDestroyView() {
    removeChangeListeners.forEach { it() }
    // The list is emptied so that a later view of this same fragment does not run old removals a
    // second time.
    removeChangeListeners.clear()
    super.onDestroyView()
  }

  override fun onFragmentReady() {
    binding.lifecycleOwner = viewLifecycleOwner
    setupToolbar()
    setupView()
    setupSnackbar()
    setupObservers()
  }

  private fun setupToolbar() {
    val navHostFragment = findNavController()
    // Building the configuration from the whole graph makes the graph's start destination
    // top-level, so only other screens show an Up arrow.
    val appBarConfiguration = AppBarConfiguration(navHostFragment.graph)
    binding.toolbar.setupWithNavController(navHostFragment, appBarConfiguration)
    setupToolbarActions()
  }

  private fun setupToolbarActions() {
    // The listener returns true for every item, so it consumes all menu clicks, not just edit.
    binding.toolbar.setOnMenuItemClickListener {
      when (it.itemId) {
        R.id.edit -> {
          val directions =
            RoomDetailsFragmentDirections.actionRoomDetailsFragmentToRoomCreateEditFragment(
              actionType = RoomCreateEditViewModel.ActionType.EDIT_GROUP,
              roomId = viewModel.roomId
            )
          findNavController().navigate(directions)
        }
      }
      true
    }
  }

  private fun setupView() {
    setupMembersListAdapter()

    // The clicked view is passed on so the view model can act on that toggle.
    binding.roomNotification.setOnClickListener { viewModel.muteUnmute(it) }
    binding.roomMeetingLink.setOnClickListener { viewModel.copyMeetingRoomLink(requireContext()) }
    // Returning true consumes the long press, so the copy action on a normal click does not also
    // fire.
    binding.roomMeetingLink.setOnLongClickListener { viewModel.openLinkActions(); true }
    binding.deleteRoomAction.setOnClickListener { viewModel.deleteRoom() }
    binding.leaveRoomAction.setOnClickListener { viewModel.leaveRoom() }
    binding.clearRoomHistoryContainer.setOnClickListener { viewModel.showClearRoomHistoryAlert() }
    binding.addMemberAction.setOnClickListener { viewModel.openUsersList() }
  }

  /**
   * Runs for every non-null uiModel emission and sets every bound view again from the model, so no
   * view keeps state from an earlier emission.
   */
  private fun setupView(uiModel: RoomDetailsUI) {
    // findItem depends on the toolbar menu containing the edit item.
    binding.toolbar.menu.findItem(R.id.edit).isVisible = uiModel.editActionIsVisible
    binding.roomAvatarView.setup(uiModel.roomAvatar)
    binding.roomTitle.text = uiModel.roomTitle
    binding.roomDetailsContainer.visibility = when (uiModel.roomDetailsIsVisible) {
      true -> VISIBLE
      false -> GONE
    }
    binding.roomDetails.apply {
      setSubtitle(uiModel.roomDetails)
    }
    binding.oneToOneRoomDetailsContainer.visibility = when (uiModel.oneOnOneRoomDetailsIsVisible) {
      true -> VISIBLE
      false -> GONE
    }
    binding.oneToOneRoomUserEmail.apply {
      setSubtitle(uiModel.otherMemberEmail)
    }
    // The divider and the status row share otherMemberStatusIsVisible, so they always show or hide
    // together.
    binding.oneToOneRoomUserDivider.visibility =
      when (uiModel.otherMemberStatusIsVisible) {
        true -> VISIBLE
        false -> GONE
      }
    binding.oneToOneRoomUserStatus.visibility =
      when (uiModel.otherMemberStatusIsVisible) {
        true -> VISIBLE
        false -> GONE
      }
    binding.oneToOneRoomUserStatus.apply {
      setSubtitle(uiModel.otherMemberStatus)
    }
    binding.roomNotification.setupCheckedStatus(uiModel.notificationEnabled)
    binding.roomMeetingLink.apply {
      setSubtitle(uiModel.roomMeetingLink)
    }

    binding.roomDeletionContainer.visibility = when (uiModel.roomDeleteIsVisible) {
      true -> VISIBLE
      false -> GONE
    }
    binding.roomLeaveContainer.visibility =
      when (uiModel.leaveGroupIsVisible) {
        true -> VISIBLE
        false -> GONE
      }
    binding.roomMembersContainer.visibility = when (uiModel.roomMembersIsVisible) {
      true -> VISIBLE
      false -> GONE
    }
    binding.roomMembersCounter.text = uiModel.roomMembersCounterText
    binding.addMemberAction.visibility =
      if (uiModel.addMemberIsVisible) View.VISIBLE else View.GONE

    // The member rows are replaced with the model's list on every emission.
    membersListAdapter.submitList(uiModel.memberItems)
  }

  private fun setupMembersListAdapter() {
    // A row click is sent to openMemberActions, which in turn drives openMemberActionsEvent in
    // setupObservers.
    membersListAdapter =
      MembersListAdapter { viewModel.openMemberActions(it) }

    binding.membersList.adapter = membersListAdapter
  }

  private fun setupSnackbar() {
    // The snackbar is tied to the view's lifecycle, so a new view replaces the old one's observer,
    // and silently skipped when the view is null.
    view?.setupSnackbar(
      lifecycleOwner = viewLifecycleOwner,
      snackbarEvent = viewModel.snackbarText,
      timeLength = Snackbar.LENGTH_SHORT
    )
  }

  private fun popToRoot() {
    // inclusive = false leaves the rooms list on top instead of removing it too.
    findNavController().popBackStack(R.id.roomsListFragment, false)
  }

  private fun setupObservers() {
    // These Realm-style change listeners are not tied to viewLifecycleOwner, so they are removed
    // in onDestroyView to stop them firing after the view is gone.
    val room = viewModel.room.value
    // Reacts only to deletion of the room: other field changes and a null change set are ignored.
    val roomListener = RealmObjectChangeListener<Room> { _, changeSet ->
      if (changeSet != null && changeSet.isDeleted) {
        popToRoot()
      }
    }
    // The listener is attached to the room value read once at setup, so a later replacement of
    // viewModel.room is not observed.
    room.addChangeListener(roomListener)
    removeChangeListeners += { RealmObject.removeChangeListener(room, roomListener) }

    // If there is no current member, no listener is added and nothing is queued for removal.
    val currentUser = viewModel.currentUser?.value
    val currentUserListener = RealmObjectChangeListener<RoomMember> { _, changeSet ->
      if (changeSet?.changedFields?.contains("owner") == true) {
        setupToolbarActions()
      }
    }
    if (currentUser != null) {
      currentUser.addChangeListener(currentUserListener)
      removeChangeListeners += { RealmObject.removeChangeListener(currentUser, currentUserListener) }
    }

    viewModel.uiModel.observe(viewLifecycleOwner) {
      // Null models are skipped, which leaves the views showing the last model drawn.
      if (it != null) {
        setupView(it)
      }
    }

    viewModel.popToRootEvent.observe(viewLifecycleOwner, EventObserver {
      popToRoot()
    })

    viewModel.openLinkActionsEvent.observe(viewLifecycleOwner, EventObserver {
      // The link sheet offers copying and resetting the link.
      RoomLinkBottomSheetFragment().show(childFragmentManager, null)
    })

    viewModel.openUsersListEvent.observe(viewLifecycleOwner, EventObserver {
      // ADD_MEMBERS is sent with the current member ids, so the users list receives who is already
      // in the room.
      val action =
        RoomDetailsFragmentDirections.actionRoomDetailsFragmentToUsersListNavigation(
          actionType = UsersListViewModel.ActionType.ADD_MEMBERS,
          roomId = viewModel.roomId,
          selectedUsersID = viewModel.membersIds
        )
      findNavController().navigate(action)
    })

    viewModel.openMemberActionsEvent.observe(viewLifecycleOwner, EventObserver {
      // `it` is the value the member row click passed to openMemberActions, used here as the
      // userId.
      val action =
        RoomDetailsFragmentDirections.actionRoomDetailsFragmentToMemberActionsBottomSheetFragment(
          roomId = viewModel.roomId,
          userId = it
        )
      findNavController().navigate(action)
    })

    viewModel.gotoPrivateChatByUserIdEvent.observe(viewLifecycleOwner, EventObserver {
      // The event value is the other member's user id, and the room screen opens by user id
      // instead of room id.
      val otherMemberId = it
      val action = RoomDetailsFragmentDirections.actionRoomDetailsFragmentToRoomFragment(
        userId = otherMemberId
      )
      findNavController().navigate(action)
    })

    viewModel.showClearHistoryAlertEvent.observe(viewLifecycleOwner, EventObserver {
      // If the fragment has no context, the event is consumed but no dialog is shown.
      context?.let {
        context ->
          MaterialAlertDialogBuilder(context, R.style.AppTheme_MaterialAlertDialog_ConfirmationAction)
            .setTitle(context.getString(R.string.clear_history_popup_title))
            .setMessage(context.getString(R.string.clear_history_popup_message))
            .setNegativeButton(
                context.getString(R.string.cancel_action_button)
            ) { _, _ -> }
            .setPositiveButton(context.getString(R.string.clear_history_button_name)) { _, _ ->
                viewModel.clearRoomHistory()
            }
            .show()
      }
    })

    // The leave button calls leaveRoom, but only the positive button here calls leaveRoomRequest.
    // Cancelling does nothing else.
    viewModel.showLeaveRoomAlertEvent.observe(viewLifecycleOwner, EventObserver {
      context?.let {
          context ->
          MaterialAlertDialogBuilder(context, R.style.AppTheme_MaterialAlertDialog_ConfirmationAction)
            .setTitle(context.getString(R.string.leave_room_detail_action))
            .setMessage(context.getString(R.string.leave_room_msg))
            .setNegativeButton(
                context.getString(R.string.cancel_action_button)
            ) { _, _ -> }
            .setPositiveButton(context.getString(R.string.button_confirm_leave)) { _, _ ->
                viewModel.leaveRoomRequest()
            }
            .show()
        }
    })

    // Deleting works the same way: deleteRoom comes from the button, and deleteRoomRequest runs
    // only after confirmation here.
    viewModel.showDeleteRoomAlertEvent.observe(viewLifecycleOwner, EventObserver {
      context?.let {
          context ->
          MaterialAlertDialogBuilder(context, R.style.AppTheme_MaterialAlertDialog_ConfirmationAction)
            .setTitle(context.getString(R.string.delete_room_detail_action))
            .setMessage(context.getString(R.string.delete_room_msg))
            .setNegativeButton(context.getString(R.string.cancel_action_button)) { _, _ -> }
            .setPositiveButton(context.getString(R.string.button_confirm_delete)) { _, _ ->
                viewModel.deleteRoomRequest()
            }
            .show()
        }
    })
  }
}
