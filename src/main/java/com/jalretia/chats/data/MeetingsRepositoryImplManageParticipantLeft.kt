/*
 * Deletes a participant's row from local storage when a leave event names both the meeting and the
 * user.
 */
package com.jalretia.chats.data

import org.json.JSONObject

internal suspend fun handleParticipantLeft(response: JSONObject, repository: MeetingsRepositoryImpl) = with(repository) {
  // Incomplete events are ignored.
  if (response.has("meetingId") && response.has("userId")) {
    val meetingId = response.getString("meetingId")
    val userId = response.getString("userId")
    meetingParticipantsLocalDataSource.deleteParticipant(meetingId, userId)
  }
}
