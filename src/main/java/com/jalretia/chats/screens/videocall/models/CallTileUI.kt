/*
 * Holds what one call tile shows: a user's stream type, an optional video track and avatar, a
 * name, and flags for microphone-off, video-off and talking.
 */
package com.jalretia.chats.screens.videocall.models

import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.domain.models.call.MediaStreamType
import org.webrtc.VideoTrack

data class CallTileUI(
  var userId: String,
  var type: MediaStreamType,
  var videoTrack: VideoTrack?,
  var avatarUser: User?,
  var displayName: String,
  var label: Int? = null,
  var microphoneOffIconVisible: Boolean,
  var videoOffIconVisible: Boolean,
  var isTalking: Boolean

)
