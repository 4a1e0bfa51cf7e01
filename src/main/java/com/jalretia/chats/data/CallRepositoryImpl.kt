/*
 * Drives the call session by handing start, leave, microphone, webcam and camera switching to
 * RtcService and RtcMediaService, then copying the new flags and local video track into the
 * session state flow. On construction it watches the websocket. While a session exists, any
 * connection state other than CONNECTED leaves the call, and messages are checked for a
 * participant clash or an audio change aimed at this user. setVisibleMedias compares wanted media
 * with received remote streams and sends one subscribe/unsubscribe request.
 */
package com.jalretia.chats.data

import com.jalretia.chats.common.Enums
import com.jalretia.chats.data.dto.meetings.network.requests.RequestMeetingMediaSubscribe
import com.jalretia.chats.data.remote.call.CallRemoteDataSource
import com.jalretia.chats.data.services.call.rtc.RtcMediaService
import com.jalretia.chats.data.services.call.rtc.RtcService
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.domain.models.call.CallSession
import com.jalretia.chats.domain.models.call.CallVideoStream
import com.jalretia.chats.domain.models.call.MediaStreamType
import com.jalretia.chats.domain.models.call.SubscriptionMedia
import com.jalretia.chats.domain.repositories.CallRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import timber.log.Timber

