/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), whose native code runs only on devices:
 * the members the app calls, in plain Kotlin. It sends and receives no media. A PeerConnection
 * writes its SDP offers and answers as text from the tracks added to it and the remote description
 * it was given, turns the streams a remote description sends into MediaStreams for its observer,
 * and calls its callbacks at once on the caller's thread. Tracks keep their enabled state;
 * cameras are the ones the system's CameraManager lists; renderers draw nothing.
 */
package org.webrtc

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.AttributeSet
import android.view.SurfaceView
import kotlin.random.Random

interface EglBase {
  interface Context

  val eglBaseContext: Context

  companion object {
    /**
     * No EGL context is created here and the returned context is an empty object, while the
     * library's EglBase.create sets up a real EGL display and context.
     */
    fun create(): EglBase = object : EglBase {
      override val eglBaseContext = object : Context {}
    }
  }
}

interface VideoEncoderFactory {
  /** Codecs as SDP rtpmap formats, e.g. "VP8/90000". */
  val supportedCodecs: List<String>
}

interface VideoDecoderFactory {
  val supportedCodecs: List<String>
}

class DefaultVideoEncoderFactory(
  eglContext: EglBase.Context?,
  enableIntelVp8Encoder: Boolean,
  enableH264HighProfile: Boolean
) : VideoEncoderFactory {
  /**
   * The constructor flags are ignored and this list is fixed, while the library's factory returns
   * VideoCodecInfo objects found from the device's codecs.
   */
  override val supportedCodecs = listOf("VP8/90000", "VP9/90000", "H264/90000")
}

class DefaultVideoDecoderFactory(eglContext: EglBase.Context?) : VideoDecoderFactory {
  override val supportedCodecs = listOf("VP8/90000", "VP9/90000", "H264/90000")
}

class PeerConnectionFactory private constructor(private val encoderFactory: VideoEncoderFactory?) {

  class InitializationOptions private constructor(val fieldTrials: String, val enableInternalTracer: Boolean) {
    class Builder internal constructor(private val context: Context) {
      private var fieldTrials = ""
      private var enableInternalTracer = false
      fun setEnableInternalTracer(enable: Boolean) = apply { enableInternalTracer = enable }
      fun setFieldTrials(trials: String) = apply { fieldTrials = trials }
      fun createInitializationOptions() = InitializationOptions(fieldTrials, enableInternalTracer)
    }

    companion object {
      fun builder(context: Context) = Builder(context)
    }
  }

  class Builder internal constructor() {
    private var encoderFactory: VideoEncoderFactory? = null
    private var decoderFactory: VideoDecoderFactory? = null
    fun setVideoEncoderFactory(factory: VideoEncoderFactory) = apply { encoderFactory = factory }
    fun setVideoDecoderFactory(factory: VideoDecoderFactory) = apply { decoderFactory = factory }
    fun createPeerConnectionFactory(): PeerConnectionFactory {
      check(initialized) { "PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory." }
      return PeerConnectionFactory(encoderFactory)
    }
  }

  /**
   * rtcConfig (ICE servers, SDP semantics) is ignored and a connection is always returned, while
   * the library's factory applies the configuration and can return null.
   */
  fun createPeerConnection(rtcConfig: PeerConnection.RTCConfiguration, observer: PeerConnection.Observer): PeerConnection? =
    PeerConnection(observer, encoderFactory?.supportedCodecs ?: listOf("VP8/90000"))

  /**
   * Constraints and sources go unused and a track is made from its id alone, while in the library
   * a track carries its source's media.
   */
  fun createAudioSource(constraints: MediaConstraints) = AudioSource()
  fun createVideoSource(isScreencast: Boolean) = VideoSource(isScreencast)
  fun createAudioTrack(id: String, source: AudioSource) = AudioTrack(id)
  fun createVideoTrack(id: String, source: VideoSource) = VideoTrack(id)

  companion object {
    private var initialized = false

    fun initialize(options: InitializationOptions) {
      // Only marks the factory as initialized, while the library's initialize loads its native
      // code and applies the field trials and tracer option.
      initialized = true
    }

    fun builder() = Builder()
  }
}

class MediaConstraints {
  class KeyValuePair(val key: String, val value: String) {
    override fun toString() = "$key: $value"
  }

  val mandatory: MutableList<KeyValuePair> = ArrayList()
}

