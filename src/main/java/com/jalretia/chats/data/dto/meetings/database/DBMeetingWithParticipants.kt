/*
 * Holds a meeting together with its participant records as one value.
 */
package com.jalretia.chats.data.dto.meetings.database

data class DBMeetingWithParticipants(
  val meeting: DBMeeting,
  val participants: List<DBMeetingParticipant>
)
