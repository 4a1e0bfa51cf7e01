/*
 * Decides which prompts the QR scanner screen shows and when it closes. Each prompt is exposed as
 * a LiveData of Event for the activity to observe.
 */
package com.jalretia.zextrasauth.screens.qrscanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalretia.zextrasauth.common.Event
import com.jalretia.zextrasauth.data.AuthRepository
import javax.inject.Inject

class QRScannerViewModel @Inject constructor(
  authRepository: AuthRepository
) : ViewModel() {
  private val _showMissingPermissionsDialogEvent = MutableLiveData<Event<Unit>>()
  val showMissingPermissionsDialogEvent: LiveData<Event<Unit>> =
    _showMissingPermissionsDialogEvent

  private val _showRemoveAccountsDialogEvent = MutableLiveData<Event<Unit>>()
  val showRemoveAccountsDialogEvent: LiveData<Event<Unit>> =
    _showRemoveAccountsDialogEvent

  private val _dismissEvent = MutableLiveData<Event<Unit>>()
  val dismissEvent: LiveData<Event<Unit>> = _dismissEvent

  init {
    // Warn the user when accounts already exist on the device
    if (authRepository.getAllAppsAccounts().isNotEmpty()) {
      // This is set during construction, before the activity starts observing. LiveData keeps the
      // last value, so the observer added in `onCreate` still receives it.
      _showRemoveAccountsDialogEvent.value = Event(Unit)
    }
  }

  fun dismiss() {
    _dismissEvent.value = Event(Unit)
  }

  fun onCameraPermissionResult(granted: Boolean) {
    // A granted result emits nothing, so scanning carries on.
    if (!granted) {
      _showMissingPermissionsDialogEvent.value = Event(Unit)
    }
  }
}