class SessionDescription(@JvmField val type: Type, @JvmField val description: String) {
  enum class Type {
    OFFER, PRANSWER, ANSWER, ROLLBACK;

    fun canonicalForm() = name.lowercase()
  }
}

interface SdpObserver {
  fun onCreateSuccess(sdp: SessionDescription)
  fun onSetSuccess()
  fun onCreateFailure(error: String?)
  fun onSetFailure(error: String?)
}

class PeerConnection internal constructor(
  private val observer: Observer,
  private val videoCodecs: List<String>
) {
  /**
   * The library's Observer has more callbacks, such as onIceCandidate and onSignalingChange, and
   * this stub fires only these three.
   */
  interface Observer {
    fun onAddStream(stream: MediaStream)
    fun onRemoveStream(stream: MediaStream?)
    fun onRenegotiationNeeded()
  }

  class IceServer(val urls: List<String>)

  enum class SdpSemantics { PLAN_B, UNIFIED_PLAN }

  class RTCConfiguration(val iceServers: List<IceServer>) {
    var sdpSemantics = SdpSemantics.UNIFIED_PLAN
  }

  private val tracks = mutableListOf<MediaStreamTrack>()
  private val remoteStreams = mutableListOf<MediaStream>()
  private val sessionId = Random.nextLong(1, Long.MAX_VALUE)
  private var version = 0
  private var closed = false
  var localDescription: SessionDescription? = null
    private set
  var remoteDescription: SessionDescription? = null
    private set

  /**
   * Returns nothing and takes no stream ids, while the library's addTrack returns an RtpSender and
   * can also take stream ids.
   */
  fun addTrack(track: MediaStreamTrack) {
    if (closed) return
    tracks.add(track)
    observer.onRenegotiationNeeded()
  }

  /** One sendrecv section per track added, then a recvonly one per kind asked for by OfferToReceive*. */
  fun createOffer(sdpObserver: SdpObserver, constraints: MediaConstraints) {
    val wanted = listOf("audio", "video").filter { kind ->
      tracks.none { it.kind() == kind } &&
        constraints.mandatory.any { it.key == "OfferToReceive" + kind.replaceFirstChar(Char::uppercase) && it.value == "true" }
    }
    val sections = tracks.mapIndexed { i, it -> Sdp.Section(it.kind(), "$i", "sendrecv", "- ${it.id()}", formats(it.kind())) } +
      wanted.mapIndexed { i, it -> Sdp.Section(it, "${tracks.size + i}", "recvonly", null, formats(it)) }
    sdpObserver.onCreateSuccess(SessionDescription(SessionDescription.Type.OFFER, Sdp.write(sessionId, version++, sections)))
  }

  /** Answers each section of the remote offer: sends a track of its kind where the offer receives, receives where it sends. */
  fun createAnswer(sdpObserver: SdpObserver, constraints: MediaConstraints) {
    val offer = remoteDescription?.takeIf { it.type == SessionDescription.Type.OFFER }
      ?: return sdpObserver.onCreateFailure("CreateAnswer called without a remote offer.")
    val unused = tracks.toMutableList()
    val sections = Sdp.parse(offer.description).orEmpty().map { section ->
      val track = unused.firstOrNull { it.kind() == section.kind && section.receives }?.also { unused.remove(it) }
      val direction = when {
        track != null && section.sends -> "sendrecv"
        track != null -> "sendonly"
        section.sends -> "recvonly"
        else -> "inactive"
      }
      Sdp.Section(section.kind, section.mid, direction, track?.let { "- ${it.id()}" }, section.formats)
    }
    sdpObserver.onCreateSuccess(SessionDescription(SessionDescription.Type.ANSWER, Sdp.write(sessionId, version++, sections)))
  }

  /**
   * Any description is stored and accepted with no check of its text or of the signaling state,
   * while the library fails on SDP it cannot apply.
   */
  fun setLocalDescription(sdpObserver: SdpObserver, sdp: SessionDescription) {
    localDescription = sdp
    sdpObserver.onSetSuccess()
  }

  /** The streams the remote side sends (its msid lines) are added to or removed from the observer. */
  fun setRemoteDescription(sdpObserver: SdpObserver, sdp: SessionDescription) {
    val sections = Sdp.parse(sdp.description) ?: return sdpObserver.onSetFailure("Failed to parse SessionDescription.")
    remoteDescription = sdp
    val sent = sections.filter { it.sends && it.msid != null }
    val ids = sent.map { it.msid!!.substringBefore(' ') }.distinct()
    remoteStreams.filter { it.id !in ids }.forEach {
      remoteStreams.remove(it)
      observer.onRemoveStream(it)
    }
    ids.filter { id -> remoteStreams.none { it.id == id } }.forEach { id ->
      val stream = MediaStream(id)
      sent.filter { it.msid!!.substringBefore(' ') == id }.forEach {
        val trackId = it.msid!!.substringAfter(' ', "$id-${it.kind}")
        if (it.kind == "audio") stream.audioTracks.add(AudioTrack(trackId)) else stream.videoTracks.add(VideoTrack(trackId))
      }
      remoteStreams.add(stream)
      observer.onAddStream(stream)
    }
    sdpObserver.onSetSuccess()
  }

  fun close() {
    closed = true
  }

  /** Payload types with their rtpmap formats, e.g. "96 VP8/90000". */
  private fun formats(kind: String) =
    if (kind == "audio") listOf("111 opus/48000/2") else videoCodecs.mapIndexed { i, codec -> "${96 + i} $codec" }
}

