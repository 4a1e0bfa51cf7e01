/*
 * Passes the meetingId of a meeting-created event to the repository's getMeeting.
 */
package com.jalretia.chats.data

import org.json.JSONObject

internal suspend fun handleMeetingCreated(response: JSONObject, repository: MeetingsRepositoryImpl) = with(repository) {
  // Events without meetingId are skipped, because getString would throw.
  if (response.has("meetingId")) {
    getMeeting(response.getString("meetingId"))
  }
}
