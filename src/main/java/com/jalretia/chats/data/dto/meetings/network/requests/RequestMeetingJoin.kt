/*
 * Join request giving the starting mic and camera states, where micEnabled is sent as
 * audioStreamEnabled.
 */
package com.jalretia.chats.data.dto.meetings.network.requests

import com.google.gson.annotations.SerializedName

class RequestMeetingJoin(
  @SerializedName("audioStreamEnabled") var micEnabled: Boolean,
  @SerializedName("videoStreamEnabled") var videoEnabled: Boolean,
)