/** The SDP text the stand-in writes and reads: a session header, then one m-section per track. */
internal object Sdp {
  class Section(val kind: String, val mid: String, val direction: String, val msid: String?, val formats: List<String>) {
    val sends get() = direction == "sendrecv" || direction == "sendonly"
    val receives get() = direction == "sendrecv" || direction == "recvonly"
  }

  fun write(sessionId: Long, version: Int, sections: List<Section>) = buildString {
    append("v=0\r\no=- $sessionId $version IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n")
    sections.forEach { section ->
      append("m=${section.kind} 9 UDP/TLS/RTP/SAVPF ${section.formats.joinToString(" ") { it.substringBefore(' ') }}\r\n")
      append("c=IN IP4 0.0.0.0\r\na=mid:${section.mid}\r\na=${section.direction}\r\n")
      section.msid?.let { append("a=msid:$it\r\n") }
      section.formats.forEach { append("a=rtpmap:$it\r\n") }
    }
  }

  /** Null when the text is no SDP. */
  fun parse(text: String): List<Section>? {
    val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
    if (lines.firstOrNull() != "v=0") return null
    val sections = mutableListOf<Section>()
    var kind: String? = null
    var mid = ""
    var direction = "sendrecv"
    var msid: String? = null
    val formats = mutableListOf<String>()
    fun flush() {
      kind?.let { sections.add(Section(it, mid, direction, msid, formats.toList())) }
    }
    for (line in lines) {
      when {
        line.startsWith("m=") -> {
          flush()
          kind = line.removePrefix("m=").substringBefore(' ')
          mid = "${sections.size}"
          direction = "sendrecv"
          msid = null
          formats.clear()
        }
        line in listOf("a=sendrecv", "a=sendonly", "a=recvonly", "a=inactive") -> direction = line.removePrefix("a=")
        line.startsWith("a=mid:") -> mid = line.removePrefix("a=mid:")
        line.startsWith("a=msid:") -> msid = line.removePrefix("a=msid:")
        line.startsWith("a=rtpmap:") -> formats.add(line.removePrefix("a=rtpmap:"))
      }
    }
    flush()
    return sections
  }
}

class MediaStream(val id: String) {
  @JvmField val audioTracks: MutableList<AudioTrack> = ArrayList()
  @JvmField val videoTracks: MutableList<VideoTrack> = ArrayList()

  override fun toString() = "[$id:A=${audioTracks.size}:V=${videoTracks.size}]"
}

abstract class MediaStreamTrack internal constructor(private val id: String, private val kind: String) {
  private var enabled = true

  fun id() = id
  fun kind() = kind
  fun enabled() = enabled

  fun setEnabled(enable: Boolean): Boolean {
    enabled = enable
    return true
  }

  open fun dispose() {}

  companion object {
    const val AUDIO_TRACK_KIND = "audio"
    const val VIDEO_TRACK_KIND = "video"
  }
}

class AudioTrack internal constructor(id: String) : MediaStreamTrack(id, AUDIO_TRACK_KIND)

class VideoTrack internal constructor(id: String) : MediaStreamTrack(id, VIDEO_TRACK_KIND) {
  private val sinks = mutableSetOf<VideoSink>()

  fun addSink(sink: VideoSink) {
    sinks.add(sink)
  }

  fun removeSink(sink: VideoSink) {
    sinks.remove(sink)
  }

