package com.jalretia.chats.data.services.call.peer

import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import timber.log.Timber

/**
 * Open so callers override only the callbacks they need; the defaults just log.
 */
open class DefaultPeerObserver : PeerConnection.Observer {
  override fun onAddStream(stream: MediaStream) {
    Timber.d("onAddStream: $stream")
  }

  override fun onRemoveStream(stream: MediaStream?) {
    Timber.d("onRemoveStream: $stream")
  }

  override fun onRenegotiationNeeded() {
    Timber.d("onRenegotiationNeeded")
  }
}
