/*
 * Shows the account that the host ZxAuthActivity's view model holds and lets the user sign in with
 * it or choose another. onViewCreated reads that account, binds the buttons to the fragment's own
 * view model, renders its uiModel and turns its one-shot events into navigation. Both navigation
 * targets take their arguments from the same account, captured when the view is created.
 */
package com.jalretia.zextrasauth.screens.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalretia.zextrasauth.ZxAuth
import com.jalretia.zextrasauth.common.EventObserver
import com.jalretia.zextrasauth.data.local.PreferencesDao
import com.jalretia.zextrasauth.data.models.JalretiaAccount
import com.jalretia.zextrasauth.databinding.FragmentAccountBinding
import com.jalretia.zextrasauth.screens.ZxAuthActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Offers the account stored on the device, which ZxAuthActivity found, or another one.
 */
@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {
  @Inject lateinit var zxAuth: ZxAuth
  @Inject lateinit var preferencesDao: PreferencesDao

  private lateinit var binding: FragmentAccountBinding
  private val viewModel: AccountViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentAccountBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With no account in the activity's view model the method returns here, so the buttons, the
    // observers and setAccount are never wired.
    val account = (requireActivity() as ZxAuthActivity).viewModel.account.value ?: return
    binding.useThisAccountButton.setOnClickListener { viewModel.signIn() }
    binding.otherAccountButton.setOnClickListener { viewModel.manualLogin() }
    viewModel.uiModel.observe(viewLifecycleOwner) { ui ->
      ui ?: return@observe
      binding.appNameTextView.text = ui.appName
      binding.loginAccountInitials.setup(itemIdentifier = ui.avatarId, name = ui.accountTitle)
      binding.accountTitle.text = ui.accountTitle
      binding.qrFallbackText.isVisible = ui.qrFallbackVisible
    }
    setupNavigation(account)
    viewModel.setAccount(account)
  }

  private fun setupNavigation(account: JalretiaAccount) {
    viewModel.signInEvent.observe(viewLifecycleOwner, EventObserver {
      // Sends the stored credentials and whether the account logs in by QR code to the signing-in
      // screen.
      findNavController().navigate(
        AccountFragmentDirections.actionAccountFragmentToSigningInFragment(
          account.email, account.password, account.server, account.loginWithQRCode
        )
      )
    })
    viewModel.manualLoginEvent.observe(viewLifecycleOwner, EventObserver {
      // Manual login carries only the stored server to the startup screen, with its back button
      // shown.
      findNavController().navigate(
        AccountFragmentDirections.actionAccountFragmentToStartupFragment(account.server, backButtonVisible = true)
      )
    })
  }
}
