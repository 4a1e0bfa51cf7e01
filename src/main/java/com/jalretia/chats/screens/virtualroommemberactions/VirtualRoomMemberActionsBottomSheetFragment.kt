/*
 * Shows a bottom sheet with one room member's avatar, name and actions, and hands the user's
 * choices to VirtualRoomMemberActionsViewModel. The view model's uiModel fills the views, and
 * clicks on the views call back into the view model. Its events, each handled through an
 * EventObserver, then close the sheet, open a private chat by room id or by user id, or show a
 * confirmation dialog before removal. All observers are registered in onViewCreated, after
 * onCreateView has assigned binding.
 */
package com.jalretia.chats.screens.virtualroommemberactions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.BottomSheetVirtualroomMemberActionsBinding
import com.jalretia.chats.extensions.setupSnackbar

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VirtualRoomMemberActionsBottomSheetFragment : Hilt_VirtualRoomMemberActionsBottomSheetFragment() {

  private val viewModel: VirtualRoomMemberActionsViewModel by viewModels()
  /**
   * Assigned in onCreateView and first read in setupView, which runs only once uiModel emits after
   * the observers are registered.
   */
  private lateinit var binding: BottomSheetVirtualroomMemberActionsBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the dialog, not this call, adds the root view to its window.
    binding = BottomSheetVirtualroomMemberActionsBinding.inflate(inflater, container, false).also {
      this.binding = it
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupSnackbar()
    setupObservers()
    setupNavigation()
  }

  /**
   * A plain BottomSheetDialog with the fragment's theme makes the content slide up as a sheet
   * rather than a centred dialog.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), theme)
  }

  private fun setupSnackbar() {
    // Returns silently when no view exists yet or it is already destroyed, so no snackbar is set
    // up.
    val view = view ?: return
    view.setupSnackbar(this, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
  }

  private fun setupView(uiModel: VirtualRoomMemberActionsItemUI) {
    binding.avatarView.setup(uiModel.avatarItem)
    binding.userNameTextView.setUser(uiModel.userName, labelText = uiModel.userLabel)
    // This click only tells the view model; the removal request itself is sent from the
    // confirmation dialog in setupNavigation.
    binding.removeModerator.setOnClickListener { viewModel.removeMember() }
    // GONE, not INVISIBLE, so the hidden button takes no space in the layout.
    binding.openConversation.visibility =
      if (uiModel.openConversationVisible) View.VISIBLE else View.GONE
    binding.openConversation.setOnClickListener { viewModel.gotoPrivateChat() }
  }

  private fun setupObservers() {
    // Null models are skipped, leaving the views as last set.
    viewModel.uiModel.observe(viewLifecycleOwner) {
      if (it != null) {
        setupView(it)
      }
    }
  }

  private fun setupNavigation() {
    viewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver{ dismiss() })
    // Both navigation events use the same action: this one fills roomId and leaves userId null,
    // and the next does the reverse.
    viewModel.gotoPrivateChatByRoomIdEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(
        VirtualRoomMemberActionsBottomSheetFragmentDirections
          .actionVirtualRoomMemberActionsBottomSheetFragmentToRoomNavigation(
            roomId = it
          )
      )
    })
    viewModel.gotoPrivateChatByUserIdEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(
        VirtualRoomMemberActionsBottomSheetFragmentDirections
          .actionVirtualRoomMemberActionsBottomSheetFragmentToRoomNavigation(
            userId = it
          )
      )
    })

    // Confirming calls removeMemberRequest; the empty negative handler just lets the dialog close
    // with no request.
    viewModel.showRemoveMemberAlertEvent.observe(viewLifecycleOwner, EventObserver {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.AppTheme_MaterialAlertDialog_ConfirmationAction
          ).setTitle(R.string.remove_moderator_actiom)
          .setMessage(R.string.remove_moderator_action_msg)
          .setPositiveButton(R.string.button_confirm_remove) { _, _ ->
            viewModel.removeMemberRequest()
          }
          .setNegativeButton(R.string.cancel_action_button) { _, _ -> }
          .show()
      })

  }
}
