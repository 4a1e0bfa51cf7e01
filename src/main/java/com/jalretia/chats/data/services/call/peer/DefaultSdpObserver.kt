/*
 * Logs each SdpObserver callback through Timber, at debug level for successes and error level for
 * failures. It is open, so subclasses can override only the callbacks they handle.
 */
package com.jalretia.chats.data.services.call.peer

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import timber.log.Timber

open class DefaultSdpObserver : SdpObserver {
  override fun onCreateSuccess(sdp: SessionDescription) {
    Timber.d("onCreateSuccess")
  }

  override fun onSetSuccess() {
    Timber.d("onSetSuccess")
  }

  override fun onCreateFailure(error: String?) {
    Timber.e("onCreateFailure: $error")
  }

  override fun onSetFailure(error: String?) {
    Timber.e("onSetFailure: $error")
  }
}
