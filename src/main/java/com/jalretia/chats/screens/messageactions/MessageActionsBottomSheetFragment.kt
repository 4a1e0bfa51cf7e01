/*
 * Shows a bottom sheet of actions for one chat message and turns the user's choice into navigation
 * or a result for the calling screen. The fragment renders a MessageActionsUI emitted by
 * MessageActionsViewModel, showing or hiding each action row. Each tapped row calls the view
 * model, which answers through one-shot events. Opening a private chat and forwarding move to
 * another destination and then dismiss the sheet. Reply, delete and edit set a fragment result
 * under REQUEST_KEY and then navigate up.
 */
package com.jalretia.chats.screens.messageactions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.BottomSheetMessageActionsBinding
import com.jalretia.chats.extensions.setupSnackbar
import com.jalretia.chats.screens.room.RoomViewModel
import com.jalretia.chats.screens.searchlist.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageActionsBottomSheetFragment: Hilt_MessageActionsBottomSheetFragment() {

  /**
   * Scoped to this fragment, so its state lasts only as long as the sheet.
   */
  private val viewModel: MessageActionsViewModel by viewModels()

  /**
   * Assigned in onCreateView, so it must not be read before the view is created.
   */
  private lateinit var binding: BottomSheetMessageActionsBinding

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = BottomSheetMessageActionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupNavigation()
    setupSnackbar()
  }

  /**
   * Passing the fragment's theme makes the sheet use whatever style the fragment was given.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), theme)
  }

  private fun setupSnackbar() {
    // Runs from onViewCreated, so the view is present at this point.
    view?.setupSnackbar(this, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
  }

  /**
   * Runs on every uiModel emission and reassigns all listeners, so each row's visibility and click
   * action always follow the latest model.
   */
  private fun setupView(uiModel: MessageActionsUI) {
    with(binding) {

      actionOpenConversation.setTitle(uiModel.gotoPrivateChatTitle)
      actionOpenConversation.isVisible = uiModel.gotoPrivateChatIsVisible
      actionOpenConversation.setOnClickListener { viewModel.gotoPrivateChat() }

      actionCopy.isVisible = uiModel.copyIsVisible
      actionCopy.setOnClickListener { viewModel.copyAction() }

      actionEdit.isVisible = uiModel.editIsVisible
      actionEdit.setOnClickListener { viewModel.editMessage() }

      actionReply.isVisible = uiModel.replyIsVisible
      actionReply.setOnClickListener { viewModel.replyMessage() }

      actionForward.isVisible = uiModel.forwardIsVisible
      actionForward.setOnClickListener { viewModel.forwardMessage() }

      actionDelete.isVisible = uiModel.deleteIsVisible
      actionDelete.setOnClickListener { viewModel.deleteMessage() }

      actionInfoMessage.isVisible = uiModel.infoIsVisible
      actionInfoMessage.setOnClickListener { viewModel.openInfo() }
    }

  }

  private fun setupNavigation() {
    // A null model is skipped and the sheet keeps its current rows.
    viewModel.uiModel.observe(viewLifecycleOwner) { it?.let(::setupView) }
    viewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })

    viewModel.gotoPrivateChatByRoomIdEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        // Both private-chat events go to the room screen; this one fills only roomId, while the
        // next fills only userId.
        findNavController().navigate(
          MessageActionsBottomSheetFragmentDirections.actionMessageActionsBottomSheetFragmentToRoomFragment(
            roomId = it
          )
        )
        // Navigation happens before dismiss so the new destination is requested while the sheet
        // still has its nav controller.
        dismiss()
      })

    viewModel.gotoPrivateChatByUserIdEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        findNavController().navigate(
          MessageActionsBottomSheetFragmentDirections.actionMessageActionsBottomSheetFragmentToRoomFragment(
            userId = it
          )
        )
        dismiss()
      })

    // Reply, delete and edit are handed back to the room screen as a fragment result
    viewModel.replyMessageEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        // The action is sent as an enum ordinal, so the receiver must decode it with the same
        // RoomViewModel.MessageAction order. For example, if REPLY is declared first, it is sent
        // as 0, and reordering the enum would change its meaning.
        setFragmentResult(
          REQUEST_KEY,
          bundleOf(
            MESSAGE_ID to viewModel.messageId,
            MESSAGE_ACTION to RoomViewModel.MessageAction.REPLY.ordinal
          )
        )
        // Navigating up pops this sheet and returns to the screen that listens for REQUEST_KEY.
        findNavController().navigateUp()
      })

    viewModel.deleteMessageEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        setFragmentResult(
          REQUEST_KEY,
          bundleOf(
            MESSAGE_ID to viewModel.messageId,
            MESSAGE_ACTION to RoomViewModel.MessageAction.DELETE.ordinal
          )
        )
        findNavController().navigateUp()
      })

    viewModel.editMessageEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        setFragmentResult(
          REQUEST_KEY,
          bundleOf(
            MESSAGE_ID to viewModel.messageId,
            MESSAGE_ACTION to RoomViewModel.MessageAction.EDIT.ordinal
          )
        )
        findNavController().navigateUp()
      })

    viewModel.forwardMessageEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        // The forward flow opens search in FORWARD_MESSAGE mode, carrying the event's message id
        // and the room the message came from.
        findNavController().navigate(
          MessageActionsBottomSheetFragmentDirections.actionMessageActionsBottomSheetFragmentToSearchFragment(
            actionType = SearchViewModel.ActionType.FORWARD_MESSAGE,
            fwdMessageId = it,
            starterRoomId = viewModel.message.roomId
          )
        )
        dismiss()
      }
    )


  }

  companion object {

    const val MESSAGE_ID = "MESSAGE_ID"
    const val MESSAGE_ACTION = "MESSAGE_ACTION"
    const val ROOM_ID = "ROOME_ID"

    /**
     * The receiving fragment must register its result listener with this exact key, or the bundles
     * above are never delivered.
     */
    const val REQUEST_KEY = "RoomFragment_MESSAGE_ACTION"
  }
}
