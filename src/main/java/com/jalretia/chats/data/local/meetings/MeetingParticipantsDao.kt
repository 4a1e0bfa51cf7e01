/*
 * Persists meeting participants through Room. Both inserts replace any row that collides on its
 * key, and each update or delete targets one participant by the meetingId and userId pair. Each of
 * the four flag updates changes one column of that row and leaves the others as they were. A pair
 * that matches no row changes nothing.
 */
package com.jalretia.chats.data.local.meetings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalretia.chats.data.dto.meetings.database.DBMeetingParticipant

/**
 * Room DAO for the DBMeetingParticipant table, where a row is addressed by meetingId plus userId.
 */
@Dao
interface MeetingParticipantsDao {

  /**
   * REPLACE removes the conflicting row before inserting, so saving a participant again overwrites
   * every column, including flags set by the updates below.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertParticipant(participant: DBMeetingParticipant)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertParticipants(participant: List<DBMeetingParticipant>)

  @Query("UPDATE DBMeetingParticipant SET audioStreamEnabled = :enabled WHERE meetingId = :meetingId AND userId = :userId")
  suspend fun setParticipantAudioStatus(meetingId: String, userId: String, enabled: Boolean)

  @Query("UPDATE DBMeetingParticipant SET videoStreamEnabled = :enabled WHERE meetingId = :meetingId AND userId = :userId")
  suspend fun setParticipantVideoStatus(meetingId: String, userId: String, enabled: Boolean)

  @Query("UPDATE DBMeetingParticipant SET screenStreamEnabled = :enabled WHERE meetingId = :meetingId AND userId = :userId")
  suspend fun setParticipantScreenStatus(meetingId: String, userId: String, enabled: Boolean)

  @Query("UPDATE DBMeetingParticipant SET isTalking = :isTalking WHERE meetingId = :meetingId AND userId = :userId")
  suspend fun setParticipantTalkingStatus(meetingId: String, userId: String, isTalking: Boolean)

  /**
   * Returns the number of rows removed, which is 0 when no participant matches the pair.
   */
  @Query("DELETE FROM DBMeetingParticipant WHERE meetingId = :meetingId AND userId = :userId")
  suspend fun deleteParticipant(meetingId: String, userId: String): Int
}
