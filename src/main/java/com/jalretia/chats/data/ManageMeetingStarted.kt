/*
 * Sets the status of the meeting named by a started event to true in the local data source.
 */
package com.jalretia.chats.data

import org.json.JSONObject

internal suspend fun handleMeetingStarted(response: JSONObject, repository: MeetingsRepositoryImpl) = with(repository) {
  // Skipped when meetingId is absent.
  if (response.has("meetingId")) {
    meetingsLocalDataSource.setMeetingStatus(response.getString("meetingId"), true)
  }
}
