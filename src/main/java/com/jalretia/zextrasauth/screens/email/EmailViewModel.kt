/*
 * Holds the email screen's form state and checks it before sign-in. Email and password live in the
 * two MutableLiveData fields, and the fragment observes the four event streams. `signIn` checks
 * the input in order and emits at most one outcome: either a snackbar message or the sign-in
 * event.
 */
package com.jalretia.zextrasauth.screens.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.common.Event
import com.jalretia.zextrasauth.extensions.isEmail
import javax.inject.Inject

class EmailViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle
) : ViewModel() {
  /**
   * The server URL comes from the navigation arguments, restored through SavedStateHandle.
   */
  var server: String = EmailFragmentArgs.fromSavedStateHandle(savedStateHandle).serverUrl
  var email: MutableLiveData<String> = MutableLiveData()
  var password: MutableLiveData<String> = MutableLiveData()

  private val _snackbarText = MutableLiveData<Event<Int>>()
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  private val _goBackEvent = MutableLiveData<Event<Unit>>()
  val goBackEvent: LiveData<Event<Unit>> = _goBackEvent

  private val _hideKeyboardEvent = MutableLiveData<Event<Unit>>()
  val hideKeyboardEvent: LiveData<Event<Unit>> = _hideKeyboardEvent

  private val _signInEvent = MutableLiveData<Event<Unit>>()
  val signInEvent: LiveData<Event<Unit>> = _signInEvent

  fun signIn() {
    hideKeyboard()
    // Trimming here does not change the stored LiveData values, so an entry of only spaces counts
    // as empty.
    val emailText = email.value?.trim()
    val passwordText = password.value?.trim()

    if (emailText.isNullOrEmpty() || !emailText.isEmail()) {
      _snackbarText.value = Event(R.string.email_invalid_error)
      return
    }

    if (passwordText.isNullOrEmpty()) {
      _snackbarText.value = Event(R.string.password_invalid_error)
      return
    }

    _signInEvent.value = Event(Unit)
  }

  fun hideKeyboard() {
    _hideKeyboardEvent.value = Event(Unit)
  }

  fun goBack() {
    hideKeyboard()
    _goBackEvent.value = Event(Unit)
  }
}
