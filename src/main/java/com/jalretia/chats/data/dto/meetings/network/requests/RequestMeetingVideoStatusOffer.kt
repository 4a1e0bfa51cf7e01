/*
 * Request that toggles video with an optional SDP, where type defaults to video.
 */
package com.jalretia.chats.data.dto.meetings.network.requests

import com.google.gson.annotations.SerializedName

class RequestMeetingVideoStatusOffer(
  @SerializedName("enabled") var enabled: Boolean,
  @SerializedName("sdp") var sdp: String?,
) {
  @SerializedName("type") var type: String = "video"
}
