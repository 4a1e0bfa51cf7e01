/*
 * Shows the ongoing meeting's title and microphone button: init collects the ongoing-call flow for
 * the view model's lifetime and republishes it as LiveData. Microphone and leave actions go to use
 * cases on viewModelScope, and opening the call view is posted as an Event.
 */
package com.jalretia.chats.components.ongoingmeeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretia.chats.R
import com.jalretia.chats.common.Event
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase
import com.jalretia.chats.domain.usecases.call.LeaveCallUseCase
import com.jalretia.chats.domain.usecases.call.ToggleCallMicrophoneUseCase
import com.jalretia.chats.screens.videocall.models.CallButtonUI
import javax.inject.Inject
import kotlinx.coroutines.launch

class OngoingMeetingViewModel @Inject constructor(
  getOngoingCallUseCase: GetOngoingCallUseCase,
  private val toggleCallMicrophoneUseCase: ToggleCallMicrophoneUseCase,
  private val leaveCallUseCase: LeaveCallUseCase,
) : ViewModel() {

  private val _videoCallTitle = MutableLiveData("")
  val videocallTitle = _videoCallTitle as LiveData<String>

  private val _microphoneButtonVisibility = MutableLiveData<Boolean>()
  val microphoneButtonVisibility = _microphoneButtonVisibility as LiveData<Boolean>

  private val _microphoneButton = MutableLiveData<CallButtonUI>()
  val microphoneButton = _microphoneButton as LiveData<CallButtonUI>

  private val _openVideoCallViewEvent = MutableLiveData<Event<Unit>>()
  val openVideoCallViewEvent = _openVideoCallViewEvent as LiveData<Event<Unit>>

  init {
    viewModelScope.launch {
      // Null emissions are skipped, so the title and button keep their last values.
      getOngoingCallUseCase().collect { it?: return@collect
        _videoCallTitle.value = it.name
        setMicrophoneButton(it.microphoneEnabled)
      }
    }
  }

  fun checkMicrophonePermission(enabled: Boolean) {
    _microphoneButtonVisibility.value = enabled
  }

  fun toggleMicrophone() {
    viewModelScope.launch {
      // The button is not updated here; the new state arrives back through the collected call
      // flow.
      toggleCallMicrophoneUseCase(ToggleCallMicrophoneUseCase.Params())
    }
  }

  fun closeCall() {
    viewModelScope.launch {
      leaveCallUseCase()
    }
  }

  fun openCallView() {
    // Each call posts a fresh Event, so repeated taps each emit.
    _openVideoCallViewEvent.value = Event(Unit)
  }

  private fun setMicrophoneButton(enabled: Boolean) {
    // An enabled microphone gets the INACTIVE style with ic_mic, and a muted one gets ACTIVE with
    // ic_mic_off.
    _microphoneButton.value = if (enabled) {
      CallButtonUI(CallButtonUI.CallButtonStyle.INACTIVE, R.drawable.ic_mic)
    } else {
      CallButtonUI(CallButtonUI.CallButtonStyle.ACTIVE, R.drawable.ic_mic_off)
    }
  }


}
