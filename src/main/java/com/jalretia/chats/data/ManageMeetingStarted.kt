package com.jalretia.chats.data

import org.json.JSONObject

/**
 * Ignores responses lacking meetingId; otherwise marks that meeting started locally.
 */
private suspend fun MeetingsRepositoryImpl.manageMeetingStarted(response: JSONObject) {
  if (response.has("meetingId")) {
    meetingsLocalDataSource.setMeetingStatus(response.getString("meetingId"), true)
  }
}
