/*
 * Shows the developer screen that lists accounts as radio buttons and lets the user switch account
 * or log in anew. Once the view is ready, the fragment observes the view model's UI model and
 * builds the radio group from it. A tap on a different account goes to selectNewAccount, and the
 * button goes to logout. When a pop-to-root event arrives, the back stack is cleared back to the
 * rooms list.
 */
package com.jalretia.chats.screens.developer.devotheraccount

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.FragmentOtherAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class OtherAccountFragment :
  Hilt_OtherAccountFragment<FragmentOtherAccountBinding>(
    R.layout.fragment_other_account,
    FragmentOtherAccountBinding::bind
  ) {

  private val viewModel: OtherAccountViewModel by viewModels()

  override fun onFragmentReady() {
    binding.lifecycleOwner = viewLifecycleOwner
    setupNavigation()
  }

  //function to configure the view to change and logout
  private fun setupView(uiModel: OtherAccountItemUI) {
    setupAccountRadioButton(uiModel)

    binding.newLoginButton.setOnClickListener { viewModel.logout() }

  }

  //function to configure the radio button to change the account
  private fun setupAccountRadioButton(uiModel: OtherAccountItemUI) {
    // One LayoutParams instance is shared by every button, and setMargins takes raw pixels, not
    // dp.
    val layoutParams = RadioGroup.LayoutParams(context, null)
    layoutParams.setMargins(0, 8, 0, 8)

    // The list index becomes the view id, so the checked-change listener can map an id back to its
    // account with getOrNull.
    uiModel.accountItems.forEachIndexed { id, account ->
      val fullName: String = (account.fullName?.isNotEmpty()?.let {
        if (it) account.fullName else account.email
      } ?: account.email) + " - " + account.server

      val radioButton = RadioButton(requireContext()).apply {
        this.id = id
        text = fullName
        // The listener is attached only after this loop, so pre-checking the current account does
        // not trigger a change.
        isChecked = account.id == uiModel.currentAccountId
        this.layoutParams = layoutParams
      }
      binding.accountRadioGroup.addView(radioButton)
    }

    //set the listener to change the account
    binding.accountRadioGroup.setOnCheckedChangeListener { _, id ->
      val newAccount = uiModel.accountItems.getOrNull(id) ?: return@setOnCheckedChangeListener
      if (newAccount.id != uiModel.currentAccountId) {
        Timber.i("Account change ${newAccount.email}")
        viewModel.selectNewAccount(newAccount)
      }
    }
  }

  private fun setupNavigation() {
    //when the view model is ready, setup the view
    viewModel.uiModel.observe(viewLifecycleOwner) { uiModel ->
      uiModel?.let { setupView(uiModel) }
    }

    //the account is changed popToRoot app navigation
    viewModel.popToRootEvent.observe(viewLifecycleOwner, EventObserver {
      // Passing false keeps the rooms list itself on the stack.
      findNavController().popBackStack(R.id.roomsListFragment, false)
    })
  }
}
