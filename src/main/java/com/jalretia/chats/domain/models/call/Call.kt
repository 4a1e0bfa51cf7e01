/*
 * Describes one call room: its name, microphone and webcam flags, participants with their media
 * state, and its video streams.
 */
package com.jalretia.chats.domain.models.call

import com.jalretia.chats.data.models.database.User

data class Call(
  val roomId: String,
  val name: String,
  val microphoneEnabled: Boolean,
  val webcamEnabled: Boolean,
  val participants: List<Participant>,
  val videoStreams: List<CallVideoStream>
) {

  /**
   * Fields are var, so equality and hash code follow in-place changes.
   */
  data class Participant(
    var user: User,
    var audioStreamEnabled: Boolean,
    var videoStreamEnabled: Boolean,
    var screenStreamEnabled: Boolean,
    var isTalking: Boolean,
  )

}
