/*
 * Shows who is recording the video call and lets the user start or stop the recording. Taps on the
 * start and stop buttons go to the view model, which updates LiveData that this fragment observes.
 * Those updates show or hide the recording panel, reset the timer's start date and enable one of
 * the two buttons while dimming the other. The binding is inflated in onCreateView and must exist
 * before onViewCreated wires the view and the observers.
 */
package com.jalretia.chats.screens.videocall.recordinginfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jalretia.chats.databinding.FragmentVideocallRecordingInfoBinding
import com.jalretia.chats.extensions.startBlinkAnimation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideocallRecordingInfoFragment : Hilt_VideocallRecordingInfoFragment() {

  /**
   * Assigned in onCreateView; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: FragmentVideocallRecordingInfoBinding
  /**
   * viewModels() scopes the model to this fragment, so its state survives configuration changes.
   */
  private val viewModel: VideocallRecordingInfoViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentVideocallRecordingInfoBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupView()
    setupObservers()
  }

  private fun setupView() {
    binding.avatarView.setup(viewModel.recordingUser)
    binding.recordingIndicatorImageView.startBlinkAnimation()
    binding.startButton.setOnClickListener {
      viewModel.startRecording()
    }
    binding.stopButton.setOnClickListener {
      viewModel.stopRecording()
    }
  }

  private fun setupObservers() {
    // viewLifecycleOwner stops updates once the view is destroyed, and LiveData replays the
    // current value on start, so the initial hidden panel and button states apply with no extra
    // code.
    viewModel.recordingInfoVisible.observe(viewLifecycleOwner) {
      binding.recordingInfo.visibility = if (it) View.VISIBLE else View.GONE
    }
    viewModel.recordingUserName.observe(viewLifecycleOwner) {
      binding.userNameTextView.text = it
    }
    viewModel.recordingStartingDate.observe(viewLifecycleOwner) {
      // Each start sets a fresh date, so the timer counts from the latest tap.
      binding.recordingTimer.setStartDate(it)
    }
    viewModel.startRecordingButtonEnabled.observe(viewLifecycleOwner) {
      binding.startButton.isEnabled = it
      // A disabled button is drawn at half opacity, e.g. stop shows at 0.5 until recording starts.
      binding.startButton.alpha = if (it) 1f else 0.5f
    }
    viewModel.stopRecordingButtonEnabled.observe(viewLifecycleOwner) {
      binding.stopButton.isEnabled = it
      binding.stopButton.alpha = if (it) 1f else 0.5f
    }
  }
}
