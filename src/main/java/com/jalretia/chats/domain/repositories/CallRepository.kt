/*
 * Declares the contract for a live call. The session is held as a nullable, mutable state flow,
 * and commands start or leave a call or control the camera, the microphone and which media are
 * shown.
 */
package com.jalretia.chats.domain.repositories

import com.jalretia.chats.common.Enums
import com.jalretia.chats.domain.models.call.CallSession
import com.jalretia.chats.domain.models.call.SubscriptionMedia
import kotlinx.coroutines.flow.MutableStateFlow

interface CallRepository {
    /**
     * This is a var holding a MutableStateFlow, so any holder of the interface can replace the
     * flow or set its value, and observers must handle a null session.
     */
    var session: MutableStateFlow<CallSession?>
    fun leaveCall()
    suspend fun setVisibleMedias(medias: List<SubscriptionMedia>)
    fun startCall(
        meetingId: String,
        microphoneEnabled: Boolean,
        webcamEnabled: Boolean,
        webcamOrientation: Enums.Camera?
    )
    fun switchCamera()
    suspend fun toggleMicrophone(microphoneEnabled: Boolean? = null)
    suspend fun toggleWebcam()
}
