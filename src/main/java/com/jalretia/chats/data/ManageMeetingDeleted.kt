package com.jalretia.chats.data

import org.json.JSONObject

/**
 * Ignores responses lacking meetingId; otherwise removes that meeting locally.
 */
private suspend fun MeetingsRepositoryImpl.manageMeetingDeleted(response: JSONObject) {
  if (response.has("meetingId")) {
    meetingsLocalDataSource.deleteMeeting(response.getString("meetingId"))
  }
}
