/*
 * Sends a participant's media on/off event to either the video status or the screen status in
 * local storage, chosen by the event's media type.
 */
package com.jalretia.chats.data

import org.json.JSONObject

internal suspend fun handleParticipantMediaStatusChanged(
  response: JSONObject, repository: MeetingsRepositoryImpl
) = with(repository) {
  if (response.has("meetingId")
    && response.has("userId")
    && response.has("active")
    && response.has("mediaType")) {
    val meetingId = response.getString("meetingId")
    val userId = response.getString("userId")
    val active = response.getBoolean("active")
    val mediaType = response.getString("mediaType")

    // Matching is exact and case-sensitive, so any other media type, "video" included, is parsed
    // and then ignored.
    if (mediaType == "VIDEO") {
      meetingParticipantsLocalDataSource.setParticipantVideoStatus(meetingId, userId, active)
    } else if (mediaType == "SCREEN") {
      meetingParticipantsLocalDataSource.setParticipantScreenStatus(meetingId, userId, active)
    }
  }
}
