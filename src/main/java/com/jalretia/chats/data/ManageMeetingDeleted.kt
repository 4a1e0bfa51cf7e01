/*
 * Passes the meetingId of a deleted event to the local data source's deleteMeeting.
 */
package com.jalretia.chats.data

import org.json.JSONObject

internal suspend fun handleMeetingDeleted(response: JSONObject, repository: MeetingsRepositoryImpl) = with(repository) {
  // An event without the key does nothing.
  if (response.has("meetingId")) {
    meetingsLocalDataSource.deleteMeeting(response.getString("meetingId"))
  }
}
