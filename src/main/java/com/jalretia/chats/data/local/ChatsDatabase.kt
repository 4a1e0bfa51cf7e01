/*
 * Room database that exposes one DAO for meetings and one for meeting participants, with Room
 * providing both implementations.
 */
package com.jalretia.chats.data.local

import androidx.room.RoomDatabase

import com.jalretia.chats.data.local.meetings.MeetingParticipantsDao
import com.jalretia.chats.data.local.meetings.MeetingsDao

abstract class ChatsDatabase : RoomDatabase() {
  abstract fun meetingsDao(): MeetingsDao
  abstract fun meetingParticipantsDao(): MeetingParticipantsDao
}
