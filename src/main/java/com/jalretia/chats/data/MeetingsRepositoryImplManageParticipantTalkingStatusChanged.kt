/*
 * Updates a participant's talking indicator in local storage from a talking-status event that
 * carries an isTalking flag, not an active key.
 */
package com.jalretia.chats.data

import org.json.JSONObject

internal suspend fun handleParticipantTalkingStatusChanged(
  response: JSONObject, repository: MeetingsRepositoryImpl
) = with(repository) {
  // If any of the three keys is missing, storage is left untouched.
  if (response.has("meetingId") && response.has("userId") && response.has("isTalking")) {
    val meetingId = response.getString("meetingId")
    val userId = response.getString("userId")
    val isTalking = response.getBoolean("isTalking")
    meetingParticipantsLocalDataSource.setParticipantTalkingStatus(meetingId, userId, isTalking)
  }
}