@Suppress("CoroutineScopeCreation")
class CallRepositoryImpl @Inject constructor(
    private val rtcService: RtcService,
    private val rtcMediaService: RtcMediaService,
    private val callRemoteDataSource: CallRemoteDataSource,
    private val wsManager: WSManager
) : CallRepository, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Starts as the same flow object rtcService exposes, so the updates below write into
     * rtcService's session; init still reads rtcService.session directly.
     */
    override var session = rtcService.session

    init {
        // Reacts only while a session exists, so websocket drops outside a call do not trigger
        // leaveCall.
        launch {
            wsManager.connectionState.collect { connectionState ->
                if (rtcService.session.value != null) {
                    if (connectionState != WSManager.ConnectionState.CONNECTED)
                        leaveCall()
                }
            }
        }
        launch {
            wsManager.messages.collect { message ->
                if (rtcService.session.value != null) {
                    onMessageReceived.invoke(message)
                }
            }
        }
    }

    /**
     * Messages without a type key, or whose type matches neither MessageType value, are ignored.
     */
    private val onMessageReceived: (message: String) -> Unit = { message ->
        val json = JSONObject(message)

        if (json.has("type")) {
            val type = json.getString("type")
            when (type) {
                MessageType.MEETING_PARTICIPANT_CLASHED.value -> {
                    leaveCall()
                }
                MessageType.MEETING_AUDIO_STREAM_CHANGED.value -> {
                    // Only a change of this user's own audio (by a moderator) reaches the
                    // microphone; toggleMicrophone ignores a flag that already matches the session.
                    if (json.has("meetingId") && json.optString("userId") == wsManager.preferencesDao.userUUID && json.has("active")) {
                        // Launched on the supervisor scope because toggleMicrophone suspends and
                        // this lambda is not a suspending context; the active flag becomes the
                        // wanted microphone state.
                        coroutineScope.launch {
                            toggleMicrophone(json.getBoolean("active"))
                        }
                    }
                }
            }
        }
    }

    enum class MessageType(val value: String) {
        MEETING_PARTICIPANT_CLASHED(value = "MEETING_PARTICIPANT_CLASHED"),
        MEETING_AUDIO_STREAM_CHANGED(value = "MEETING_AUDIO_STREAM_CHANGED");
    }

    /**
     * Converts a stream type to the string the subscription request carries; the when covers both
     * enum values, so a new type must be mapped here before it compiles.
     */
    private fun MediaStreamType.toNetworkValue(): String = when (this) {
        MediaStreamType.WEBCAM -> "video"
        MediaStreamType.SCREEN -> "screen"
    }

    override fun startCall(
        meetingId: String,
        microphoneEnabled: Boolean,
        webcamEnabled: Boolean,
        webcamOrientation: Enums.Camera?
    ) {
        // A null orientation falls back to the front camera for both services; the session takes
        // the local track only when the webcam starts on, and stays null if no session was set.
        rtcService.start(meetingId, microphoneEnabled, webcamEnabled, webcamOrientation ?: Enums.Camera.FRONT)
        rtcMediaService.start(microphoneEnabled, webcamEnabled, webcamOrientation ?: Enums.Camera.FRONT)
        session.update {
            it?.copy(
                webcamEnabled = webcamEnabled,
                localVideoTrack = if (webcamEnabled) rtcMediaService.getLocalTrack() else null
            )
        }
    }

    override fun leaveCall() {
        rtcMediaService.dispose()
        rtcService.close()
    }

    /**
     * A null argument always flips the microphone, while a non-null one acts only when it differs:
     * true with the session at false enables it, and true with it already true returns at once.
     */
    override suspend fun toggleMicrophone(microphoneEnabled: Boolean?) {
        val session = session.value!!
        if (microphoneEnabled == session.microphoneEnabled) {
            return
        }
        // Negating the current flag equals the argument whenever one passed the check above, and
        // also covers the null case.
        val enabled = !session.microphoneEnabled
        rtcService.toggleMicrophone(enabled)
        rtcMediaService.toggleMicrophone(enabled)
        this.session.update {
            it?.copy(
                microphoneEnabled = enabled
            )
        }
    }

    override suspend fun toggleWebcam() {
        // Always flips; the local track is read after rtcMediaService has switched, so the session
        // holds it only when the webcam is enabled.
        val session = session.value!!
        val enabled = !session.webcamEnabled
        rtcService.toggleWebcamStream(enabled)
        rtcMediaService.toggleWebcam(enabled)
        this.session.update {
            it?.copy(
                webcamEnabled = enabled,
                localVideoTrack = if (enabled) rtcMediaService.getLocalTrack() else null
            )
        }
    }

    override fun switchCamera() {
        rtcMediaService.switchCamera()
    }

    /**
     * Streams are matched by userId and type only. For example, received {A webcam, B screen} and
     * visible {A webcam, C webcam} unsubscribes B screen and subscribes C webcam; when nothing
     * differs, no request is sent.
     */
    override suspend fun setVisibleMedias(medias: List<SubscriptionMedia>) {
        val session = session.value!!

        // Received streams that are no longer visible
        val unsubscriptions = mutableListOf<CallVideoStream>()

        session.remoteStreams.forEach { currentStream ->
            val isVisible = medias.any {
                it.userId == currentStream.userId && it.type == currentStream.type
            }
            if (!isVisible) {
                unsubscriptions.add(currentStream)
            }
        }

        // Visible media not yet received
        val subscriptions = mutableListOf<SubscriptionMedia>()

        medias.forEach { visibleStream ->
            val isVisible = session.remoteStreams.any {
                it.userId == visibleStream.userId && it.type == visibleStream.type
            }
            if (!isVisible) {
                subscriptions.add(visibleStream)
            }
        }


        if (unsubscriptions.isNotEmpty() || subscriptions.isNotEmpty()) {
            if (unsubscriptions.isNotEmpty()) {
                // Hidden streams leave the session before the request goes out; new subscriptions
                // are not added to it here.
                val streams = session.remoteStreams.toMutableList()
                streams.removeAll(unsubscriptions.toSet())
                this.session.update {
                    it?.copy(remoteStreams = streams)
                }
            }
            val subs = subscriptions.map {
                RequestMeetingMediaSubscribe.Subscription(it.userId, it.type.toNetworkValue())
            }
            val unsubs = unsubscriptions.map {
                RequestMeetingMediaSubscribe.Subscription(it.userId, it.type.toNetworkValue())
            }
            Timber.d("SENT SUBSCRIBE: $subs\nSENT UNSUBSCRIBE: $unsubs")
            callRemoteDataSource.mediaSubscribe(
                id = session.meetingId,
                subscribe = subs,
                unsubscribe = unsubs,
            )
        }
    }
}
