/*
 * Runs a WebRTC call over three peer connections: one sends audio, one sends the webcam, and one
 * receives remote video. start stores the session and creates the peers; each sending peer's
 * negotiation callback posts a local offer through the remote data source. Websocket JSON messages
 * are routed by their "type" field, so answers go to the matching sending peer and incoming video
 * offers are answered back. Every handler reads meetingId from session, so start must run before
 * any negotiation or toggle, and close sets session back to null.
 */
package com.jalretia.chats.data.services.call.rtc

import com.jalretia.chats.common.Enums
import com.jalretia.chats.data.remote.call.CallRemoteDataSource
import com.jalretia.chats.data.services.call.peer.PeerService
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.domain.models.call.CallSession
import com.jalretia.chats.domain.models.call.CallVideoStream
import com.jalretia.chats.domain.models.call.MediaStreamType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.SessionDescription
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class RtcServiceImpl @Inject constructor(
  private val audioPeer: PeerService,
  private val webcamPeer: PeerService,
  private val videoInPeer: PeerService,
  private val callRemoteDataSource: CallRemoteDataSource,
  private val wsManager: WSManager
) : RtcService, CoroutineScope {

  /**
   * Read again on each launch, so every coroutine started here runs on Dispatchers.IO under its
   * own new Job.
   */
  override val coroutineContext: CoroutineContext
    get() = Job() + Dispatchers.IO

  private val audioConstraints = MediaConstraints().apply {
    mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
  }
  private val videoConstraints = MediaConstraints().apply {
    mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
  }

  override var session: MutableStateFlow<CallSession?> = MutableStateFlow(null)

  /**
   * Both collectors run for the life of this object, and input that arrives while session is null
   * is dropped.
   */
  init {
    launch {
      wsManager.messages.collect {
        if (session.value != null) {
          onMessageReceived(it)
        }
      }
    }
    launch {
      videoInPeer.streams.collect { streams ->
        if (session.value != null) {
          manageVideoInStreams(streams)
        }
      }
    }
  }

  /**
   * Stream ids have the form "user/kind": the part before the slash becomes userId, and only a
   * suffix of exactly "screen" means SCREEN. For example, "42/screen" gives userId "42" and type
   * SCREEN. Streams without a video track are skipped, and the result replaces remoteStreams.
   */
  private fun manageVideoInStreams(streams: List<MediaStream>) {
    val videoStreams = streams.mapNotNull {
      val track = it.videoTracks.firstOrNull() ?: return@mapNotNull null
      val id = it.id.substringBefore("/")
      val type = if (it.id.substringAfter("/") == "screen") {
        MediaStreamType.SCREEN
      } else {
        MediaStreamType.WEBCAM
      }
      CallVideoStream(
        userId = id,
        videoTrack = track,
        type = type
      )
    }
    Timber.d("VIDEO TRACKS UPDATED!")
    // A null session stays null here, so a stream change after close does not bring the session
    // back.
    session.update { current ->
      current?.copy(remoteStreams = videoStreams)
    }
  }


  override fun start(
    meetingId: String,
    microphoneEnabled: Boolean,
    webcamEnabled: Boolean,
    webcamOrientation: Enums.Camera
  ) {
    // The session is set before any peer is created because the negotiation callbacks read
    // session.value!!.meetingId.
    session.update {
      CallSession(
        meetingId,
        microphoneEnabled,
        webcamEnabled,
        null,
        emptyList()
      )
    }
    audioPeer.createPeer(onAudioNegotiationNeeded)
    // This peer gets no negotiation callback because it only answers offers sent by the server.
    videoInPeer.createPeer()
    if (webcamEnabled) {
      toggleWebcamStream(true)
    }
  }

  override fun close() {
    session.update { null }
    audioPeer.close()
    webcamPeer.close()
    videoInPeer.close()
  }

  override fun toggleMicrophone(enabled: Boolean) {
    launch {
      callRemoteDataSource.audioStatus(session.value!!.meetingId, enabled, null)
    }
  }

  override fun toggleWebcamStream(enabled: Boolean) {
    if (enabled) {
      webcamPeer.createPeer(onWebcamNegotiationNeeded)
    } else {
      webcamPeer.close()
      launch {
        callRemoteDataSource.mediaStatusOffer(session.value!!.meetingId, false, null)
      }
    }
  }

  /**
   * Builds an offer that asks to receive audio and posts its SDP as the audio offer.
   */
  private var onAudioNegotiationNeeded: () -> Unit = {
    launch {
      callRemoteDataSource.audioOffer(
        session.value!!.meetingId,
        audioPeer.getOfferSdp(audioConstraints).description
      )
    }
  }
  private var onWebcamNegotiationNeeded: () -> Unit = {
    launch {
      callRemoteDataSource.mediaStatusOffer(
        session.value!!.meetingId,
        true,
        webcamPeer.getOfferSdp(videoConstraints).description
      )
    }
  }

  /**
   * Messages with no "type" field, or with a type that is not listed, are ignored. getString
   * throws if "sdp" or "meetingId" is missing.
   */
  private val onMessageReceived: (text: String) -> Unit = { message ->
    val json = JSONObject(message)
    if (json.has("type")) {
      when (json.getString("type")) {
        MessageType.MEETING_AUDIO_ANSWERED.value -> onAnswerReceived(
          audioPeer,
          json.getString("sdp")
        )

        MessageType.MEETING_SDP_ANSWERED.value -> {
          onAnswerReceived(webcamPeer, json.getString("sdp"))
        }

        MessageType.MEETING_SDP_OFFERED.value -> {
          onOfferReceived(
            videoInPeer,
            json.getString("meetingId"),
            json.getString("sdp"),
            videoConstraints
          )
        }

        MessageType.MEETING_PARTICIPANT_SUBSCRIBED.value -> {}
      }
    }
  }

  private fun onOfferReceived(
    peer: PeerService,
    meetingId: String,
    sdp: String,
    constraints: MediaConstraints
  ) = launch {
    // Offers for a different meeting are ignored.
    if (session.value!!.meetingId != meetingId) {
      return@launch
    }
    val sdpDescription = SessionDescription(SessionDescription.Type.OFFER, sdp)
    peer.setRemoteSdp(sdpDescription)
    sendAnswer(peer, meetingId, constraints)
  }

  private fun onAnswerReceived(
    peer: PeerService,
    sdp: String
  ) = launch {
    val sdpDescription = SessionDescription(SessionDescription.Type.ANSWER, sdp)
    peer.setRemoteSdp(sdpDescription)
    // After any answer is applied, the current microphone state is reported, with false used if
    // the session is gone.
    toggleMicrophone(session.value?.microphoneEnabled ?: false)
  }

  private suspend fun sendAnswer(peer: PeerService, id: String, constraints: MediaConstraints) {
    val sdpDescription = peer.getAnswerSdp(constraints)
    Timber.d("SENDING ANSWER! ${sdpDescription.description}")
    callRemoteDataSource.mediaAnswer(id, sdpDescription.description)
  }

  /**
   * Each value matches the "type" string in the websocket JSON.
   */
  enum class MessageType(val value: String) {
    MEETING_AUDIO_ANSWERED("MEETING_AUDIO_ANSWERED"),
    MEETING_SDP_OFFERED("MEETING_SDP_OFFERED"),
    MEETING_SDP_ANSWERED("MEETING_SDP_ANSWERED"),
    MEETING_PARTICIPANT_SUBSCRIBED("MEETING_PARTICIPANT_SUBSCRIBED"),
  }
}
