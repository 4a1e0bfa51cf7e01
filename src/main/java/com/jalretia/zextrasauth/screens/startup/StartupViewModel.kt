/*
 * Drives the startup screen by checking a typed server address or a scanned QR payload, then
 * telling the screen what to do next. It sends these signals as one-shot Event values through
 * LiveData. Starting values come from the navigation arguments in the SavedStateHandle and from
 * ZxAuthConfig. continueWithServer checks the sanitized host locally first, then asks
 * AuthRepository inside viewModelScope, showing progress while the call runs. The other actions
 * only post events for the screen to handle.
 */
package com.jalretia.zextrasauth.screens.startup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.common.Enums
import com.jalretia.zextrasauth.common.Event
import com.jalretia.zextrasauth.data.AuthRepository
import com.jalretia.zextrasauth.data.models.QRCode
import com.jalretia.zextrasauth.di.AuthGson
import com.jalretia.zextrasauth.extensions.isValidUrl
import com.jalretia.zextrasauth.extensions.sanitizeServerHost
import javax.inject.Inject
import kotlinx.coroutines.launch

class StartupViewModel @Inject constructor(
  private val authRepository: AuthRepository,
  @AuthGson private val gson: Gson,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  val appName: String
  /**
   * Kept mutable so the screen can write the typed address into it, and continueWithServer reads
   * its current value.
   */
  var serverText: MutableLiveData<String>
  val backButtonVisible: Boolean
  val joinMeetingButtonVisible: Boolean

  init {
    appName = ZxAuthConfig.callingApp.appName
    serverText = MutableLiveData(StartupFragmentArgs.fromSavedStateHandle(savedStateHandle).server)
    backButtonVisible =
        StartupFragmentArgs.fromSavedStateHandle(savedStateHandle).backButtonVisible
    // The join meeting option is only offered to the Team app
    joinMeetingButtonVisible = ZxAuthConfig.callingApp == Enums.JalretiaApps.TEAM
  }

  /**
   * Holds string resource ids, not text, so the screen resolves the message itself.
   */
  private val _errorText = MutableLiveData<Event<Int>>()
  val errorText: LiveData<Event<Int>>
    get() = _errorText

  private val _goToEmailEvent = MutableLiveData<Event<String>>()
  val goToEmailEvent: LiveData<Event<String>>
    get() = _goToEmailEvent

  private val _openQRScannerEvent = MutableLiveData<Event<Unit>>()
  val openQRScannerEvent: LiveData<Event<Unit>>
    get() = _openQRScannerEvent

  private val _openJoinMeetingEvent = MutableLiveData<Event<Unit>>()
  val openJoinMeetingEvent: LiveData<Event<Unit>>
    get() = _openJoinMeetingEvent

  private val _signInEvent = MutableLiveData<Event<QRCode>>()
  val signInEvent: LiveData<Event<QRCode>>
    get() = _signInEvent

  private val _progressVisible = MutableLiveData<Boolean>()
  val progressVisible: LiveData<Boolean>
    get() = _progressVisible

  private val _goBackEvent = MutableLiveData<Event<Unit>>()
  val goBackEvent: LiveData<Event<Unit>>
    get() = _goBackEvent

  fun continueWithServer() {
    // A null value, a null or empty sanitized result, or an invalid URL all give the same error
    // before any network call.
    val sanitizedUrl = serverText.value?.sanitizeServerHost()
    if (sanitizedUrl == null ||
      sanitizedUrl.isEmpty() ||
      !sanitizedUrl.isValidUrl()) {
      _errorText.value = Event(R.string.invalidServerURLMsg)
      return
    }
    // Progress is shown only once the local check passes, and it is cleared after the repository
    // answers in either branch.
    _progressVisible.value = true
    viewModelScope.launch {
      val result = authRepository.isServerValid(sanitizedUrl)
      if (result) {
        // The sanitized host, not the raw text, is passed on to the email screen.
        _goToEmailEvent.value = Event(sanitizedUrl)
      } else {
        _errorText.value = Event(R.string.invalidServerURLMsg)
      }
      _progressVisible.value = false
    }
  }

  fun manageQRCode(data: String) {
    try {
      // Gson returns null for empty input and throws on malformed JSON. Both cases, and a parsed
      // code whose isValid is false, end in the same QR error.
      val qrCode = gson.fromJson(data, QRCode::class.java)
      if (qrCode != null && qrCode.isValid) {
        _signInEvent.value = Event(qrCode)
      } else {
        _errorText.value = Event(R.string.invalid_qr_code_message)
      }
    } catch (exception: Exception) {
      _errorText.value = Event(R.string.invalid_qr_code_message)
    }
  }

  /**
   * These three methods only emit events, and the screen performs the actual navigation.
   */
  fun openQRScanner() {
    _openQRScannerEvent.value = Event(Unit)
  }

  fun openJoinMeeting() {
    _openJoinMeetingEvent.value = Event(Unit)
  }

  fun goBack() {
    _goBackEvent.value = Event(Unit)
  }
}
