/*
 * Shows three checkboxes that control whether a confirmation dialog appears before removing a
 * member, leaving and deleting, and keeps them in step with SettingsConversationViewModel. Each
 * checkbox change goes to the view model, which saves it and publishes a new
 * SettingsConversationItemUI. The observer then writes that model back onto all three checkboxes.
 */
package com.jalretia.chats.screens.settings.conversation

import androidx.fragment.app.viewModels
import com.jalretia.chats.R
import com.jalretia.chats.databinding.FragmentSettingsConversationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsConversationFragment :
  Hilt_SettingsConversationFragment<FragmentSettingsConversationBinding>(
    R.layout.fragment_settings_conversation,
    FragmentSettingsConversationBinding::bind
  ) {

  private val viewModel: SettingsConversationViewModel by viewModels()

  override fun onFragmentReady() {
    // The lifecycle owner is set before the observer is registered, so the binding and the
    // observer both follow the view's lifecycle.
    binding.lifecycleOwner = viewLifecycleOwner
    setupView()
    setupObserver()
  }

  private fun setupView() {
    binding.apply {
      // Only the checked state counts as enabled, so an indeterminate state is saved as false.
      removeMemberCheckbox.addOnCheckedStateChangedListener { _, state ->
        // 0: unchecked, 1: checked, 2: indeterminate
        viewModel.changeConfirmationRemoveMemberPreference(state == 1)
      }

      leaveCheckbox.addOnCheckedStateChangedListener { _, state ->
        // 0: unchecked, 1: checked, 2: indeterminate
        viewModel.changeConfirmationLeavePreference(state == 1)
      }

      deletingCheckbox.addOnCheckedStateChangedListener { _, state ->
        // 0: unchecked, 1: checked, 2: indeterminate
        viewModel.changeConfirmationDeletingPreference(state == 1)
      }
    }
  }

  /**
   * Setting isChecked here fires the listeners above, which call back into the view model; its
   * early return on an equal value stops this from looping.
   */
  private fun setupView(uiModel: SettingsConversationItemUI) {
    binding.apply {
      removeMemberCheckbox.isChecked = uiModel.removeMemberDialogEnable
      leaveCheckbox.isChecked = uiModel.leaveDialogEnable
      deletingCheckbox.isChecked = uiModel.deleteDialogEnable
    }
  }

  private fun setupObserver() {
    viewModel.uiModel.observe(viewLifecycleOwner) { ui -> setupView(ui) }
  }
}
