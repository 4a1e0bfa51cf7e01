package com.jalretia.zextrasfilepreview.Activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import java.io.File

private const val ARG_FILE_PATH = "filePath"

/**
 * Shows the image file fitted to the screen.
 * Use the [ImagePreviewFragment.newInstance] factory method to create an instance of this fragment.
 */
class ImagePreviewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val imageView = ImageView(requireContext())
        // Glide scales the decoded image down to the view and applies its EXIF orientation.
        Glide.with(this).load(File(requireArguments().getString(ARG_FILE_PATH) ?: "")).fitCenter().into(imageView)
        return imageView
    }

    companion object {
        /**
         * @param filePath full path of the image file.
         */
        @JvmStatic
        fun newInstance(filePath: String) = ImagePreviewFragment().apply {
            arguments = Bundle().apply { putString(ARG_FILE_PATH, filePath) }
        }
    }
}
