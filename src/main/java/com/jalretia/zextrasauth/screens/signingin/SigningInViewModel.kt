/*
 * Signs in as soon as the view model is created, using the email, password, server and QR flag
 * from the navigation arguments in saved state. Each outcome reaches the screen as a one-shot
 * Event in LiveData. A second factor sends the OTP methods out, and the screen reports back
 * through otpValidated. For the view model's lifetime it also turns logout events from the bus
 * into string error dialogs.
 */
package com.jalretia.zextrasauth.screens.signingin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretia.zextrasauth.EventBus
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.common.Event
import com.jalretia.zextrasauth.data.AuthRepository
import com.jalretia.zextrasauth.data.local.PreferencesDao
import com.jalretia.zextrasauth.data.models.results.auth.OTPMethod
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class SigningInViewModel @Inject constructor(
  private val authRepository: AuthRepository,
  private val eventBus: EventBus,
  private val preferencesDao: PreferencesDao,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * These LiveData fields are declared above the init block, so they already exist when init calls
   * signIn and posts to them.
   */
  private val _openOTPEvent = MutableLiveData<Event<List<OTPMethod>>>()
  val openOTPEvent:LiveData<Event<List<OTPMethod>>>
    get() = _openOTPEvent

  private val _showErrorAndReloadLoginPageEvent = MutableLiveData<Event<Int>>()
  val showErrorAndReloadLoginPageEvent:LiveData<Event<Int>>
    get() = _showErrorAndReloadLoginPageEvent

  private val _showErrorAlertDialogEvent = MutableLiveData<Event<Int>>()
  val showErrorAlertDialogEvent:LiveData<Event<Int>>
    get() = _showErrorAlertDialogEvent

  private val _showStringErrorAlertDialogEvent = MutableLiveData<Event<String>>()
  val showStringErrorAlertDialogEvent:LiveData<Event<String>>
    get() = _showStringErrorAlertDialogEvent

  private val _showScreenLockRequiredDialogEvent = MutableLiveData<Event<Unit>>()
  val showScreenLockRequiredDialogEvent:LiveData<Event<Unit>>
    get() = _showScreenLockRequiredDialogEvent

  private val _goBackEvent = MutableLiveData<Event<Unit>>()
  val goBackEvent:LiveData<Event<Unit>>
    get() = _goBackEvent

  var email: String
  var password: String
  var server: String
  var isQR: Boolean
  init {
    // The arguments are parsed from the handle once per field; all four must be set before signIn
    // reads them.
    email = SigningInFragmentArgs.fromSavedStateHandle(savedStateHandle).email
    password = SigningInFragmentArgs.fromSavedStateHandle(savedStateHandle).password
    server = SigningInFragmentArgs.fromSavedStateHandle(savedStateHandle).server
    isQR = SigningInFragmentArgs.fromSavedStateHandle(savedStateHandle).isQR
    signIn()
    // Show the logout error whenever the event bus reports a logout
    viewModelScope.launch {
      eventBus.events.filter {
          event -> event is EventBus.AppEvent.Logout
      }.collectLatest { logoutEvent ->
        val errorMessage = (logoutEvent as EventBus.AppEvent.Logout).error
        // postValue works from any thread, but several posts before the main thread runs deliver
        // only the last one.
        _showStringErrorAlertDialogEvent.postValue(Event(errorMessage))
      }
    }
  }

  fun goBack() {
    // Setting value directly must happen on the main thread.
    _goBackEvent.value = Event(Unit)
  }

  private fun signIn() {
    viewModelScope.launch {
      when (val result = authRepository.login(email, password, server, isQR)) {
        is AuthRepository.LoginResult.Success -> ZxAuthConfig.performOnLoginSuccess.invoke()
        is AuthRepository.LoginResult.TwoFactorsRequired -> _openOTPEvent.postValue(Event(result.otpList))
        is AuthRepository.LoginResult.ScreenLockRequired -> {
          _showScreenLockRequiredDialogEvent.postValue(Event(Unit))
        }
        is AuthRepository.LoginResult.Failure -> {
          // Failure routing: QR with retry off reloads the login page; QR with retry on, or any
          // non-QR login, shows an alert.
          if (isQR && !preferencesDao.retryLoginWithQRCode) {
            _showErrorAndReloadLoginPageEvent.postValue(Event(result.error.getMessage()))
          } else {
            _showErrorAlertDialogEvent.postValue(Event(result.error.getMessage()))
          }
        }
      }
    }
  }

  fun otpValidated() {
    viewModelScope.launch {
      // After OTP validation the login is finished by fetching account info for the same email,
      // with no new password check, and the account is stored as a password login stores it.
      when (val result = authRepository.fetchInfo(email)) {
        is AuthRepository.GetInfoResult.Success -> {
          // The password kept from the navigation arguments is stored here.
          authRepository.saveAccount(password)
          ZxAuthConfig.performOnLoginSuccess.invoke()
        }
        is AuthRepository.GetInfoResult.ScreenLockRequired ->  {
          _showScreenLockRequiredDialogEvent.postValue(Event(Unit))
        }
        is AuthRepository.GetInfoResult.Failure -> _showErrorAlertDialogEvent.postValue(Event(result.error.getMessage()))
      }
    }
  }
}
