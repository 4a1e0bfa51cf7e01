/*
 * Request body that turns audio on or off, optionally for a named user to moderate.
 */
package com.jalretia.chats.data.dto.meetings.network.requests

import com.google.gson.annotations.SerializedName

class RequestMeetingAudioStatus(
  @SerializedName("enabled") var enabled: Boolean,
  @SerializedName("userToModerate") var userToModerate: String?
)
