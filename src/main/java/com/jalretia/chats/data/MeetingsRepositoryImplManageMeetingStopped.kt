/*
 * Marks a meeting as no longer active in local storage when a stop event carries its meeting ID.
 */
package com.jalretia.chats.data

import org.json.JSONObject

internal suspend fun handleMeetingStopped(response: JSONObject, repository: MeetingsRepositoryImpl) = with(repository) {
  if (response.has("meetingId")) {
    val meetingId = response.getString("meetingId")
    meetingsLocalDataSource.setMeetingStatus(meetingId, false)
  }
}
