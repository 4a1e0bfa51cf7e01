package com.jalretia.chats.data.services.call.peer

import kotlinx.coroutines.flow.MutableStateFlow
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.SessionDescription

/**
 * Contract for a WebRTC peer. Implementations create the connection, attach a local track, produce
 * offer and answer SDPs and apply a remote SDP as suspend calls, publish streams through a state
 * flow, and close.
 */
interface PeerService {
  var streams: MutableStateFlow<List<MediaStream>>
  /**
   * The callback defaults to a no-op, so callers may omit it.
   */
  fun createPeer(onNegotiationNeeded: () -> Unit = {})
  fun startLocalStream(track: MediaStreamTrack)
  suspend fun getOfferSdp(constraints: MediaConstraints): SessionDescription
  suspend fun setRemoteSdp(sdp: SessionDescription): SessionDescription
  suspend fun getAnswerSdp(constraints: MediaConstraints): SessionDescription
  fun close()
}
