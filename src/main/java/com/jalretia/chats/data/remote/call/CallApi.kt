/*
 * Declares the Retrofit endpoints for meeting audio and media signalling. Each method sends one
 * PUT with a request body to a path keyed by the meeting id and returns the raw Response, so HTTP
 * errors come back as a non-success Response rather than an exception.
 */
package com.jalretia.chats.data.remote.call

import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingAudioStatus
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingMediaSubscribe
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingOfferAnswer
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingVideoStatusOffer

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface CallApi {
  /**
   * With encoded = true, Retrofit inserts id into the path without URL-escaping, so callers must
   * pass an id that is already path-safe. The leading slash resolves the path from the base URL's
   * host root.
   */
  @PUT("/services/chats/meetings/{id}/audio")
  suspend fun audioStatus(
    @Path( "id", encoded = true) id: String,
    @Body body: RequestMeetingAudioStatus,
  ): Response<Unit>

  @PUT("/services/chats/meetings/{id}/audio/offer")
  suspend fun audioOffer(
    @Path( "id", encoded = true) id: String,
    @Body body: RequestMeetingOfferAnswer,
  ): Response<Unit>

  @PUT("/services/chats/meetings/{id}/media")
  suspend fun mediaStatusOffer(
    @Path( "id", encoded = true) id: String,
    @Body body: RequestMeetingVideoStatusOffer,
  ): Response<Unit>

  @PUT("/services/chats/meetings/{id}/media/answer")
  suspend fun mediaAnswer(
    @Path( "id", encoded = true) id: String,
    @Body body: RequestMeetingOfferAnswer,
  ): Response<Unit>

  @PUT("/services/chats/meetings/{id}/media/subscribe")
  suspend fun mediaSubscribe(
    @Path( "id", encoded = true) id: String,
    @Body body: RequestMeetingMediaSubscribe,
  ): Response<Unit>
}
