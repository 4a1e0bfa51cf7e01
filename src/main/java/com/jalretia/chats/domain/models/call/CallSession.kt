/*
 * Holds mutable state for one call session: meeting id, microphone and webcam flags, local video
 * track and remote streams.
 */
package com.jalretia.chats.domain.models.call

import org.webrtc.VideoTrack
import java.util.UUID

data class CallSession(
  var meetingId: String,
  var microphoneEnabled: Boolean,
  var webcamEnabled: Boolean,
  var localVideoTrack: VideoTrack?,
  var remoteStreams: List<CallVideoStream>,
) {

  companion object {
    /**
     * Builds a session with a fresh UUID meeting id, random flags, no local track and no remote
     * streams.
     */
    fun random(): CallSession {
      return CallSession(
        meetingId = UUID.randomUUID().toString(),
        microphoneEnabled = kotlin.random.Random.nextBoolean(),
        webcamEnabled = kotlin.random.Random.nextBoolean(),
        localVideoTrack = null,
        remoteStreams = emptyList(),
      )
    }
  }

}
