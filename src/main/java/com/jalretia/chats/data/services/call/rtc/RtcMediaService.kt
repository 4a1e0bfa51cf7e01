/*
 * Contract for local capture: start with initial microphone, webcam and camera-facing choices,
 * then toggle or switch devices, expose the local video track, and release everything with
 * dispose.
 */
package com.jalretia.chats.data.services.call.rtc

import com.jalretia.chats.common.Enums

import org.webrtc.VideoTrack

interface RtcMediaService {
    fun start(
        microphoneEnabled: Boolean,
        webcamEnabled: Boolean,
        webcamOrientation: Enums.Camera
    )

    fun switchCamera()

    fun toggleMicrophone(enabled: Boolean)

    fun toggleWebcam(enabled: Boolean)

    fun getLocalTrack(): VideoTrack

    fun dispose()
}
