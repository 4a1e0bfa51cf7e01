/*
 * Builds and owns the local audio and camera media for a WebRTC call. start creates the sources
 * and tracks from the injected factory and always hands the audio track to audioPeer. When the
 * camera is on, it hands the video track to webcamPeer. Turning the webcam on or off creates or
 * tears down the camera capturer and its texture helper, while turning the microphone on or off
 * only flips the audio track's enabled flag. start must run before any other member, because the
 * lateinit sources and tracks are assigned only there and dispose releases them.
 */
package com.belterix.androidwebrtc.service.rtc

import android.content.Context
import com.jalretia.chats.common.Enums
import com.jalretia.chats.data.services.call.peer.PeerService
import com.jalretia.chats.data.services.call.rtc.RtcMediaService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

class RtcMediaServiceImpl @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val eglContext: EglBase.Context,
    private val factory: PeerConnectionFactory,
    private val audioPeer: PeerService,
    private val webcamPeer: PeerService
) : RtcMediaService, CoroutineScope {
    /**
     * Assigned only in start, so calling toggleMicrophone, toggleWebcam, getLocalTrack or dispose
     * before start throws UninitializedPropertyAccessException.
     */
    private lateinit var localAudioSource: AudioSource
    private lateinit var localVideoSource: VideoSource
    private lateinit var localAudioTrack: AudioTrack
    private lateinit var localVideoTrack: VideoTrack

    /**
     * Null until the webcam is first enabled, and also null when no camera matches the stored
     * orientation.
     */
    private var videoCapturer: CameraVideoCapturer? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null

    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    /**
     * Mandatory constraints for the audio source that set the echo cancellation, auto gain
     * control, highpass filter and noise suppression flags to false.
     */
    private val audioConstraints =
        MediaConstraints().apply {
            this.mandatory.apply {
                add(MediaConstraints.KeyValuePair("googEchoCancellation", "false"))
                add(MediaConstraints.KeyValuePair("googAutoGainControl", "false"))
                add(MediaConstraints.KeyValuePair("googHighpassFilter", "false"))
                add(MediaConstraints.KeyValuePair("googNoiseSuppression", "false"))
            }
        }
    /**
     * Defaults to FRONT and is overwritten on each start.
     */
    private var webcamOrientation = Enums.Camera.FRONT

    override fun start(
        microphoneEnabled: Boolean,
        webcamEnabled: Boolean,
        webcamOrientation: Enums.Camera
    ) {
        localAudioSource = factory.createAudioSource(audioConstraints)
        // The false argument creates a camera video source rather than a screencast source.
        localVideoSource = factory.createVideoSource(false)
        localAudioTrack = factory.createAudioTrack("audio_track", localAudioSource)
        localVideoTrack = factory.createVideoTrack("webcam_track", localVideoSource)

        // The audio track is passed on even when the microphone starts off; microphoneEnabled only
        // decides whether toggleMicrophone(true) runs.
        audioPeer.startLocalStream(localAudioTrack)

        if (microphoneEnabled) toggleMicrophone(true)
        // The orientation is stored even when the webcam starts disabled, because
        // createCapturer reads the field, not the parameter.
        this.webcamOrientation = webcamOrientation
        if (webcamEnabled) {
            toggleWebcam(true)
        }
    }

    /**
     * Mirrors the preview and initializes the renderer with the shared EGL context, so it can draw
     * frames from the same context the capture helper uses.
     */
    private fun initSurfaceView(renderer: SurfaceViewRenderer) {
        renderer.setMirror(true)
        renderer.setEnableHardwareScaler(true)
        renderer.init(eglContext, null)
    }

    /**
     * Returns a capturer for the first device whose facing matches webcamOrientation. For example,
     * with a front and a back camera and BACK stored, the back device is chosen. When nothing
     * matches it returns null, and toggleWebcam then skips initialize and startCapture through the
     * safe calls.
     */
    private fun createCapturer(context: Context): CameraVideoCapturer? {
        val enumerator = Camera2Enumerator(context)
        val deviceNames = enumerator.deviceNames
        for (deviceName in deviceNames) {
            val cameraFacing = when (webcamOrientation) {
                Enums.Camera.FRONT -> enumerator.isFrontFacing(deviceName)
                Enums.Camera.BACK -> enumerator.isBackFacing(deviceName)
            }
            if (cameraFacing) {
                return enumerator.createCapturer(deviceName, null)
            }
        }
        return null
    }

    /**
     * Releases the capturer and texture helper before the tracks and sources that they feed, and
     * requires that start has already run.
     */
    override fun dispose() {
        videoCapturer?.dispose()
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = null
        localAudioTrack.dispose()
        localVideoTrack.dispose()
        localAudioSource.dispose()
        localVideoSource.dispose()
        coroutineContext.cancel()
        videoCapturer = null
    }

    override fun toggleMicrophone(enabled: Boolean) {
        localAudioTrack.setEnabled(enabled)
    }

    override fun toggleWebcam(enabled: Boolean) {
        if (enabled) {
            // A new helper thread named THREAD is created on every enable and is released when
            // the webcam is disabled or the service is disposed.
            surfaceTextureHelper = SurfaceTextureHelper.create(THREAD, eglContext)
            videoCapturer = createCapturer(context)
            videoCapturer?.initialize(
                surfaceTextureHelper,
                context,
                localVideoSource.capturerObserver
            )
            // Requests 1280x720 at 30 fps. Frames reach localVideoSource through the capturer
            // observer given to initialize.
            videoCapturer?.startCapture(1280, 720, 30)
            localVideoTrack.setEnabled(true)
            // Runs on every enable, so webcamPeer receives the same track again each time the
            // webcam is turned back on.
            webcamPeer.startLocalStream(localVideoTrack)
        } else {
            // The track is disabled before capture stops, so no further frames are sent while the
            // capturer shuts down.
            localVideoTrack.setEnabled(false)
            videoCapturer?.stopCapture()
            videoCapturer?.dispose()
            surfaceTextureHelper?.dispose()
            surfaceTextureHelper = null
        }
    }

    /**
     * Returns the single video track created in start, whether the webcam is currently on or off.
     */
    override fun getLocalTrack() = localVideoTrack

    override fun switchCamera() {
        // Switches to another camera without a completion handler. The stored webcamOrientation is
        // not updated, so a later enable picks the camera from the field again.
        videoCapturer?.switchCamera(null)
    }


    companion object {
        const val THREAD = "media_thread"
    }
}
