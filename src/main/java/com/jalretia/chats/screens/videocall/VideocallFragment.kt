/*
 * Runs the video call screen: a ViewPager2 pages through participant grids, an overlay of toolbars
 * and buttons forwards taps to VideocallViewModel, and LiveData observers push the view model's
 * state back into the views and trigger navigation. The adapter field is shared between
 * setupPager, which creates it, and the grids observer, which feeds it later lists, so
 * onFragmentReady must run setupPager before setupObservers. onStart and onStop tell the view
 * model whether the screen is on display. Microphone and camera taps pass through checkPermission,
 * and every path ends in the matching view model toggle with a granted flag.
 */
package com.jalretia.chats.screens.videocall

import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.FragmentVideocallBinding
import com.jalretia.chats.extensions.setupSnackbar
import com.jalretia.chats.extensions.startBlinkAnimation
import com.jalretia.chats.screens.videocall.adapters.VideocallAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.webrtc.EglBase

@AndroidEntryPoint
class VideocallFragment : Hilt_VideocallFragment<FragmentVideocallBinding>(
    R.layout.fragment_videocall, FragmentVideocallBinding::bind
) {
  private val viewModel: VideocallViewModel by viewModels()
  /**
   * Assigned only in setupPager; the grids observer touches it, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var adapter: VideocallAdapter
  /**
   * Handed to the VideocallAdapter built in setupPager; must be injected before onFragmentReady
   * runs.
   */
  @Inject
  lateinit var eglContext: EglBase.Context

  /**
   * Registered while the fragment is being constructed, as registerForActivityResult requires
   * before the fragment is created. The Boolean result reaches the same toggle that
   * checkPermission calls directly.
   */
  private val microphonePermissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.toggleMicrophone(it)
      }
  private val cameraPermissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.toggleWebcam(it)
      }

  /**
   * The orientation is read from the current configuration, so the view model gets the value the
   * screen had when it was built.
   */
  override fun onFragmentReady() {
    // Save initial orientation.
    viewModel.setOrientation(this.resources.configuration.orientation)

    // Start recording button red dot and recording indicator blink animation.
    val recordingButtonRedDot = binding.overlayBinding.recordingButtonRedDot
    recordingButtonRedDot.startBlinkAnimation()
    val recordingIndicatorImageView = binding.overlayBinding.recordingIndicatorImageView
    recordingIndicatorImageView.startBlinkAnimation()

    // Order matters: the pager and adapter must exist before setupObservers subscribes to grids.
    setupPager()
    setupVisibility()
    setupButtons()
    setupSnackbar()
    setupObservers()
  }

  override fun onStart() {
    super.onStart()
    // Paired with onStop so the view model always sees true while started and false once stopped.
    viewModel.setFragmentVisible(true)
  }

  override fun onStop() {
    super.onStop()
    viewModel.setFragmentVisible(false)
  }

  private fun setupPager() {
    // Setups pager, adapter and page indicator
    adapter = VideocallAdapter(eglContext) {
      viewModel.openStreamActions(it)
    }
    // Seeds the pager with the grids already held, so pages show before the observer's first
    // callback.
    adapter.submitList(viewModel.grids.value)
    binding.pager.adapter = adapter
    binding.indicator.attachToPager(binding.pager)
    // Each page the user lands on is reported by its zero-based index.
    binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        viewModel.onPageChanged(position)
      }
    })
  }

  private fun setupVisibility() {
    binding.overlayBinding.recordingButtonContainer.visibility =
      if (viewModel.recordingButtonVisible) View.VISIBLE else View.GONE
    binding.overlayBinding.waitingQueueButtonContainer.visibility =
      if (!viewModel.waitingQueueButtonVisible) {
        View.GONE
      } else {
        View.VISIBLE
      }
  }

  private fun setupButtons() {
    // The view model sees every action (down, move, up) to decide on the overlay. The event is
    // then passed on to the pager so swipes still turn pages through the overlay, and returning
    // true keeps the event from reaching views beneath.
    binding.overlayBinding.overlayToggleArea.setOnTouchListener { _, event ->
      viewModel.manageActionsOverlayToggleAreaMotionEvent(event.action)
      binding.pager.dispatchTouchEvent(event)
      return@setOnTouchListener true
    }
    binding.overlayBinding.backButton.setOnClickListener {
      viewModel.goBack()
    }
    binding.overlayBinding.microphoneButton.setOnClickListener {
      checkPermission(
          android.Manifest.permission.RECORD_AUDIO,
          microphonePermissionLauncher
      ) { granted ->
        viewModel.toggleMicrophone(granted)
      }
    }
    binding.overlayBinding.videoButton.setOnClickListener {
      checkPermission(
          android.Manifest.permission.CAMERA,
          cameraPermissionLauncher
      ) { granted ->
        viewModel.toggleWebcam(granted)
      }
    }
    binding.overlayBinding.switchCameraButton.setOnClickListener {
      viewModel.switchCamera()
    }
    binding.overlayBinding.closeCallButton.setOnClickListener {
      viewModel.closeCall()
    }
    binding.overlayBinding.recordingButton.setOnClickListener {
      viewModel.openRecordingInfo()
    }
    binding.overlayBinding.recordingIndicator.setOnClickListener {
      viewModel.openRecordingInfo()
    }
  }

  /**
   * Three outcomes: already granted calls onResult(true) at once; if a rationale should be shown,
   * onResult(false) is called with no prompt; otherwise the system dialog opens and onResult is
   * not called here, because the answer arrives through the launcher's own callback.
   */
  private fun checkPermission(
      permission: String,
      launcher: ActivityResultLauncher<String>,
      onResult: (granted: Boolean) -> Unit
  ) {
    when {
      ContextCompat.checkSelfPermission(
          requireContext(),
          permission) == PackageManager.PERMISSION_GRANTED -> {
        onResult(true)
      }
      shouldShowRequestPermissionRationale(permission) -> {
        onResult(false)
      }
      else -> {
        launcher.launch(permission)
      }
    }
  }

  private fun setToolbarsVisibility(isVisible: Boolean) {
    // Hiding fades the top bar out and slides it up by its own height; for a 120 px bar
    // translationY goes to -120. Showing returns both to their resting values.
    binding.overlayBinding.topBar.animate()
      .alpha(
        if (isVisible) {
          1.0f
        } else {
          0.0f
        }
      )
      .translationY(
          if (isVisible) {
              0.0f
          } else {
            -binding.overlayBinding.topBar.height.toFloat()
        } )

    // The bottom bar mirrors the top one but slides down by its positive height.
    binding.overlayBinding.bottomBar.animate()
        .alpha(
            if (isVisible) {
              1.0f
            } else {
              0.0f
            }
        )
      .translationY(
          if (isVisible) {
              0.0f
          } else {
            binding.overlayBinding.bottomBar.height.toFloat()
        } )

    // The info container fades the opposite way, so it shows only while the toolbars are hidden.
    binding.overlayBinding.infoContainer.animate()
      .alpha(if (isVisible) 0.0f else 1.0f)
  }

  private fun setupObservers() {
    viewModel.grids.observe(viewLifecycleOwner) {
      // The callback runs after the new list is applied. If the pager was on a page that no longer
      // exists, it moves to the last one: on index 2 of 3 pages with a new list of 2, it goes to
      // index 1.
      adapter.submitList(it) {
        if (binding.pager.currentItem >= it.size) {
          binding.pager.setCurrentItem(it.size - 1, true)
        }
        // The indicator is reattached so its dot count matches the new page count.
        binding.indicator.reattach()
      }
    }

    viewModel.actionsOverlayVisible.observe(viewLifecycleOwner) {
      setToolbarsVisibility(it)
    }

    viewModel.topBarTitle.observe(viewLifecycleOwner) {
      binding.overlayBinding.titleTextView.text = it
    }

    viewModel.topBarSubtitle.observe(viewLifecycleOwner) {
      // A null subtitle hides the text view; any non-null value, even empty, shows it.
      binding.overlayBinding.subtitleTextView.visibility = it?.let {
        View.VISIBLE
      } ?: View.GONE
      binding.overlayBinding.subtitleTextView.text = it
    }

    viewModel.microphoneButton.observe(viewLifecycleOwner) {
      // icon, iconColor and backgroundColor are resource IDs, resolved against the current context
      // before being applied.
      binding.overlayBinding.microphoneButton.setButtonIcon(
          ContextCompat.getDrawable(requireContext(), it.icon))
      binding.overlayBinding.microphoneButton.setButtonIconColor(
          ContextCompat.getColor(requireContext(), it.iconColor))
      binding.overlayBinding.microphoneButton.setButtonBackgroundColor(
          ContextCompat.getColor(requireContext(), it.backgroundColor))
    }

    viewModel.videoButton.observe(viewLifecycleOwner) {
      binding.overlayBinding.videoButton.setButtonIcon(
          ContextCompat.getDrawable(requireContext(), it.icon))
      binding.overlayBinding.videoButton.setButtonIconColor(
          ContextCompat.getColor(requireContext(), it.iconColor))
      binding.overlayBinding.videoButton.setButtonBackgroundColor(
          ContextCompat.getColor(requireContext(), it.backgroundColor))
    }

    viewModel.recordingStartDate.observe(viewLifecycleOwner) {
      binding.overlayBinding.recordingTimer.setStartDate(it)
    }

    viewModel.recordingVisible.observe(viewLifecycleOwner) {
      // The indicator and the red dot are shown and hidden together.
      binding.overlayBinding.recordingIndicator.visibility =
        if (it) View.VISIBLE else View.GONE
      binding.overlayBinding.recordingButtonRedDot.visibility =
        if (it) View.VISIBLE else View.GONE
    }

    viewModel.waitingQueueCountText.observe(viewLifecycleOwner) {
      binding.overlayBinding.waitingQueueIndicatorTextView.text = it
    }

    viewModel.waitingQueueVisible.observe(viewLifecycleOwner) {
      binding.overlayBinding.waitingQueueIndicator.visibility =
        if (it) View.VISIBLE else View.GONE
      binding.overlayBinding.waitingQueueButtonRedDot.visibility =
        if (it) View.VISIBLE else View.GONE
    }

    // Each event from the view model opens the stream actions screen through the navigation graph.
    viewModel.openStreamActionsEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(
          VideocallFragmentDirections.actionVideocallFragmentToVideocallStreamActionsFragment()
      )
    })

    viewModel.openRecordingInfoEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigate(
          VideocallFragmentDirections.actionVideocallFragmentToVideocallRecordingInfoFragment()
      )
    })

    viewModel.finishActivityEvent.observe(viewLifecycleOwner, EventObserver {
      // activity is null once the fragment is detached, and then nothing happens.
      activity?.finish()
    })
  }

  private fun setupSnackbar() {
    // view is null when there is no view, and then no snackbar is bound; messages come from
    // snackbarText and show for Snackbar.LENGTH_SHORT.
    view?.setupSnackbar(
        viewLifecycleOwner,
        viewModel.snackbarText,
        Snackbar.LENGTH_SHORT
    )
  }
}
