/*
 * Edits three meeting-start preferences (camera on/off, camera orientation, microphone on/off) in
 * memory and writes them back only when the user confirms. Each LiveData starts from the stored
 * preference, toggles change only the LiveData, and onDoneActionClick persists all three and then
 * asks to navigate back. onBack compares the in-memory values with the stored ones and either
 * navigates back directly or asks the view to show a confirmation alert. While dataLoading is
 * true, both exit actions return without doing anything.
 */
package com.jalretia.chats.screens.settings.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalretia.chats.R
import com.jalretia.chats.common.Enums
import com.jalretia.chats.common.Event
import com.jalretia.chats.data.local.PreferencesDao
import javax.inject.Inject

class SettingsMeetingViewModel @Inject constructor(
  private val preferencesDao: PreferencesDao
) : ViewModel() {

  /**
   * Titles are listed in enum declaration order, so a picker index from this list maps straight
   * back through `Enums.Camera.values()[index]` in setCameraOrientation.
   */
  val cameraOrientationOptions: List<Int> = Enums.Camera.values().map { it.title }

  private val _cameraEnabled = MutableLiveData(preferencesDao.cameraEnabledAtMeetingStart)

  val cameraEnabled: LiveData<Boolean> = _cameraEnabled

  /**
   * Matches on the `value` field; `first` throws NoSuchElementException if no enum entry has the
   * stored value.
   */
  private val _cameraOrientation = MutableLiveData(
    Enums.Camera
      .values()
      .first { it.value == preferencesDao.cameraOrientationAtMeetingStart.value }
  )

  val cameraOrientation: LiveData<Enums.Camera> = _cameraOrientation

  private val _microphoneEnabled = MutableLiveData(preferencesDao.microphoneEnabledAtMeetingStart)

  val microphoneEnabled: LiveData<Boolean> = _microphoneEnabled

  private val _popBackEvent = MutableLiveData<Event<Unit>>()

  val popBackEvent: LiveData<Event<Unit>> = _popBackEvent

  private val _showConfirmationAlertEvent = MutableLiveData<Event<Unit>>()

  val showConfirmationAlertEvent: LiveData<Event<Unit>> = _showConfirmationAlertEvent

  private val _snackbarText = MutableLiveData<Event<Int>>()

  val snackbarText: LiveData<Event<Int>> = _snackbarText

  private val _dataLoading = MutableLiveData(false)

  val dataLoading: LiveData<Boolean> = _dataLoading

  /**
   * A denied permission forces the camera off and shows a hint. A granted one flips the current
   * state, so calling this twice with permission restores the original value.
   */
  fun setCameraEnable(permissionGranted: Boolean) {
    if (!permissionGranted) {
      _snackbarText.value = Event(R.string.allow_camera_usage)
      _cameraEnabled.value = false
    } else {
      _cameraEnabled.value = _cameraEnabled.value!!.not()
    }
  }

  fun setCameraOrientation(index: Int) {
    // The index must be within the enum's range, or this throws ArrayIndexOutOfBoundsException.
    _cameraOrientation.value = Enums.Camera.values()[index]
  }

  fun setMicrophoneEnable(permissionGranted: Boolean) {
    if (!permissionGranted) {
      _snackbarText.value = Event(R.string.allow_microphone_usage)
      _microphoneEnabled.value = false
    } else {
      _microphoneEnabled.value = _microphoneEnabled.value!!.not()
    }
  }

  fun onDoneActionClick() {
    if (_dataLoading.value == true) return
    _cameraEnabled.value?.let {
      preferencesDao.cameraEnabledAtMeetingStart = it
    }
    _cameraOrientation.value?.let {
      preferencesDao.cameraOrientationAtMeetingStart = it
    }
    _microphoneEnabled.value?.let {
      preferencesDao.microphoneEnabledAtMeetingStart = it
    }
    _popBackEvent.postValue(Event(Unit))
  }

  fun onBack() {
    if (_dataLoading.value == true) return
    // Orientation is compared by its `value` field, not by enum identity, which matches how the
    // initial value was looked up.
    if (
      _cameraEnabled.value == preferencesDao.cameraEnabledAtMeetingStart &&
      _cameraOrientation.value?.value == preferencesDao.cameraOrientationAtMeetingStart.value &&
      _microphoneEnabled.value == preferencesDao.microphoneEnabledAtMeetingStart
    ) {
      _popBackEvent.postValue(Event(Unit))
    } else {
      _showConfirmationAlertEvent.postValue(Event(Unit))
    }
  }
}
