package com.jalretia.chats.data.remote.meetings

import com.jalretia.chats.data.dto.meetings.network.NetworkMeeting
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingCreate
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingJoin
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit API interface for meeting operations.
 */
interface MeetingsApi {

  /**
   * Gets the meetings.
   *
   * @return List of meetings
   */
  @GET("/services/chats/meetings")
  suspend fun getMeetings(): Response<List<NetworkMeeting>>

  /**
   * Gets a meeting by its ID.
   *
   * @param id The meeting ID
   * @return The meeting
   */
  @GET("/services/chats/meetings/{id}")
  suspend fun getMeeting(
    @Path("id", encoded = true) id: String
  ): Response<NetworkMeeting>

  /**
   * Creates a new meeting.
   *
   * @param body The creation request
   * @return The created meeting
   */
  @POST("/services/chats/meetings")
  suspend fun createMeeting(
    @Body body: RequestMeetingCreate
  ): Response<NetworkMeeting>

  /**
   * Starts a meeting.
   *
   * @param id The meeting ID
   * @return The started meeting
   */
  @POST("/services/chats/meetings/{id}/start")
  suspend fun startMeeting(
    @Path("id", encoded = true) id: String
  ): Response<NetworkMeeting>

  /**
   * Stops (ends) a meeting.
   *
   * @param id The meeting ID
   * @return The stopped meeting
   */
  @POST("/services/chats/meetings/{id}/stop")
  suspend fun stopMeeting(
    @Path("id", encoded = true) id: String
  ): Response<NetworkMeeting>

  /**
   * Joins a meeting.
   *
   * @param id The meeting ID
   * @param body The join request with mic/video state
   */
  @POST("/services/chats/meetings/{id}/join")
  suspend fun joinMeeting(
    @Path("id", encoded = true) id: String,
    @Body body: RequestMeetingJoin
  ): Response<Unit>

  /**
   * Leaves a meeting.
   *
   * @param id The meeting ID
   */
  @POST("/services/chats/meetings/{id}/leave")
  suspend fun leaveMeeting(
    @Path("id", encoded = true) id: String
  ): Response<Unit>
}
