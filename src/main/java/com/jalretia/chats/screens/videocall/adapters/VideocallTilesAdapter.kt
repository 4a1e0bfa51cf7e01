/*
 * Renders video call tiles in a RecyclerView, each showing an avatar, a name, microphone-off and
 * video-off icons, a talking indicator and a WebRTC video renderer. As a ListAdapter, it lets
 * DiffCallback match tiles by user id and type. When exactly one aspect of a tile changes,
 * getChangePayload returns a typed ChangePayload, and the holder refreshes only that part. Any
 * other change, or a bind with no payload, falls back to a full bind. Each holder remembers which
 * track its renderer receives frames from, so it can detach that track before attaching another.
 */
package com.jalretia.chats.screens.videocall.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.components.UserDisplayName
import com.jalretia.chats.databinding.ItemVideocallStreamBinding
import com.jalretia.chats.screens.videocall.models.CallTileUI
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.VideoTrack

class VideocallTilesAdapter(
  private val eglContext: EglBase.Context,
  private val onStreamLongPressed: (CallTileUI) -> Unit
) : ListAdapter<CallTileUI, VideocallTilesAdapter.ViewHolder>(DiffCallback()) {

  /**
   * Each payload carries one kind of change, built in getChangePayload and applied by the payload
   * overload of ViewHolder.bind.
   */
  private sealed interface ChangePayload {
    data class Microphone(val disabled: Boolean, val isTalking: Boolean) : ChangePayload
    data class Video(val track: VideoTrack?) : ChangePayload
    data class VideoOffIcon(val visible: Boolean) : ChangePayload
  }

  class ViewHolder private constructor(
    private val binding: ItemVideocallStreamBinding,
    onLongPressed: (Int) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    companion object {
      fun from(parent: ViewGroup, onLongPressed: (position: Int) -> Unit): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemVideocallStreamBinding.inflate(inflater, parent, false), onLongPressed)
      }
    }

    /**
     * Holds the track this holder's renderer was last added to as a sink. A recycled holder
     * removes this track before adding the new tile's track, so it stops receiving the old tile's
     * frames.
     */
    private var attachedTrack: VideoTrack? = null

    init {
      binding.root.setOnLongClickListener {
        // The position is NO_POSITION while the item is being removed or the layout is pending, so
        // the callback is skipped then. Returning true consumes the long click.
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onLongPressed(position)
        return@setOnLongClickListener true
      }
    }

    fun bind(stream: CallTileUI, eglContext: EglBase.Context) {
      binding.userAvatar.isVisible = stream.avatarUser != null
      stream.avatarUser?.let(binding.userAvatar::setup)
      binding.displayNameTextView.setUser(
        userName = stream.displayName,
        labelText = stream.label
      )
      setupMicrophoneOffIcon(stream.microphoneOffIconVisible)
      setupVideoOffIcon(stream.videoOffIconVisible)
      setupIsTalking(stream.isTalking)
      setupSurfaceView(eglContext, stream.videoTrack)
    }

    fun bind(stream: CallTileUI, payloads: List<Any>, eglContext: EglBase.Context) {
      // Only the last payload in the batch is applied. An empty list, which means a plain rebind,
      // reaches the else branch and does a full bind.
      when (val payload = payloads.lastOrNull()) {
        is ChangePayload.Microphone -> {
          setupMicrophoneOffIcon(payload.disabled)
          setupIsTalking(payload.isTalking)
        }

        is ChangePayload.VideoOffIcon -> setupVideoOffIcon(payload.visible)
        is ChangePayload.Video -> setupSurfaceView(eglContext, payload.track)
        else -> bind(stream, eglContext)
      }
    }

    private fun setupMicrophoneOffIcon(visible: Boolean) {
      binding.microphoneOffIcon.isVisible = visible
      setupInfoContainer()
    }

    private fun setupVideoOffIcon(visible: Boolean) {
      binding.videoOffIcon.isVisible = visible
      setupInfoContainer()
    }

    /**
     * Reads the icons' current visibility, so it must run after either icon is changed. The
     * container shows if at least one icon is visible.
     */
    private fun setupInfoContainer() {
      binding.streamInfoContainer.isVisible =
        binding.microphoneOffIcon.isVisible || binding.videoOffIcon.isVisible
    }

    private fun setupIsTalking(visible: Boolean) {
      binding.isTalkingView.isVisible = visible
    }

    private fun setupSurfaceView(eglContext: EglBase.Context, videoTrack: VideoTrack?) {
      binding.streamContainer.isVisible = videoTrack != null
      if (videoTrack == null) return
      // Any exception from init is swallowed, so the sink attachment below still runs when a
      // holder is bound again.
      try {
        binding.streamSurfaceViewRenderer.setMirror(false)
        binding.streamSurfaceViewRenderer.setEnableHardwareScaler(true)
        binding.streamSurfaceViewRenderer.init(
          eglContext,
          object : RendererCommon.RendererEvents {
            override fun onFirstFrameRendered() {
            }

            // Resize the renderer so it keeps the incoming frame's aspect ratio
            override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
              // For a 720x1280 portrait frame in a renderer 800 px tall, the width becomes 800 *
              // 0.5625 = 450. For a 1280x720 frame in a renderer 1000 px wide, the height becomes
              // 562, since 562.5 is truncated.
              if (videoHeight > videoWidth) {
                binding.streamSurfaceViewRenderer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.streamSurfaceViewRenderer.layoutParams.width =
                  (binding.streamSurfaceViewRenderer.height * (videoWidth.toFloat() / videoHeight)).toInt()
              } else {
                binding.streamSurfaceViewRenderer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.streamSurfaceViewRenderer.layoutParams.height =
                  (binding.streamSurfaceViewRenderer.width * (videoHeight.toFloat() / videoWidth)).toInt()
              }
            }
          }
        )
      } catch (_: Exception) {
      }
      try {
        binding.streamSurfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        // Detach first so the renderer is never attached to the track twice
        runCatching { attachedTrack?.removeSink(binding.streamSurfaceViewRenderer) }
        // The new track is also removed first, so if it is the same track already attached, it
        // still ends up with the renderer added exactly once.
        videoTrack.removeSink(binding.streamSurfaceViewRenderer)
        videoTrack.addSink(binding.streamSurfaceViewRenderer)
        attachedTrack = videoTrack
      } catch (_: Exception) {
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // The holder reports an adapter position, and this callback turns it back into the current
    // item.
    return ViewHolder.from(
      parent,
      onLongPressed = { position ->
        onStreamLongPressed(getItem(position))
      }
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position), eglContext)
  }

  /**
   * ListAdapter calls this overload; the payload-free overload is reached through the else branch
   * of the holder's bind.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
    holder.bind(getItem(position), payloads, eglContext)
  }

  private class DiffCallback : DiffUtil.ItemCallback<CallTileUI>() {

    override fun areItemsTheSame(oldItem: CallTileUI, newItem: CallTileUI): Boolean {
      // The same user with a different type counts as a separate tile.
      return oldItem.userId == newItem.userId &&
        oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: CallTileUI, newItem: CallTileUI): Boolean {
      return try {
        // Compares the avatar by id and the video track by id() rather than by reference. If any
        // comparison throws, the tile is treated as changed and gets rebound.
        oldItem.avatarUser?.id == newItem.avatarUser?.id &&
          oldItem.displayName == newItem.displayName &&
          oldItem.microphoneOffIconVisible == newItem.microphoneOffIconVisible &&
          oldItem.videoOffIconVisible == newItem.videoOffIconVisible &&
          oldItem.isTalking == newItem.isTalking &&
          oldItem.videoTrack?.id() == newItem.videoTrack?.id()
      } catch (exception: Exception) {
        false
      }
    }

    override fun getChangePayload(oldItem: CallTileUI, newItem: CallTileUI): Any? {
      // Only one payload kind is produced per change; when several kinds change together the
      // default payload is returned so the tile gets a full bind.
      val microphoneChanged = oldItem.microphoneOffIconVisible != newItem.microphoneOffIconVisible ||
        oldItem.isTalking != newItem.isTalking
      val videoOffIconChanged = oldItem.videoOffIconVisible != newItem.videoOffIconVisible
      // Compares track references, whereas areContentsTheSame compares track ids.
      val videoChanged = oldItem.videoTrack != newItem.videoTrack
      // For example, if both the microphone and the video track changed, the count is 2, so the
      // default payload is returned and the tile gets a full bind.
      return if (listOf(microphoneChanged, videoOffIconChanged, videoChanged).count { it } > 1) {
        super.getChangePayload(oldItem, newItem)
      } else if (microphoneChanged) {
        ChangePayload.Microphone(newItem.microphoneOffIconVisible, newItem.isTalking)
      } else if (videoOffIconChanged) {
        ChangePayload.VideoOffIcon(newItem.videoOffIconVisible)
      } else if (videoChanged) {
        ChangePayload.Video(newItem.videoTrack)
      } else {
        // Reached when the contents differ only in fields with no payload kind, such as the
        // display name or avatar, so a full bind refreshes them.
        super.getChangePayload(oldItem, newItem)
      }
    }
  }
}
