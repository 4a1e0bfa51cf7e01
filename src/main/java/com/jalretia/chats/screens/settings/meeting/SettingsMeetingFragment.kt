/*
 * Drives a settings screen where the user turns camera and microphone use on or off and picks a
 * camera orientation, all kept in SettingsMeetingViewModel. onFragmentReady binds the layout,
 * fills the widgets from the view model's current values, then observes its LiveData so the
 * switches, a progress indicator, a save-confirmation dialog and back navigation follow its state.
 * Each switch tap runs a runtime-permission check, and the check's outcome is what gets sent to
 * the view model. The toolbar's done and up items are forwarded to the view model.
 */
package com.jalretia.chats.screens.settings.meeting

import android.Manifest
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.FragmentSettingsMeetingBinding
import com.jalretia.chats.extensions.setupSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsMeetingFragment : Hilt_SettingsMeetingFragment<FragmentSettingsMeetingBinding>(
    R.layout.fragment_settings_meeting,
    FragmentSettingsMeetingBinding::bind
) {

    private val viewModel: SettingsMeetingViewModel by viewModels()

    /**
     * Registered as property initializers so they exist before the fragment starts, as the
     * Activity Result API requires; the granted flag goes straight to the view model.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.setCameraEnable(isGranted)
    }

    private val microphonePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.setMicrophoneEnable(isGranted)
    }

    override fun onFragmentReady() {
        binding.lifecycleOwner = viewLifecycleOwner
        setupView()
        setupObservers()
        setupMenu()
        setupSnackbar()
    }

    private fun setupSnackbar() {
        view?.let {
            it.setupSnackbar(
                viewLifecycleOwner,
                viewModel.snackbarText,
                Snackbar.LENGTH_SHORT
            )
        }
    }

    private fun setupView() {
        binding.cameraSwitch.apply {
            // A null value, before any is set, counts as off.
            isChecked = viewModel.cameraEnabled.value == true
            setOnClickListener {
                // The click has already flipped the switch; the view model receives the permission
                // outcome instead, and the cameraEnabled observer flips the switch back if that
                // value differs.
                checkPermission(
                    Manifest.permission.CAMERA,
                    cameraPermissionLauncher
                ) { isGranted -> viewModel.setCameraEnable(isGranted) }
            }
        }

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner_dropdown_item,
            R.id.spinner_dropdown_text,
            viewModel.cameraOrientationOptions.map { getString(it) }
        )

        viewModel.cameraOrientation.value?.let {
            binding.cameraOrientationDropdown.setText(it.title)
        }
        binding.cameraOrientationDropdown.setAdapter(adapter)
        // The position indexes cameraOrientationOptions directly, since the adapter's items were
        // mapped from that list in the same order.
        binding.cameraOrientationDropdown.setOnItemClickListener { _, _, position, _ ->
            viewModel.setCameraOrientation(position)
        }

        binding.microphoneSwitch.apply {
            isChecked = viewModel.microphoneEnabled.value == true
            setOnClickListener {
                checkPermission(
                    Manifest.permission.RECORD_AUDIO,
                    microphonePermissionLauncher
                ) { isGranted -> viewModel.setMicrophoneEnable(isGranted) }
            }
        }
    }

    private fun setupObservers() {
        viewModel.cameraEnabled.observe(viewLifecycleOwner) {
            // The guard skips a redundant set when the switch already matches, as right after a
            // tap whose permission was granted.
            if (binding.cameraSwitch.isChecked != it) {
                binding.cameraSwitch.isChecked = it
            }
        }

        viewModel.microphoneEnabled.observe(viewLifecycleOwner) {
            if (binding.microphoneSwitch.isChecked != it) {
                binding.microphoneSwitch.isChecked = it
            }
        }

        viewModel.dataLoading.observe(viewLifecycleOwner) { isDataLoading ->
            binding.endlessProgress.visibility = if (isDataLoading) View.VISIBLE else View.GONE
        }

        viewModel.showConfirmationAlertEvent.observe(viewLifecycleOwner) {
            confirmationDialog()
        }

        // EventObserver hands over each event once, so a redelivered value does not pop the back
        // stack again.
        viewModel.popBackEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }

    private fun checkPermission(
        permission: String,
        launcher: ActivityResultLauncher<String>,
        onResult: (Boolean) -> Unit
    ) {
        // Three outcomes. Already granted reports true with no prompt. If the system advises a
        // rationale, it reports false and shows no prompt. Otherwise it launches the system
        // request, whose result later arrives through the launcher's own callback rather than
        // onResult.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED -> onResult(true)

            shouldShowRequestPermissionRationale(permission) -> onResult(false)
            else -> launcher.launch(permission)
        }
    }

    private fun confirmationDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.attention)
            message(R.string.save_changes)
            cancelable(true)
            cancelOnTouchOutside(true)
            // Saving goes through the same view-model path as the done menu item.
            positiveButton(R.string.save) {
                viewModel.onDoneActionClick()
                this.dismiss()
            }
            // Cancel discards the edits by leaving the screen without saving.
            negativeButton(android.R.string.cancel) {
                this.dismiss()
                findNavController().popBackStack()
            }
        }
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()

        // Tied to viewLifecycleOwner at RESUMED, the menu appears only while the fragment is
        // resumed and is removed with its view, so repeated view creation does not stack
        // providers.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(
                menu: Menu,
                menuInflater: MenuInflater
            ) {
                menuInflater.inflate(R.menu.menu_done, menu)
            }

            override fun onMenuItemSelected(
                menuItem: MenuItem
            ): Boolean {
                when (menuItem.itemId) {
                    R.id.done_action -> {
                        viewModel.onDoneActionClick()
                    }

                    android.R.id.home -> {
                        viewModel.onBack()
                    }
                }
                // Returns true for every item, so even unhandled ones are treated as consumed
                // here.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
