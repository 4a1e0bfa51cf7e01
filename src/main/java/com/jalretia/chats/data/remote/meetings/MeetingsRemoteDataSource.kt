package com.jalretia.chats.data.remote.meetings

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.dto.meetings.network.NetworkMeeting

/**
 * Data source interface for remote meeting operations.
 */
interface MeetingsRemoteDataSource {
  /** Fetches the meetings. */
  suspend fun getMeetings(): Result<List<NetworkMeeting>>

  /** Fetches a single meeting by its ID. */
  suspend fun getMeeting(id: String): Result<NetworkMeeting>

  /** Creates a new meeting associated with [roomId]. */
  suspend fun createMeeting(roomId: String): Result<NetworkMeeting>

  /** Starts the meeting identified by [id]. */
  suspend fun startMeeting(id: String): Result<NetworkMeeting>

  /** Stops the meeting identified by [id]. */
  suspend fun stopMeeting(id: String): Result<NetworkMeeting>

  /** Joins the meeting identified by [id] with the given mic/video state. */
  suspend fun joinMeeting(id: String, micEnabled: Boolean, videoEnabled: Boolean): Result<Unit>

  /** Leaves the meeting identified by [id]. */
  suspend fun leaveMeeting(id: String): Result<Unit>
}
