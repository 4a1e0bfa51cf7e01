/*
 * Contract for a call in a meeting: start joins with initial device settings, the toggles change
 * them mid-call, close ends the call, and session is a flow of the current nullable CallSession.
 */
package com.jalretia.chats.data.services.call.rtc

import com.jalretia.chats.common.Enums
import com.jalretia.chats.domain.models.call.CallSession

import kotlinx.coroutines.flow.MutableStateFlow

interface RtcService {
    var session: MutableStateFlow<CallSession?>

    fun start(
        meetingId: String,
        microphoneEnabled: Boolean,
        webcamEnabled: Boolean,
        webcamOrientation: Enums.Camera
    )

    fun toggleMicrophone(enabled: Boolean)

    fun toggleWebcamStream(enabled: Boolean)

    fun close()
}
