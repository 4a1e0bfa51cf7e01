/*
 * Plays a local audio file inside a fragment and shows the file's name and size. newInstance
 * stores the path and name in the fragment arguments, onAttach reads them back, and onCreateView
 * builds the view, creates the player, prepares it synchronously and starts playback. Once the
 * player reports prepared, the fragment hands itself to the media controller as its control
 * target, and every playback control call is forwarded to the player. The player and controller
 * are created in onCreateView, so no control method may be called before it runs. onDestroyView
 * clears pending posts, hides the controller and releases the player.
 */
package com.jalretia.zextrasfilepreview.Activities

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalretia.zextrasfilepreview.Extend.CustomMediaController
import com.jalretia.zextrasfilepreview.R
import com.jalretia.zextrasfilepreview.Utils.Utils

import java.io.File
import java.io.IOException

/**
 * Argument keys: newInstance writes them and onAttach reads them, so both must use the same
 * strings.
 */
private const val ARG_FILE_PATH = "filePath"
private const val ARG_FILE_NAME = "fileName"

/**
 * A simple [Fragment] subclass.
 * Use the [AudioPreviewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AudioPreviewFragment : Fragment(), MediaPlayer.OnPreparedListener, MediaController.MediaPlayerControl {

    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var mediaController: CustomMediaController
    private var stopped = false
    /**
     * Stays empty when the argument is missing, and File("") then reports a length of 0.
     */
    private var filePath: String = ""
    private var fileName: String = ""
    /**
     * Posts run on the looper of the thread that constructed the fragment.
     */
    private val handler = Handler()

    /**
     * Runs before onCreateView, so the path and name are set by the time the view is built. A
     * missing key keeps the default.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            getString(ARG_FILE_PATH)?.let { filePath = it }
            getString(ARG_FILE_NAME)?.let { fileName = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val view = inflater.inflate(R.layout.fragment_audio_preview, container, false)

        val file = File(filePath)

        view.findViewById<TextView>(R.id.placeholder_file_title).text = fileName
        // File.length() returns 0 for a missing file, so the size shown is then zero.
        view.findViewById<TextView>(R.id.placeholder_file_info).text = Utils.fromBytesToSizeString(file.length().toFloat())

        // A new player is created each time the view is built, and onDestroyView releases it.
        mediaPlayer = MediaPlayer()
        mediaPlayer.setOnPreparedListener(this)
        mediaController = CustomMediaController(requireContext())

        // An IOException is only logged. The view with its title and size is still returned.
        try {
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: IOException) {
            Log.e("AudioPreviewFragment", e.toString())
        }

        return view
    }

    override fun start() {
        mediaPlayer.start()
    }

    override fun pause() {
        mediaPlayer.pause()
    }

    override fun getDuration(): Int {
        return mediaPlayer.duration
    }

    override fun getCurrentPosition(): Int {
        return mediaPlayer.currentPosition
    }

    override fun seekTo(pos: Int) {
        mediaPlayer.seekTo(pos)
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    /**
     * A local file is not buffered, so 0 is reported.
     */
    override fun getBufferPercentage(): Int {
        return 0

    }

    override fun canPause(): Boolean {
        return true
    }

    override fun canSeekBackward(): Boolean {
        return true
    }

    override fun canSeekForward(): Boolean {
        return true
    }

    override fun getAudioSessionId(): Int {
        return 0
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // attach and show the media controller once the player is ready
        mediaController.setMediaPlayer(this)
        // Deferred to a later message. requireActivity throws if the fragment is detached by then,
        // so onDestroyView removes pending messages first.
        handler.post {
            mediaController.setAnchorView(requireActivity().findViewById(R.id.linearLayout))
            mediaController.isEnabled = true
            mediaController.show()
        }

    }

    override fun onDestroyView() {
        // The player belongs to the view, so it is stopped and released with it.
        handler.removeCallbacksAndMessages(null)
        // The controller is hidden before release so it stops polling the player.
        mediaController.hide()
        mediaPlayer.release()
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param filePath full path of the audio file.
         * @param fileName name of the audio file.
         *
         * @return A new instance of fragment AudioPreviewFragment.
         */
        @JvmStatic
        fun newInstance(filePath: String, fileName: String): AudioPreviewFragment {

            // Arguments are restored when the system recreates the fragment, which constructor
            // parameters would not be.
            val fragment = AudioPreviewFragment()
            val args = Bundle()
            args.apply {
                putString(ARG_FILE_PATH, filePath)
                putString(ARG_FILE_NAME, fileName)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
