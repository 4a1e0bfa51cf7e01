/*
 * Holds the state of the one-time-code screen and checks codes through AuthRepository. setup must
 * run first: it stores the OTP methods and selects the first one's label. authenticate then finds
 * the method whose label equals the chosen one and checks the trimmed code with
 * authRepository.isOTPValid. It answers with a dismiss event carrying true, or with an error
 * snackbar. The progress flag is true from the start of a check until its answer arrives.
 */
package com.jalretia.zextrasauth.screens.twofactors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.common.Event
import com.jalretia.zextrasauth.data.AuthRepository
import com.jalretia.zextrasauth.data.models.results.auth.OTPMethod
import javax.inject.Inject
import kotlinx.coroutines.launch

class TwoFactorsViewModel @Inject constructor(
  private val authRepository: AuthRepository
) : ViewModel() {
  /**
   * Replaced by setup. It stays empty before setup, so authenticate finds no method.
   */
  private var otpList: List<OTPMethod> = emptyList()

  /**
   * True when opened by the sign-in screen, false when an expired session asks for a code again.
   */
  val fromLoginActivity = MutableLiveData(true)
  /**
   * The shown label of the chosen OTP method.
   */
  val otpMethod = MutableLiveData<String>()
  /**
   * The entered code, trimmed only when it is checked.
   */
  val otpCode = MutableLiveData<String>()

  private val _progressVisible = MutableLiveData(false)
  val progressVisible: LiveData<Boolean> = _progressVisible

  private val _snackbarText = MutableLiveData<Event<Int>>()
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  private val _dismissEvent = MutableLiveData<Event<Boolean>>()
  val dismissEvent: LiveData<Event<Boolean>> = _dismissEvent

  private val _loginWithOtherAccountEvent = MutableLiveData<Event<Unit>>()
  val loginWithOtherAccountEvent: LiveData<Event<Unit>> = _loginWithOtherAccountEvent

  /**
   * The first method is chosen until the user picks another.
   */
  fun setup(otpList: List<OTPMethod>, fromLoginActivity: Boolean) {
    this.otpList = otpList
    this.fromLoginActivity.value = fromLoginActivity
    // Only fills an empty choice, so a second setup on a recreated activity keeps the method the
    // user picked.
    if (otpMethod.value == null) {
      otpMethod.value = otpList.firstOrNull()?.let { label(it) }
    }
  }

  /**
   * A method without a name shows its id. If two methods share a label, authenticate's find picks
   * the first of them.
   */
  fun label(otp: OTPMethod): String = otp.name ?: otp.id

  fun authenticate() {
    // For example, " 123456 " becomes "123456". A blank or missing code becomes empty or null and
    // is rejected below without a request.
    val code = otpCode.value?.trim()
    val otp = otpList.find { label(it) == otpMethod.value }
    if (otp == null || code.isNullOrEmpty()) {
      _snackbarText.value = Event(R.string.otp_code_invalid_error)
      return
    }
    // Shown before the coroutine starts and hidden after either answer.
    _progressVisible.value = true
    viewModelScope.launch {
      // A rejected code leaves the screen open with an error, so the user can try again.
      if (authRepository.isOTPValid(otp.id, code)) {
        dismiss(true)
      } else {
        _snackbarText.value = Event(R.string.otp_code_invalid_error)
      }
      _progressVisible.value = false
    }
  }

  fun loginWithOtherAccount() {
    _loginWithOtherAccountEvent.value = Event(Unit)
  }

  /**
   * @param validated true once the code was accepted.
   */
  fun dismiss(validated: Boolean) {
    // Both the accepted-code path and any caller cancelling the screen go through this one event.
    _dismissEvent.value = Event(validated)
  }
}
