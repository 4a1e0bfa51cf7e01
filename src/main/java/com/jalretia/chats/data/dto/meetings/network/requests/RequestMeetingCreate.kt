/*
 * Meeting-creation request for a room, with the meeting type fixed to "permanent".
 */
package com.jalretia.chats.data.dto.meetings.network.requests

class RequestMeetingCreate(var roomId: String) {
  private val name: String = ""
  private val meetingType: String = "permanent"
}
