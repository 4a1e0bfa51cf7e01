/*
 * Inflates its layout into itself when built. On each attach to a window it binds to the
 * OngoingMeetingViewModel of the enclosing ViewModelStoreOwner. It reports whether RECORD_AUDIO is
 * granted, mirrors the title and microphone state from LiveData, and starts VideocallActivity when
 * the open event arrives. Clicks only forward to the view model, and in edit mode nothing is
 * bound.
 */
package com.jalretia.chats.components.ongoingmeeting

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.ComponentOngoingMeetingBinding
import com.jalretia.chats.screens.videocall.VideocallActivity

/**
 * The banner of the call in progress, on the screen that holds it: its name, the microphone and
 * hang-up buttons; a tap on it goes back to the call.
 */
class OngoingMeetingComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  private val binding = ComponentOngoingMeetingBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * The screen's own OngoingMeetingViewModel, from the owner of the view tree this banner sits in.
   */
  private val viewModel by lazy {
    // Resolved on first use in onAttachedToWindow, when there are parents to search; the !! throws
    // if no owner is set on the view tree.
    ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[OngoingMeetingViewModel::class.java]
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (isInEditMode) return

    // Observers follow this owner's lifecycle, so they are removed when it is destroyed.
    val owner = findViewTreeLifecycleOwner()!!
    // Rechecked on every attach, so a permission granted while the banner was detached is reported
    // on return.
    viewModel.checkMicrophonePermission(
      ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
        PackageManager.PERMISSION_GRANTED
    )
    viewModel.videocallTitle.observe(owner) { binding.callNameTextView.text = it }
    viewModel.microphoneButtonVisibility.observe(owner) { binding.microphoneButton.isVisible = it }
    viewModel.microphoneButton.observe(owner) {
      // Each state carries resource ids for the icon and two colours, and they are resolved here
      // against this view's context.
      binding.microphoneButton.setButtonIcon(ContextCompat.getDrawable(context, it.icon))
      binding.microphoneButton.setButtonIconColor(ContextCompat.getColor(context, it.iconColor))
      binding.microphoneButton.setButtonBackgroundColor(ContextCompat.getColor(context, it.backgroundColor))
    }
    viewModel.openVideoCallViewEvent.observe(owner, EventObserver {
      VideocallActivity.start(false, null, context)
    })
    binding.microphoneButton.setOnClickListener { viewModel.toggleMicrophone() }
    binding.closeCallButton.setOnClickListener { viewModel.closeCall() }
    binding.ongoingMeetingContainer.setOnClickListener { viewModel.openCallView() }
  }
}
