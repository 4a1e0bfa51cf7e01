/*
 * Request body that carries a single SDP string.
 */
package com.jalretia.chats.data.dto.meetings.network.requests

import com.google.gson.annotations.SerializedName

class RequestMeetingOfferAnswer(@SerializedName("sdp") var sdp: String)
