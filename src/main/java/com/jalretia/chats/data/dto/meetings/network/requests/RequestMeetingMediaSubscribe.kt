/*
 * Batch request listing the media streams to start receiving and the ones to stop.
 */
package com.jalretia.chats.data.dto.meetings.network.requests

import com.google.gson.annotations.SerializedName

class RequestMeetingMediaSubscribe(
  @SerializedName("subscribe") var subscribe: List<Subscription>,
  @SerializedName("unsubscribe") var unsubscribe: List<Subscription>,
) {
  /**
   * One stream, made of a user id and its media type.
   */
  data class Subscription(
    @SerializedName("userId") val userId: String,
    @SerializedName("type") val type: String,
  )
}
