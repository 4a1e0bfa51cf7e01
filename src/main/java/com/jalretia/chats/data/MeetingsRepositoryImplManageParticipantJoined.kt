/*
 * Records a participant joining by saving a new participant row built from the event's meeting ID
 * and user ID.
 */
package com.jalretia.chats.data

import com.jalretia.chats.data.dto.meetings.database.DBMeetingParticipant
import org.json.JSONObject

internal suspend fun handleParticipantJoined(response: JSONObject, repository: MeetingsRepositoryImpl) = with(repository) {
  // An event missing either ID is dropped silently, so nothing is saved.
  if (response.has("meetingId") && response.has("userId")) {
    val meetingId = response.getString("meetingId")
    val userId = response.getString("userId")
    meetingParticipantsLocalDataSource.saveParticipant(
      DBMeetingParticipant(meetingId, userId)
    )
  }
}
