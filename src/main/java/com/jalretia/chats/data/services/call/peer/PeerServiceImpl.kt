/*
 * Wraps one WebRTC PeerConnection for a call and turns its callback-based offer, answer and
 * remote-description steps into suspend functions. createPeer must run first, because until then
 * peer is null and every other call does nothing. Remote streams reported by the observer are
 * mirrored into the streams flow, and renegotiation requests go to the caller's callback. close
 * releases the connection and clears it, so a later createPeer starts fresh.
 */
package com.jalretia.chats.data.services.call.peer

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription

class PeerServiceImpl @Inject constructor(
    private val factory: PeerConnectionFactory
) : PeerService, CoroutineScope {
    private var peer: PeerConnection? = null
    /**
     * Holds the remote streams now attached. Each add or remove publishes a new list instead of
     * changing the old one, so collectors see the change.
     */
    override var streams: MutableStateFlow<List<MediaStream>> = MutableStateFlow(emptyList())

    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    override fun createPeer(onNegotiationNeeded: () -> Unit) {
        val peerObserver = object : DefaultPeerObserver() {
            override fun onAddStream(stream: MediaStream) {
                super.onAddStream(stream)
                streams.update { streams.value.toMutableList().apply { add(stream) } }
            }

            override fun onRemoveStream(stream: MediaStream?) {
                super.onRemoveStream(stream)
                streams.update { streams.value.toMutableList().apply { remove(stream) } }
            }

            override fun onRenegotiationNeeded() {
                super.onRenegotiationNeeded()
                // Lets the owner restart the offer and answer exchange when the connection asks,
                // for example after startLocalStream adds a track.
                onNegotiationNeeded()
            }
        }
        val configuration = PeerConnection.RTCConfiguration(emptyList()).apply {
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        }
        // The factory may return null, in which case peer stays null and later calls do nothing.
        peer = factory.createPeerConnection(
            configuration,
            peerObserver
        )
    }

    override fun close() {
        // The null check means close without a prior createPeer, or a second close, does nothing.
        peer?.close()
        peer = null
    }

    override fun startLocalStream(track: MediaStreamTrack) {
        peer?.addTrack(track)
    }

    override suspend fun getOfferSdp(constraints: MediaConstraints): SessionDescription {
        return suspendCoroutine { continuation ->
            peer?.createOffer(object : DefaultSdpObserver() {
                override fun onCreateSuccess(sdp: SessionDescription) {
                    super.onCreateSuccess(sdp)
                    // The offer is applied as the local description before the caller gets it.
                    // That step's result is not awaited, so the coroutine may resume while it is
                    // still pending.
                    peer?.setLocalDescription(DefaultSdpObserver(), sdp)
                    continuation.resume(sdp)
                }
            }, constraints)
        }
    }

    override suspend fun getAnswerSdp(constraints: MediaConstraints): SessionDescription {
        return suspendCoroutine { continuation ->
            peer?.createAnswer(object : DefaultSdpObserver() {
                override fun onCreateSuccess(sdp: SessionDescription) {
                    super.onCreateSuccess(sdp)
                    // As in getOfferSdp, the answer becomes the local description without waiting
                    // for the result, and is then returned.
                    peer?.setLocalDescription(DefaultSdpObserver(), sdp)
                    continuation.resume(sdp)
                }
            }, constraints)
        }
    }

    override suspend fun setRemoteSdp(sdp: SessionDescription): SessionDescription {
        return suspendCoroutine { continuation ->
            peer?.setRemoteDescription(object : DefaultSdpObserver() {
                override fun onSetSuccess() {
                    super.onSetSuccess()
                    // Resumes with the same description that was passed in, once the connection
                    // reports that setting it succeeded.
                    continuation.resume(sdp)
                }
            }, sdp)
        }
    }
}
