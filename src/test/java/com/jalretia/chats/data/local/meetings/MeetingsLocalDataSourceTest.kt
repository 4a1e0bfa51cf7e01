/*
 * Builds the Room database and both meeting data sources through the DatabaseModule factories and
 * checks that meetings and their participants round-trip. The participants table is keyed by
 * meeting id and user id: the status setters and deletes address one participant that way. Reads
 * return flows, and first() takes the current value. Both data sources write to one database, so a
 * read of a meeting joins in the participants saved through the other source.
 */
package com.jalretia.chats.data.local.meetings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalretia.chats.data.dto.meetings.database.DBMeeting
import com.jalretia.chats.data.dto.meetings.database.DBMeetingParticipant
import com.jalretia.chats.di.app.DatabaseModule
import com.jalretia.chats.di.app.DatabaseModule_DataBaseFactory
import com.jalretia.chats.di.app.DatabaseModule_MeetingParticipantsLocalDataSourceFactory
import com.jalretia.chats.di.app.DatabaseModule_MeetingsLocalDataSourceFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeetingsLocalDataSourceTest {

  @Test
  fun meetingWithParticipantsIsStoredAndReadBack() = runBlocking {
    val module = DatabaseModule()
    val database = DatabaseModule_DataBaseFactory.dataBase(module, ApplicationProvider.getApplicationContext())
    val meetings = DatabaseModule_MeetingsLocalDataSourceFactory.meetingsLocalDataSource(module, database)
    val participants = DatabaseModule_MeetingParticipantsLocalDataSourceFactory.meetingParticipantsLocalDataSource(module, database)

    // The fourth argument is the meeting's status: m1 starts true and m2 false.
    meetings.saveMeetings(listOf(DBMeeting("m1", "Weekly", "room1", true), DBMeeting("m2", "Other", "room2", false)))
    participants.saveParticipants(listOf(
      DBMeetingParticipant("m1", "ann", audioStreamEnabled = true),
      DBMeetingParticipant("m1", "bob", queueId = "q"),
      DBMeetingParticipant("m2", "cid")
    ))
    participants.setParticipantVideoStatus("m1", "bob", true)
    participants.setParticipantTalkingStatus("m1", "ann", true)
    // Deleting a user who is not in the meeting changes nothing: ann and bob are both still read
    // back.
    participants.deleteParticipant("m1", "nobody")
    meetings.setMeetingStatus("m1", false)

    // Looks the meeting up by its room id, not by its meeting id.
    val stored = meetings.getMeetingFromRoom("room1").first()
    // setMeetingStatus turned m1's status from true to false.
    assertEquals(DBMeeting("m1", "Weekly", "room1", false), stored.meeting)
    assertEquals(
      listOf(
        DBMeetingParticipant("m1", "ann", audioStreamEnabled = true, isTalking = true),
        DBMeetingParticipant("m1", "bob", queueId = "q", videoStreamEnabled = true)
      ),
      stored.participants.sortedBy { it.userId }
    )
    assertEquals(listOf("m1", "m2"), meetings.getMeetings().first().map { it.meeting.id }.sorted())

    participants.deleteParticipant("m1", "ann")
    meetings.deleteMeeting("m2")
    assertEquals(listOf("bob"), meetings.getMeeting("m1").first().participants.map { it.userId })
    // After deleteMeeting, the flow for m2 emits null rather than failing.
    assertNull(meetings.getMeeting("m2").first())
    database.close()
  }
}
