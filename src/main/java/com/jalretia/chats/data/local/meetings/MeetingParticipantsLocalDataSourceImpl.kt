/*
 * Implements the participant data source by passing each call to MeetingParticipantsDao with the
 * same arguments. It adds no caching, checks or threading of its own. The expression-bodied
 * overrides return the DAO's Unit results unchanged.
 */
package com.jalretia.chats.data.local.meetings

import com.jalretia.chats.data.dto.meetings.database.DBMeetingParticipant
import javax.inject.Inject

/**
 * The DAO comes in through constructor injection and is the only state this class holds.
 */
class MeetingParticipantsLocalDataSourceImpl @Inject constructor(
  private val meetingParticipantsDao: MeetingParticipantsDao
) : MeetingParticipantsLocalDataSource {

  override suspend fun saveParticipant(participant: DBMeetingParticipant) =
    meetingParticipantsDao.insertParticipant(participant)

  override suspend fun saveParticipants(participants: List<DBMeetingParticipant>) =
    meetingParticipantsDao.insertParticipants(participants)

  override suspend fun setParticipantAudioStatus(meetingId: String, userId: String, enabled: Boolean) =
    meetingParticipantsDao.setParticipantAudioStatus(meetingId, userId, enabled)

  override suspend fun setParticipantVideoStatus(meetingId: String, userId: String, enabled: Boolean) =
    meetingParticipantsDao.setParticipantVideoStatus(meetingId, userId, enabled)

  override suspend fun setParticipantScreenStatus(meetingId: String, userId: String, enabled: Boolean) =
    meetingParticipantsDao.setParticipantScreenStatus(meetingId, userId, enabled)

  override suspend fun setParticipantTalkingStatus(meetingId: String, userId: String, isTalking: Boolean) =
    meetingParticipantsDao.setParticipantTalkingStatus(meetingId, userId, isTalking)

  /**
   * The block body discards the DAO's Int row count so the override matches the interface's Unit
   * return type; an expression body here would return Int and not compile.
   */
  override suspend fun deleteParticipant(meetingId: String, userId: String) {
    meetingParticipantsDao.deleteParticipant(meetingId, userId)
  }
}
