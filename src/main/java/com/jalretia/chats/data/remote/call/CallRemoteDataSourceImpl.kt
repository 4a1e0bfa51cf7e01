/*
 * Implements the call data source by building each operation's request object from its arguments
 * and sending it through CallApi. The inherited handleUnitApi turns each Response<Unit> into a
 * Result<Unit>. No state is kept between calls besides the injected CallApi.
 */
package com.jalretia.chats.data.remote.call

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingAudioStatus
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingMediaSubscribe
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingOfferAnswer
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingVideoStatusOffer
import com.jalretia.chats.data.remote.BaseRemoteDataSource

import javax.inject.Inject

internal class CallRemoteDataSourceImpl @Inject constructor(
  private val callApi: CallApi,
) : BaseRemoteDataSource(), CallRemoteDataSource {
  override suspend fun audioStatus(
    id: String,
    enabled: Boolean,
    userId: String?,
  ): Result<Unit> {
    return handleUnitApi {
      callApi.audioStatus(id, RequestMeetingAudioStatus(enabled, userId))
    }
  }

  override suspend fun audioOffer(
    id: String,
    sdp: String,
  ): Result<Unit> {
    return handleUnitApi {
      // audioOffer and mediaAnswer both wrap the SDP in the same RequestMeetingOfferAnswer body;
      // only the endpoint path differs.
      callApi.audioOffer(id, RequestMeetingOfferAnswer(sdp))
    }
  }

  override suspend fun mediaStatusOffer(
    id: String,
    enabled: Boolean,
    sdp: String?,
  ): Result<Unit> {
    return handleUnitApi {
      // sdp may be null and is passed into the request unchanged, alongside enabled.
      callApi.mediaStatusOffer(id, RequestMeetingVideoStatusOffer(enabled, sdp))
    }
  }

  override suspend fun mediaAnswer(
    id: String,
    sdp: String,
  ): Result<Unit> {
    return handleUnitApi {
      callApi.mediaAnswer(id, RequestMeetingOfferAnswer(sdp))
    }
  }

  override suspend fun mediaSubscribe(
    id: String,
    subscribe: List<RequestMeetingMediaSubscribe.Subscription>,
    unsubscribe: List<RequestMeetingMediaSubscribe.Subscription>,
  ): Result<Unit> {
    return handleUnitApi {
      // Both lists go into one request, so a single call can add and drop subscriptions; empty
      // lists are passed as they are.
      callApi.mediaSubscribe(
        id,
        RequestMeetingMediaSubscribe(
          subscribe = subscribe,
          unsubscribe = unsubscribe,
        ),
      )
    }
  }

}
