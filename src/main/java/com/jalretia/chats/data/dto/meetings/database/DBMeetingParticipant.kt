/*
 * One user's membership in a meeting, linked by meetingId, with stream flags that default to false
 * when omitted.
 */
package com.jalretia.chats.data.dto.meetings.database

import java.util.UUID
import kotlin.random.Random

data class DBMeetingParticipant(
  var meetingId: String,
  var userId: String,
  var userType: String? = null,
  var queueId: String? = null,
  var audioStreamEnabled: Boolean = false,
  var videoStreamEnabled: Boolean = false,
  var screenStreamEnabled: Boolean = false,
  var isTalking: Boolean = false
) {


  companion object {
    /**
     * Fills both ids and queueId with fresh UUIDs and randomizes the three stream flags, but
     * userType is always null and isTalking always false.
     */
    fun random(): DBMeetingParticipant {
      return DBMeetingParticipant(
        meetingId = UUID.randomUUID().toString(),
        userId = UUID.randomUUID().toString(),
        userType = null,
        queueId = UUID.randomUUID().toString(),
        audioStreamEnabled = Random.nextBoolean(),
        videoStreamEnabled = Random.nextBoolean(),
        screenStreamEnabled = Random.nextBoolean(),
        isTalking = false
      )
    }
  }
}
