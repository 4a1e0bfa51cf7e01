/*
 * Implements the meeting data source by delegating each call to MeetingsDao. The only added logic
 * is distinctUntilChanged on the two single-meeting flows.
 */
package com.jalretia.chats.data.local.meetings

import com.jalretia.chats.data.dto.meetings.database.DBMeeting
import com.jalretia.chats.data.dto.meetings.database.DBMeetingWithParticipants
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class MeetingsLocalDataSourceImpl @Inject constructor(
  private val meetingsDao: MeetingsDao
) : MeetingsLocalDataSource {

  override fun getMeetings(): Flow<List<DBMeetingWithParticipants>> =
    meetingsDao.getMeetings()

  /**
   * A write to another meeting can make Room re-emit equal data; distinctUntilChanged compares
   * with equals and drops it. getMeetings has no such filter.
   */
  override fun getMeeting(id: String): Flow<DBMeetingWithParticipants> =
      meetingsDao.getMeeting(id).distinctUntilChanged()

  override fun getMeetingFromRoom(roomId: String): Flow<DBMeetingWithParticipants> =
    meetingsDao.getMeetingFromRoom(roomId).distinctUntilChanged()

  override suspend fun saveMeeting(meeting: DBMeeting) =
    meetingsDao.insertMeeting(meeting)

  override suspend fun saveMeetings(meetings: List<DBMeeting>) =
    meetingsDao.insertMeetings(meetings)

  override suspend fun setMeetingStatus(id: String, active: Boolean) =
    meetingsDao.setMeetingStatus(id, active)

  /**
   * The block body drops the DAO's Int row count to fit the Unit return type.
   */
  override suspend fun deleteMeeting(id: String) {
    meetingsDao.deleteMeeting(id)
  }

  /**
   * Neither this method nor the DAO call suspends, so the delete runs on the caller's thread.
   */
  override fun deleteMeetingFromRoom(roomId: String) {
    meetingsDao.deleteMeetingFromRoom(roomId)
  }
}
