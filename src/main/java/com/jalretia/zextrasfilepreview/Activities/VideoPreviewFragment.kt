/*
 * Plays the video at the path argument in a VideoView centred in a frame, with a
 * CustomMediaController anchored to it. Playback begins on its own once the player has prepared
 * the file.
 */
package com.jalretia.zextrasfilepreview.Activities

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView

import androidx.fragment.app.Fragment

import com.jalretia.zextrasfilepreview.Extend.CustomMediaController

private const val ARG_FILE_PATH = "filePath"

/**
 * Plays the video file with media controls that stay visible.
 * Use the [VideoPreviewFragment.newInstance] factory method to create an instance of this fragment.
 */
class VideoPreviewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val videoView = VideoView(requireContext())
        val mediaController = CustomMediaController(requireContext())
        // The anchor tells the controller which view to position itself against.
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        // Starts playing as soon as the file is ready, without waiting for a tap.
        videoView.setOnPreparedListener { videoView.start() }
        videoView.setVideoPath(requireArguments().getString(ARG_FILE_PATH))

        return FrameLayout(requireContext()).apply {
            // WRAP_CONTENT with CENTER keeps the video at its own size, in the middle of the
            // frame.
            addView(
                videoView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }

    companion object {
        /**
         * @param filePath full path of the video file.
         */
        @JvmStatic
        fun newInstance(filePath: String) = VideoPreviewFragment().apply {
            arguments = Bundle().apply { putString(ARG_FILE_PATH, filePath) }
        }
    }
}
