/*
 * Adapts each meeting endpoint of MeetingsApi to the Result-returning MeetingsRemoteDataSource
 * contract. Every method passes its Retrofit call as a lambda to a helper from
 * BaseRemoteDataSource: handleApi where the endpoint returns a meeting or list, and handleUnitApi
 * where it returns Unit.
 */
package com.jalretia.chats.data.remote.meetings

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.dto.meetings.network.NetworkMeeting
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingCreate
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingJoin
import com.jalretia.chats.data.remote.BaseRemoteDataSource
import javax.inject.Inject

/**
 * Implementation of [MeetingsRemoteDataSource] using [MeetingsApi].
 */
class MeetingsRemoteDataSourceImpl @Inject constructor(
  private val meetingsApi: MeetingsApi
) : BaseRemoteDataSource(), MeetingsRemoteDataSource {

  override suspend fun getMeetings(): Result<List<NetworkMeeting>> = handleApi {
    meetingsApi.getMeetings()
  }

  override suspend fun getMeeting(id: String): Result<NetworkMeeting> = handleApi {
    meetingsApi.getMeeting(id)
  }

  /**
   * The room ID goes in the POST body as RequestMeetingCreate, not in the path.
   */
  override suspend fun createMeeting(roomId: String): Result<NetworkMeeting> = handleApi {
    meetingsApi.createMeeting(RequestMeetingCreate(roomId))
  }

  override suspend fun startMeeting(id: String): Result<NetworkMeeting> = handleApi {
    meetingsApi.startMeeting(id)
  }

  override suspend fun stopMeeting(id: String): Result<NetworkMeeting> = handleApi {
    meetingsApi.stopMeeting(id)
  }

  /**
   * Both flags go into the RequestMeetingJoin body. The meeting id is put into the path as given,
   * because MeetingsApi marks it as encoded.
   */
  override suspend fun joinMeeting(id: String, micEnabled: Boolean, videoEnabled: Boolean): Result<Unit> = handleUnitApi {
    meetingsApi.joinMeeting(id, RequestMeetingJoin(micEnabled, videoEnabled))
  }

  override suspend fun leaveMeeting(id: String): Result<Unit> = handleUnitApi {
    meetingsApi.leaveMeeting(id)
  }
}