  override fun dispose() {
    sinks.clear()
  }
}

/** Receives a track's frames; the stand-in has none to give. */
interface VideoSink

open class MediaSource internal constructor(protected var state: State) {
  enum class State { INITIALIZING, LIVE, ENDED, MUTED }

  fun state() = state

  open fun dispose() {
    state = State.ENDED
  }
}

class AudioSource internal constructor() : MediaSource(State.LIVE)

class VideoSource internal constructor(val isScreencast: Boolean) : MediaSource(State.INITIALIZING) {
  /** A capturer reports here; the source is live while a capture runs. */
  val capturerObserver: CapturerObserver = object : CapturerObserver {
    override fun onCapturerStarted(success: Boolean) {
      state = if (success) State.LIVE else State.ENDED
    }

    override fun onCapturerStopped() {
      state = State.ENDED
    }
  }
}

interface CapturerObserver {
  fun onCapturerStarted(success: Boolean)
  fun onCapturerStopped()
}

/** Holds no texture or thread: nothing is captured. */
class SurfaceTextureHelper private constructor(val threadName: String) {
  fun dispose() {}

  companion object {
    fun create(threadName: String, sharedContext: EglBase.Context?) = SurfaceTextureHelper(threadName)
  }
}

interface CameraVideoCapturer {
  interface CameraEventsHandler

  interface CameraSwitchHandler {
    fun onCameraSwitchDone(isFrontCamera: Boolean)
    fun onCameraSwitchError(errorDescription: String)
  }

  fun initialize(surfaceTextureHelper: SurfaceTextureHelper?, context: Context, capturerObserver: CapturerObserver)
  fun startCapture(width: Int, height: Int, framerate: Int)
  fun stopCapture()
  fun dispose()
  fun switchCamera(switchEventsHandler: CameraSwitchHandler?)
}

/** Lists the cameras the system's CameraManager knows, by id and lens facing. */
class Camera2Enumerator(context: Context) {
  private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

  val deviceNames: Array<String> get() = cameraManager.cameraIdList

  fun isFrontFacing(deviceName: String) = facing(deviceName) == CameraCharacteristics.LENS_FACING_FRONT
  fun isBackFacing(deviceName: String) = facing(deviceName) == CameraCharacteristics.LENS_FACING_BACK

  fun createCapturer(deviceName: String, eventsHandler: CameraVideoCapturer.CameraEventsHandler?): CameraVideoCapturer =
    Camera2Capturer(this, deviceName)

  private fun facing(deviceName: String) =
    cameraManager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING)
}

/** Reports its capture starting and stopping to its observer; switching moves to the next camera listed. */
class Camera2Capturer internal constructor(
  private val enumerator: Camera2Enumerator,
  private var cameraName: String
) : CameraVideoCapturer {
  private var observer: CapturerObserver? = null

  override fun initialize(surfaceTextureHelper: SurfaceTextureHelper?, context: Context, capturerObserver: CapturerObserver) {
    observer = capturerObserver
  }

  /**
   * Reports success at once without opening a camera and ignores width, height and framerate,
   * while the library's capturer opens the camera asynchronously and then delivers frames.
   */
  override fun startCapture(width: Int, height: Int, framerate: Int) {
    observer?.onCapturerStarted(true)
  }

  override fun stopCapture() {
    observer?.onCapturerStopped()
  }

  override fun dispose() {
    observer = null
  }

  override fun switchCamera(switchEventsHandler: CameraVideoCapturer.CameraSwitchHandler?) {
    val names = enumerator.deviceNames
    if (names.size < 2) return switchEventsHandler?.onCameraSwitchError("No camera to switch to.") ?: Unit
    cameraName = names[(names.indexOf(cameraName) + 1) % names.size]
    switchEventsHandler?.onCameraSwitchDone(enumerator.isFrontFacing(cameraName))
  }
}

class RendererCommon {
  interface RendererEvents {
    fun onFirstFrameRendered()
    fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int)
  }

  enum class ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}

/** A plain SurfaceView that takes the renderer's settings and draws nothing. */
class SurfaceViewRenderer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  SurfaceView(context, attrs), VideoSink {
  fun init(sharedContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {}
  fun setMirror(mirror: Boolean) {}
  fun setEnableHardwareScaler(enabled: Boolean) {}
  fun setScalingType(scalingType: RendererCommon.ScalingType) {}
}
