/*
 * Defines the participant storage calls that callers use in place of the DAO. Every update and the
 * delete name one participant by meetingId and userId.
 */
package com.jalretia.chats.data.local.meetings

import com.jalretia.chats.data.dto.meetings.database.DBMeetingParticipant

interface MeetingParticipantsLocalDataSource {
  suspend fun saveParticipant(participant: DBMeetingParticipant)
  suspend fun saveParticipants(participants: List<DBMeetingParticipant>)
  suspend fun setParticipantAudioStatus(meetingId: String, userId: String, enabled: Boolean)
  suspend fun setParticipantVideoStatus(meetingId: String, userId: String, enabled: Boolean)
  suspend fun setParticipantScreenStatus(meetingId: String, userId: String, enabled: Boolean)
  suspend fun setParticipantTalkingStatus(meetingId: String, userId: String, isTalking: Boolean)
  /**
   * Returns nothing, so callers cannot tell whether a row was removed.
   */
  suspend fun deleteParticipant(meetingId: String, userId: String)
}
