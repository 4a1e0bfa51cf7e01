/*
 * Shows a developer screen that mirrors network, XMPP and WebSocket connection state from its view
 * model and sends taps back to it. onFragmentReady binds the view lifecycle and subscribes to the
 * uiModel LiveData. Each emission reapplies the icons, subtitles, checked states and click
 * listeners. Separate event streams from the view model navigate to two destinations or open this
 * app's system settings page.
 */
package com.jalretia.chats.screens.developer

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.FragmentDeveloperHomeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeveloperHomeFragment : Hilt_DeveloperHomeFragment<FragmentDeveloperHomeBinding>(
    R.layout.fragment_developer_home, FragmentDeveloperHomeBinding::bind
) {
    override fun onFragmentReady() {
        // Using the view lifecycle rather than the fragment's means binding observers stop when
        // the view is destroyed, even while the fragment lives on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        setupNavigation()
    }

    /**
     * Runs on every uiModel emission, but setOnClickListener replaces any earlier listener, so
     * repeated calls do not stack handlers.
     */
    private fun setupView(uiModel: DeveloperHomeItemUI) {
        binding.developerAccount.setOnClickListener {
            viewModel.openJalretiaAccountPage()
        }
        binding.infoAccount.setOnClickListener {
            viewModel.openAccountInfoPage()
        }
        binding.developerSystemPermission.setOnClickListener {
            viewModel.openSystemPermissionPage()
        }
        binding.networkSwitch.setImageLeft(uiModel.networkIcon)
        binding.networkSwitch.setSubtitle(uiModel.networkStatusSubtitle)
        binding.networkSwitch.setupCheckedStatus(uiModel.networkStatus)
        binding.networkSwitch.setOnClickListener {
            // The tapped view is handed to the view model as is.
            viewModel.changeNetworkStatus(it)
        }
        binding.xmppSwitch.setSubtitle(uiModel.xmppStatusSubtitle)
        binding.xmppSwitch.setupCheckedStatus(uiModel.xmppStatusIsConnected)
        binding.xmppSwitch.setOnClickListener {
            viewModel.changeXmppStatus(it)
        }
        binding.wsSwitch.setSubtitle(uiModel.wsStatusSubtitle)
        binding.wsSwitch.setupCheckedStatus(uiModel.wsStatusIsConnected)
        binding.wsSwitch.setOnClickListener {
            viewModel.changeWsStatus(it)
        }
    }

    /**
     * The lazy viewModels delegate lets this sit below its first use; the instance is created on
     * first access in setupNavigation and is scoped to this fragment.
     */
    private val viewModel: DeveloperHomeViewModel by viewModels()

    private fun setupNavigation() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so recreating the
        // view does not leave duplicate observers.
        viewModel.uiModel.observe(viewLifecycleOwner) { uiModel ->
            setupView(uiModel)
        }
        viewModel.openZimbraAccountListEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.action_developerHomeFragment_to_otherAccountFragment)
        })
        viewModel.openAccountInfoEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.action_developerHomeFragment_to_hiddenInformationFragment2)
        })
        viewModel.openSystemPageEvent.observe(viewLifecycleOwner, EventObserver {
            // The settings intent needs a "package:<name>" URI to open this app's details page.
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                val uri: Uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        })
    }
}
