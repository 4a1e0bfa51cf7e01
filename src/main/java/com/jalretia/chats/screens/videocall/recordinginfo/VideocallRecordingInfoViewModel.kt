/*
 * Keeps the recording screen's state, each value as a private MutableLiveData exposed as read-only
 * LiveData. startRecording and stopRecording set the flags so that start and stop are never
 * enabled together, and start also stamps a new starting date. Setting value synchronously needs
 * the main thread, so call these methods only from it.
 */
package com.jalretia.chats.screens.videocall.recordinginfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalretia.chats.data.models.database.User
import java.util.Date

class VideocallRecordingInfoViewModel: ViewModel() {

  // Fixed sample user shown as the one recording
  val recordingUser = User().apply {
    id = "aaa"
    email = "jane.sample@mail.example"
    name = "Jane Sample"
  }

  private val _recordingInfoVisible = MutableLiveData(false)
  val recordingInfoVisible: LiveData<Boolean> = _recordingInfoVisible

  /**
   * Computed once at construction; later edits to recordingUser do not update this value.
   */
  private val _recordingUserName = MutableLiveData(recordingUser.getDisplayName())
  val recordingUserName: LiveData<String> = _recordingUserName

  /**
   * Creation time at first, but the panel stays hidden until startRecording overwrites it.
   */
  private val _recordingStartingDate = MutableLiveData<Date>(Date())
  val recordingStartingDate: LiveData<Date> = _recordingStartingDate

  private val _startRecordingButtonEnabled = MutableLiveData(true)
  val startRecordingButtonEnabled: LiveData<Boolean> = _startRecordingButtonEnabled

  private val _stopRecordingButtonEnabled = MutableLiveData(false)
  val stopRecordingButtonEnabled: LiveData<Boolean> = _stopRecordingButtonEnabled

  fun startRecording() {
    // Set before visibility, so observers receive the new date before the panel is shown.
    _recordingStartingDate.value = Date()
    _recordingInfoVisible.value = true
    _startRecordingButtonEnabled.value = false
    _stopRecordingButtonEnabled.value = true
  }

  fun stopRecording() {
    // The starting date is kept; the next start replaces it.
    _recordingInfoVisible.value = false
    _startRecordingButtonEnabled.value = true
    _stopRecordingButtonEnabled.value = false
  }

}
