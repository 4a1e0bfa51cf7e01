/*
 * Shows a bottom sheet of actions on one conversation member, with all state and decisions held in
 * MemberActionsViewModel. The fragment inflates its binding, then wires a snackbar, a uiModel
 * observer that fills the avatar and name and shows or hides four action rows, and observers for
 * events that dismiss the sheet, open a room or ask to confirm removal. Clicks only call the view
 * model, and the results come back through these observers.
 */
package com.jalretia.chats.screens.memberactions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.BottomSheetMemberActionsBinding
import com.jalretia.chats.extensions.setupSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MemberActionsBottomSheetFragment : Hilt_MemberActionsBottomSheetFragment() {

  /**
   * Scoped to this fragment, so it is recreated when the sheet is opened again after being
   * dismissed.
   */
  private val viewModel: MemberActionsViewModel by viewModels()

  private lateinit var binding: BottomSheetMemberActionsBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment attaches the returned root itself.
    binding = BottomSheetMemberActionsBinding.inflate(inflater,container,false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run here and not in onCreateView, because the observers use viewLifecycleOwner and
    // setupSnackbar needs the view.
    setupSnackbar()
    setupObservers()
    setupNavigation()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Passes the fragment's resolved theme so the dialog is styled with it.
    return BottomSheetDialog(requireContext(), theme)
  }

  private fun setupSnackbar() {
    view?.setupSnackbar(this, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
  }

  /**
   * Runs on every uiModel emission, so each listener is replaced rather than added. GONE rows take
   * no space in the layout.
   */
  private fun setupView(uiModel: MemberActionsItemUI) {
    with(binding) {
      with(uiModel) {
        avatarView.setup(avatarItem)
        userNameTextView.setUser(userName, labelText = userLabel)

        addModerator.visibility = if(addModeratorVisible) View.VISIBLE else View.GONE
        // setOwner(true) grants moderator rights and setOwner(false) revokes them.
        addModerator.setOnClickListener { viewModel.setOwner(true) }

        removeModerator.visibility = if(removeModeratorVisible) View.VISIBLE else View.GONE
        removeModerator.setOnClickListener { viewModel.setOwner(false) }

        removeUser.visibility = if(removeFromConversationVisible) View.VISIBLE else View.GONE
        removeUser.setOnClickListener { viewModel.removeMember() }

        openConversation.visibility = if(openConversationVisible) View.VISIBLE else View.GONE
        openConversation.setOnClickListener { viewModel.gotoPrivateChat() }
      }
    }
  }

  private fun setupObservers() {
    with(viewModel) {
      uiModel.observe(viewLifecycleOwner) {
        // Null emissions are skipped, leaving the last state on screen.
        it?.let(::setupView)
      }
    }
  }
  private fun setupNavigation() {
    viewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver {
      dismiss()
    })

    // Both room events lead to the same destination: this one passes a room id, and the one below
    // passes only a user id.
    viewModel.gotoPrivateChatByRoomIdEvent.observe(viewLifecycleOwner, EventObserver { roomId ->
      val direction = MemberActionsBottomSheetFragmentDirections.actionMemberActionsBottomSheetFragmentToRoomFragment(
          roomId
      )
      findNavController().navigate(direction)
    })

    viewModel.gotoPrivateChatByUserIdEvent.observe(
        viewLifecycleOwner,
        EventObserver { userId ->
          val direction =
            MemberActionsBottomSheetFragmentDirections.actionMemberActionsBottomSheetFragmentToRoomFragment(
              userId = userId
            )
          findNavController().navigate(direction)
        }
    )

    // Only the confirm button calls removeMemberRequest. Cancel does nothing beyond closing the
    // alert.
    viewModel.showRemoveMemberAlertEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
      MaterialAlertDialogBuilder(requireContext(), R.style.AppTheme_MaterialAlertDialog_ConfirmationAction)
        .setTitle(R.string.remove_member_action)
        .setMessage(R.string.remove_member_action_msg)
        .setPositiveButton(R.string.button_confirm_remove) { _, _ -> viewModel.removeMemberRequest() }
        .setNegativeButton(R.string.cancel_action_button) { _, _ -> }
        .show()
    })
  }

}
