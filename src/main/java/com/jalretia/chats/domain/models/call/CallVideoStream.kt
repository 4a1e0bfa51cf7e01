/*
 * Links a WebRTC video track to a user id and its source type.
 */
package com.jalretia.chats.domain.models.call

import org.webrtc.VideoTrack

data class CallVideoStream(
  val userId: String,
  val videoTrack: VideoTrack,
  val type: MediaStreamType
)
