/*
 * Runs the screen shown before a call starts. Each uiModel value from the view model is drawn into
 * the layout, and the camera and microphone switches are wired behind runtime permission checks. A
 * CameraX preview is bound to the view lifecycle. onFragmentReady installs the observers, and
 * every non-null model rebuilds the screen through setupView, which reassigns listeners and asks
 * for the camera provider again while the camera is enabled. Navigation events either open the
 * video call or finish the activity.
 */
package com.jalretia.chats.screens.waitingroom

import android.Manifest
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.ListenableFuture
import com.jalretia.chats.R
import com.jalretia.chats.common.Enums
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.FragmentWaitingRoomBinding
import com.jalretia.chats.extensions.setupSnackbar
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class WaitingRoomFragment :
    Hilt_WaitingRoomFragment<FragmentWaitingRoomBinding>(R.layout.fragment_waiting_room, FragmentWaitingRoomBinding::bind) {

    /**
     * The keep-screen-on flag is added here and cleared in onPause, so it only holds while this
     * fragment is resumed and does not stay on the shared activity window.
     */
    override fun onResume() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onResume()
    }

    override fun onPause() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    /**
     * Assigned by setupCameraPreview on each render that has the camera enabled; bindPreview reads
     * it back with a blocking get().
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    private val viewModel: WaitingRoomViewModel by viewModels()

    /**
     * Both launchers are property initializers because activity-result registration must happen
     * before the fragment is created. The granted flag goes straight to the view model.
     */
    private val microphonePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { viewModel.toggleMicrophone(it) }
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { viewModel.toggleCamera(it) }

    override fun onFragmentReady() {
        setupObservers()
        setupSnackbar()
    }

    /**
     * Runs on every uiModel emission, so click listeners are replaced each time and the preview is
     * set up again whenever the camera is on.
     */
    private fun setupView(uiModel: WaitingRoomItemUI) = with(binding) {
        backButton.setOnClickListener { viewModel.onBackAction() }
        setupText(uiModel)
        setupAvatar(uiModel)
        setupCamera(uiModel)
        setupMicrophone(uiModel)
        hangUpButton.setOnClickListener { viewModel.onHangUp() }
        joinButton.setOnClickListener { viewModel.openMeeting() }
    }

    private fun setupText(uiModel: WaitingRoomItemUI) = with(binding) {
        titleTextView.text = uiModel.meetingTitle
        guestLabel.isVisible = uiModel.guestLabelVisible
    }

    private fun setupAvatar(uiModel: WaitingRoomItemUI) = with(binding) {
        userAvatarView.setup(uiModel.avatarItem)
        userTextView.text = uiModel.userName
    }

    private fun setupCamera(uiModel: WaitingRoomItemUI) = with(binding) {
        cameraSwitch.isChecked = uiModel.cameraEnable
        // If permission is already held, the camera is toggled and swapCamera rebinds with the
        // current lens. If a rationale is due, toggleCamera(false) is called. Otherwise the
        // launcher's callback toggles the camera, without calling swapCamera.
        cameraSwitch.setOnClickListener {
            checkPermission(Manifest.permission.CAMERA, cameraPermissionLauncher) {
                viewModel.toggleCamera(it)
                swapCamera()
            }
        }
        switchCameraButton.isVisible = uiModel.cameraEnable
        switchCameraButton.setOnClickListener {
            checkPermission(Manifest.permission.CAMERA, cameraPermissionLauncher) {
                viewModel.selectCamera(it)
            }
        }

        // isGone removes the preview from layout entirely while the camera is off.
        cameraPreviewview.isGone = !uiModel.cameraEnable
        setupCameraPreview()
    }

    private fun setupMicrophone(uiModel: WaitingRoomItemUI) = with(binding) {
        microphoneSwitch.isChecked = uiModel.microphoneEnabled
        microphoneSwitch.setOnClickListener {
            checkPermission(Manifest.permission.RECORD_AUDIO, microphonePermissionLauncher) {
                viewModel.toggleMicrophone(it)
            }
        }
    }

    private fun setupObservers() = with(viewModel) {
        // Null models are ignored; each non-null one reapplies the whole screen.
        uiModel.observe(viewLifecycleOwner) { uiModel ->
            uiModel?.let { setupView(it) }
        }
        openMeetingEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(
                    WaitingRoomFragmentDirections.actionWaitingRoomFragmentToVideocallNavigation()
                )
            }
        )
        popBackEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                activity?.finish()
            }
        )
    }

    private fun setupCameraPreview() {
        // No provider is requested while the camera is off. The listener runs on the main
        // executor, and when the future completes it reads the lens from the latest model. The !!
        // assumes a model is still present at that point.
        if (viewModel.uiModel.value?.cameraEnable == true) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            cameraProviderFuture.addListener(
                {
                    bindPreview(viewModel.uiModel.value!!.cameraLens.cameraSelector)
                },
                ContextCompat.getMainExecutor(requireContext())
            )
        }
    }

    fun swapCamera() {
        // Falls back to the front lens when there is no model yet; bindPreview still does nothing
        // unless the camera is enabled.
        val cameraSelector = viewModel.uiModel.value?.cameraLens ?: Enums.Camera.FRONT
        bindPreview(cameraSelector.cameraSelector)
    }

    /**
     * cameraSelect is a lens-facing value for requireLensFacing.
     */
    private fun bindPreview(cameraSelect: Int) {
        if (viewModel.uiModel.value?.cameraEnable == true) {
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            val preview: Preview = Preview.Builder().build()

            val cameraSelector: CameraSelector = CameraSelector.Builder()
                .requireLensFacing(cameraSelect)
                .build()

            try {
                // Unbinding first leaves only this one preview bound. Binding to
                // viewLifecycleOwner ties the camera to the view's lifetime.
                cameraProvider.unbindAll()
                preview.setSurfaceProvider(binding.cameraPreviewview.surfaceProvider)
                cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    cameraSelector,
                    preview
                )
            } catch (e: Exception) {
                // Binding failures, for example when no camera has the requested lens, are only
                // logged, and no preview is shown.
                Timber.e(e.localizedMessage)
            }
        }
    }

    /**
     * There are three outcomes. If permission is granted, onResult(true) is called. If a rationale
     * should be shown, onResult(false) is called without asking. Otherwise the system prompt
     * opens, and its result reaches the launcher's registered callback, not onResult.
     */
    private fun checkPermission(
        permission: String,
        launcher: ActivityResultLauncher<String>,
        onResult: (Boolean) -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onResult(true)
        } else {
            if (shouldShowRequestPermissionRationale(permission)) {
                onResult.invoke(false)
            } else {
                launcher.launch(permission)
            }
        }
    }

    private fun setupSnackbar() {
        // If the view is null, no snackbar is set up.
        view?.setupSnackbar(this, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
    }
}
