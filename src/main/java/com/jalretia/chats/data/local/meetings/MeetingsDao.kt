/*
 * Stores meetings in Room and exposes them as Flows of DBMeetingWithParticipants, which Room
 * re-queries when the observed tables are written. Inserts replace rows that collide on their key.
 * Status updates and deletes select by id, and the room-based calls select by roomId.
 */
package com.jalretia.chats.data.local.meetings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jalretia.chats.data.dto.meetings.database.DBMeeting
import com.jalretia.chats.data.dto.meetings.database.DBMeetingWithParticipants
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the DBMeeting table; the read queries return meetings together with their
 * participants.
 */
@Dao
interface MeetingsDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertMeeting(meeting: DBMeeting)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertMeetings(meetings: List<DBMeeting>)

  /**
   * Transaction keeps each meeting and its participant relation read from one consistent snapshot.
   */
  @Transaction
  @Query("SELECT * FROM DBMeeting")
  fun getMeetings(): Flow<List<DBMeetingWithParticipants>>

  @Transaction
  @Query("SELECT * FROM DBMeeting WHERE id = :id")
  fun getMeeting(id: String): Flow<DBMeetingWithParticipants>

  /**
   * Matches by id only, so an unknown id updates no row.
   */
  @Transaction
  @Query("UPDATE DBMeeting SET active = :active WHERE id = :id")
  suspend fun setMeetingStatus(id: String, active: Boolean)

  @Query("DELETE FROM DBMeeting WHERE id = :id")
  suspend fun deleteMeeting(id: String): Int

  /**
   * This is not a suspend function, so it runs on the calling thread. It returns the count of
   * meetings removed for roomId, which can be more than one.
   */
  @Query("DELETE FROM DBMeeting WHERE roomId = :roomId")
  fun deleteMeetingFromRoom(roomId: String): Int

  /**
   * The return type is a single meeting, so when several rows share a roomId only one of them is
   * emitted.
   */
  @Transaction
  @Query("SELECT * FROM DBMeeting WHERE roomId = :roomId")
  fun getMeetingFromRoom(roomId: String): Flow<DBMeetingWithParticipants>
}
