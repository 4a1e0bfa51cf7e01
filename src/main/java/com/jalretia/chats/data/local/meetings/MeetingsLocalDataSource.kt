/*
 * Declares the meeting storage operations. Reads are Flows that emit again as data changes, writes
 * suspend, and deleteMeetingFromRoom is the one non-suspending write.
 */
package com.jalretia.chats.data.local.meetings

import com.jalretia.chats.data.dto.meetings.database.DBMeeting
import com.jalretia.chats.data.dto.meetings.database.DBMeetingWithParticipants
import kotlinx.coroutines.flow.Flow

interface MeetingsLocalDataSource {
  fun getMeetings(): Flow<List<DBMeetingWithParticipants>>
  /**
   * Each emission pairs the meeting with its participants.
   */
  fun getMeeting(id: String): Flow<DBMeetingWithParticipants>
  fun getMeetingFromRoom(roomId: String): Flow<DBMeetingWithParticipants>
  suspend fun saveMeeting(meeting: DBMeeting)
  suspend fun saveMeetings(meetings: List<DBMeeting>)
  suspend fun setMeetingStatus(id: String, active: Boolean)
  suspend fun deleteMeeting(id: String)
  fun deleteMeetingFromRoom(roomId: String)
}
