package com.jalretia.chats.data

import org.json.JSONObject

/**
 * Without a meetingId key nothing happens; otherwise the meeting is fetched by that id.
 */
private suspend fun MeetingsRepositoryImpl.manageMeetingCreated(response: JSONObject) {
  if (response.has("meetingId")) {
    getMeeting(response.getString("meetingId"))
  }
}
