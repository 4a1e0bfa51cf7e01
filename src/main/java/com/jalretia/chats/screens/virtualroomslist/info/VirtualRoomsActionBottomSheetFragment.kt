/*
 * Shows a bottom sheet of actions for one virtual room. The view model supplies the header, the
 * moderator list and which actions are visible, and each button forwards its click to a view model
 * method. The view model answers with events that open a video call, navigate to user selection or
 * member actions, or dismiss the sheet, and with text for snackbars. onViewCreated sets up click
 * handlers first, then observers, then snackbars.
 */
package com.jalretia.chats.screens.virtualroomslist.info

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.BottomSheetVirtualroomActionsBinding
import com.jalretia.chats.extensions.setupSnackbar
import com.jalretia.chats.extensions.setupTextSnackbar
import com.jalretia.chats.screens.roomdetails.MembersListAdapter
import com.jalretia.chats.screens.userslist.UsersListViewModel
import com.jalretia.chats.screens.videocall.VideocallActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VirtualRoomsActionBottomSheetFragment : Hilt_VirtualRoomsActionBottomSheetFragment() {

  private val viewModel: VirtualRoomsActionViewModel by viewModels()

  private lateinit var binding: BottomSheetVirtualroomActionsBinding
  private lateinit var moderatorsListAdapter: MembersListAdapter

  /**
   * The content returned by onCreateView is shown inside this BottomSheetDialog, which uses the
   * fragment's theme.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(
      requireContext(), this.theme
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the dialog attaches the returned root itself. binding is
    // lateinit, so every other member can use it only after this line runs.
    binding = BottomSheetVirtualroomActionsBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // setupView has two overloads. This one only wires the click listeners. The one taking an item
    // fills in the content each time uiModel emits.
    setupView()
    setupObservers()
    setupSnackbar()
  }

  private fun setupView() {
    binding.actionJoinRoom.setOnClickListener { viewModel.joinRoom() }
    binding.actionCopy.setOnClickListener { viewModel.copyVirtualRoomLink() }
    binding.actionAddModerator.setOnClickListener { viewModel.addModerator() }
    binding.actionReset.setOnClickListener { viewModel.resetVirtualRoomLink() }
    binding.actionDelete.setOnClickListener { viewModel.deleteVirtualRoom() }
  }

  /**
   * This sets the header text and the visibility of three actions. Join and copy are not changed
   * here. It then passes the owners to the moderator adapter, so moderatorsListAdapter must
   * already be assigned or Kotlin throws UninitializedPropertyAccessException.
   */
  private fun setupView(itemUI: VirtualRoomsActionItemUI) {
    binding.titleBottomSheet.setTitle(itemUI.title)
    binding.titleBottomSheet.setSubtitle(itemUI.link)
    binding.actionAddModerator.isVisible = itemUI.addModeratorVisible
    binding.actionReset.isVisible = itemUI.resetLinkVisible
    binding.actionDelete.isVisible = itemUI.deleteRoomVisible
    moderatorsListAdapter.submitList(itemUI.owners)
  }

  private fun setupObservers() {
    viewModel.currentUserIsOwner.observe(
      viewLifecycleOwner
    ) {
      // A new adapter is built and attached on every emission, and the emitted value itself is
      // ignored. setupView(item) submits to this field: this observer is registered first, so it
      // is delivered first (the value is always set) and the field is assigned before a uiModel
      // item is applied.
      moderatorsListAdapter =
        MembersListAdapter { memberId ->
          viewModel.openMemberAction(memberId)
        }
      binding.moderatorsList.adapter = moderatorsListAdapter
    }

    viewModel.uiModel.observe(
      viewLifecycleOwner
    ) { item ->
      if (item != null) {
        setupView(item)
      }
    }

    viewModel.openMeetingEvent.observe(
      viewLifecycleOwner, EventObserver { roomId: String ->
        val context = requireContext()
        // This passes true and the emitted room id. The ongoing-meeting event below passes false
        // and null. In both cases the sheet is dismissed after the activity is started.
        VideocallActivity.start(true, roomId, context)
        dismiss()
      }
    )

    viewModel.openOngoingMeetingEvent.observe(
      viewLifecycleOwner, EventObserver {
        val context = requireContext()
        VideocallActivity.start(false, null, context)
        dismiss()
      }
    )

    viewModel.openUsersListEvent.observe(
      viewLifecycleOwner, EventObserver {
        // The room id and member ids are read from the view model when the event fires, not when
        // the sheet was opened.
        findNavController().navigate(
          VirtualRoomsActionBottomSheetFragmentDirections.actionVirtualRoomsActionBottomSheetFragmentToUsersListNavigation(
            UsersListViewModel.ActionType.ADD_MODERATORS,
            viewModel.roomId,
            viewModel.getMembersIds()
          )
        )
        dismiss()
      }
    )

    // This event navigates but does not dismiss, unlike the other navigation events in this
    // method.
    viewModel.openMemberActionsEvent.observe(
      viewLifecycleOwner, EventObserver { memberId: String ->
        findNavController().navigate(
          VirtualRoomsActionBottomSheetFragmentDirections.actionVirtualRoomsActionBottomSheetFragmentToVirtualRoomMemberActionsBottomSheetFragment(
            viewModel.roomId, memberId
          )
        )
      }
    )

    viewModel.dismissEvent.observe(
      viewLifecycleOwner, EventObserver {
        dismiss()
      }
    )
  }

  private fun setupSnackbar() {
    // view is not null here because this runs from onViewCreated. Two separate view model sources
    // feed snackbars, and both use the short duration.
    view?.setupSnackbar(this, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
    view?.setupTextSnackbar(this, viewModel.snackbarStringText, Snackbar.LENGTH_SHORT)
  }
}
