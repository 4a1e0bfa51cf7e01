/*
 * Turns a JalretiaAccount into display state and emits one-shot sign-in and manual-login events
 * for the UI to observe. setAccount publishes an AccountItemUI. On its first call only, it also
 * fires signIn when the account uses QR login and the stored retry preference is set. signIn and
 * manualLogin each post a fresh Event wrapper.
 */
package com.jalretia.zextrasauth.screens.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.common.Event
import com.jalretia.zextrasauth.data.local.PreferencesDao
import com.jalretia.zextrasauth.data.models.JalretiaAccount
import javax.inject.Inject

class AccountViewModel @Inject constructor(
  private val preferencesDao: PreferencesDao
) : ViewModel() {


  /**
   * Limits the automatic sign-in to the first setAccount call; later calls only refresh uiModel.
   */
  private var firstSetupDone: Boolean = false
  private val appName: String = ZxAuthConfig.callingApp.appName
  private val _uiModel =
    MutableLiveData<AccountItemUI?>(null)
  val uiModel: LiveData<AccountItemUI?> = _uiModel

  private val _signInEvent = MutableLiveData<Event<Unit>>()
  val signInEvent: LiveData<Event<Unit>> = _signInEvent
  private val _manualLoginEvent = MutableLiveData<Event<Unit>>()
  val manualLoginEvent: LiveData<Event<Unit>> = _manualLoginEvent
  fun setAccount(account: JalretiaAccount) {
    if (!firstSetupDone && account.loginWithQRCode && preferencesDao.retryLoginWithQRCode) {
      signIn()
    }
    firstSetupDone = true
    // The title falls back to the email when fullName is null or empty. For example, fullName ""
    // with email a@b gives the title a@b.
    _uiModel.value =
      AccountItemUI(
        appName = appName,
        avatarId = account.email,
        accountTitle = if (!account.fullName.isNullOrEmpty()) account.fullName!! else account.email,
        qrFallbackVisible = account.loginWithQRCode
      )
  }

  fun signIn() {
    _signInEvent.value = Event(Unit)
  }

  fun manualLogin() {
    _manualLoginEvent.value = Event(Unit)
  }

}
