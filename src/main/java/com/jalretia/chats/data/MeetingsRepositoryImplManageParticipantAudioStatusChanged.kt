/*
 * Applies a participant's audio on/off event to local participant storage, keyed by meeting ID and
 * user ID.
 */
package com.jalretia.chats.data

import org.json.JSONObject

internal suspend fun handleParticipantAudioStatusChanged(
  response: JSONObject, repository: MeetingsRepositoryImpl
) = with(repository) {
  // All three keys must be present, or the event is ignored without error.
  if (response.has("meetingId") && response.has("userId") && response.has("active")) {
    val meetingId = response.getString("meetingId")
    val userId = response.getString("userId")
    val active = response.getBoolean("active")
    meetingParticipantsLocalDataSource.setParticipantAudioStatus(meetingId, userId, active)
  }
}
