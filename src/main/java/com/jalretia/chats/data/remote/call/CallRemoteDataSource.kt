/*
 * Defines the remote meeting-call operations in plain terms: callers pass ids, flags, SDP strings
 * and subscription lists, and each operation reports success or failure as a Result<Unit> instead
 * of an HTTP response.
 */
package com.jalretia.chats.data.remote.call

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingMediaSubscribe

interface CallRemoteDataSource {

  suspend fun audioStatus(
    id: String,
    enabled: Boolean,
    userId: String?,
  ): Result<Unit>

  suspend fun audioOffer(
    id: String,
    sdp: String,
  ): Result<Unit>

  suspend fun mediaStatusOffer(
    id: String,
    enabled: Boolean,
    sdp: String?,
  ): Result<Unit>

  suspend fun mediaAnswer(
    id: String,
    sdp: String,
  ): Result<Unit>

  suspend fun mediaSubscribe(
    id: String,
    subscribe: List<RequestMeetingMediaSubscribe.Subscription>,
    unsubscribe: List<RequestMeetingMediaSubscribe.Subscription>,
  ): Result<Unit>
}
