/*
 * Builds the account-switch UI model once, at construction, from the session service's account
 * list and the stored server and email preferences. Switching account and logging out are passed
 * to the session service with the application context.
 */
package com.jalretia.chats.screens.developer.devotheraccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Event
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.services.session.SessionService
import com.jalretia.zextrasauth.data.models.JalretiaAccount
import javax.inject.Inject

class OtherAccountViewModel @Inject constructor(
  private val sessionService: SessionService,
  private val preferencesDao: PreferencesDao
) : ViewModel() {

  private val _uiModel: MutableLiveData<OtherAccountItemUI?> = MutableLiveData(null)
  val uiModel: LiveData<OtherAccountItemUI?> = _uiModel

  private val _snackbarText: MutableLiveData<Event<Int>> = MutableLiveData()
  val snackbarText: LiveData<Event<Int>> = _snackbarText

  private val _popToRootEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
  val popToRootEvent: LiveData<Event<Unit>> = _popToRootEvent

  init {
    val accounts = sessionService.getAllAccountForDev()
    // The current account must match both the stored server and email. With no match it falls back
    // to the first account, and first() throws if the list is empty.
    val currentAccountId = accounts.find {
      it.server == preferencesDao.server && it.email == preferencesDao.email
    }?.id

    _uiModel.value = OtherAccountItemUI(
      accountItems = accounts,
      currentAccountId = currentAccountId ?: accounts.first().id
    )
  }

  fun selectNewAccount(account: JalretiaAccount) {
    changeAccount(account)
  }

  fun logout() {
    sessionService.logout(ChatsApplication.context)
  }

  private fun changeAccount(account: JalretiaAccount) {
    sessionService.devChangeJalretiaAccount(ChatsApplication.context, account)
  }
}
