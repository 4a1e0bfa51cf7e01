/*
 * Backs a developer screen by keeping one UI state object that three coroutines update from the
 * session connectivity flow and the WebSocket and XMPP connection-state flows. Button taps become
 * one-shot navigation events. The switch handlers connect or disconnect the managers only when the
 * requested state differs from what the UI model shows, so re-applying the current value does
 * nothing.
 */
package com.jalretia.chats.screens.developer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretia.chats.common.Event
import com.jalretia.chats.data.services.session.SessionService
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.data.services.xmpp.XMPPManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * @suppress
 */
class DeveloperHomeViewModel @Inject constructor(
  private val sessionService: SessionService,
  private val xmppManager: XMPPManager,
  private val wsManager: WSManager,
) : ViewModel() {

  private val _uiModel: MutableLiveData<DeveloperHomeItemUI> = MutableLiveData()
  val uiModel: LiveData<DeveloperHomeItemUI> = _uiModel

  private val _openZimbraAccountListEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
  val openZimbraAccountListEvent: LiveData<Event<Unit>> = _openZimbraAccountListEvent

  private val _openAccountInfoEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
  val openAccountInfoEvent: LiveData<Event<Unit>> = _openAccountInfoEvent

  private val _openSystemPageEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
  val openSystemPageEvent: LiveData<Event<Unit>> = _openSystemPageEvent

  init {
    // Set before the collectors start so their `!!` reads find a value; each collector copies the
    // latest model and replaces only its own field, so updates from the three flows don't
    // overwrite each other.
    _uiModel.value = DeveloperHomeItemUI()

    // Mirror session, WebSocket and XMPP connection changes into the UI model
    viewModelScope.launch {
      sessionService.connected.collect {
        _uiModel.value = _uiModel.value!!.copy(
          networkStatus = it
        )
      }
    }
    viewModelScope.launch {
      wsManager.connectionState.collect {
        _uiModel.value = _uiModel.value!!.copy(wsConnectionState = it)
      }
    }
    viewModelScope.launch {
      xmppManager.connectionState.collect {
        _uiModel.value = _uiModel.value!!.copy(xmppConnectionState = it)
      }
    }
  }

  fun openJalretiaAccountPage() {
    _openZimbraAccountListEvent.value = Event(Unit)
  }

  fun openAccountInfoPage() {
    _openAccountInfoEvent.value = Event(Unit)
  }

  fun openSystemPermissionPage() {
    _openSystemPageEvent.value = Event(Unit)
  }

  fun changeNetworkStatus(isChecked: Boolean) {
    // If there is no model yet, the toggle always acts; otherwise, for example, isChecked true
    // while networkStatus is already true makes no calls.
    if (_uiModel.value == null || isChecked != _uiModel.value?.networkStatus) {
      if (isChecked) {
        // The network switch drives both managers together, XMPP before WebSocket in both
        // directions.
        xmppManager.connect()
        wsManager.connect()
      } else {
        xmppManager.disconnect()
        wsManager.disconnect()
      }
    }
  }

  fun changeXmppStatus(isChecked: Boolean) {
    // Same guard as changeNetworkStatus, but checked against xmppStatusIsConnected, and only the
    // XMPP manager is touched.
    if (_uiModel.value == null || isChecked != _uiModel.value?.xmppStatusIsConnected) {
      if (isChecked) {
        xmppManager.connect()
      } else {
        xmppManager.disconnect()
      }
    }
  }

  fun changeWsStatus(isChecked: Boolean) {
    if (_uiModel.value == null || isChecked != _uiModel.value?.wsStatusIsConnected) {
      if (isChecked) {
        wsManager.connect()
      } else {
        wsManager.disconnect()
      }
    }
  }
}
