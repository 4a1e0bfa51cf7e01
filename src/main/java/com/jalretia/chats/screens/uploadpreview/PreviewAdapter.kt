/*
 * Shows one page per file path: an image preview loaded with Glide for image files, or a
 * placeholder card with an icon, name and size for any other file type. The file type from
 * FileManager decides which of the two views is visible. Image rows also start with the
 * placeholder hidden and show it again if Glide fails to load. Rows are diffed by
 * PreviewDiffCallback, so new lists are compared against the old ones rather than fully rebinding
 * every row.
 */
package com.jalretia.chats.screens.uploadpreview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalretia.chats.databinding.ItemPreviewBinding
import com.jalretia.chats.extensions.convertBytesToHumanReadableSize
import com.jalretia.zextrasfilepreview.FileManager
import com.jalretia.zextrasfilepreview.Utils.Enums
import java.io.File

class PreviewAdapter : ListAdapter<String, PreviewAdapter.ViewHolder>(PreviewDiffCallback()) {
  class ViewHolder private constructor(
    private val binding: ItemPreviewBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(path: String) {
      val context = itemView.context
      val file = File(path)
      val type: Enums.FileType = FileManager.getFileType(file)

      // Only IMAGE files get a Glide load; every other type shows just the placeholder card.
      val isImage = type == Enums.FileType.IMAGE

      binding.apply {
        placeholderIconImageView.setImageDrawable(type.getDrawable(context))
        placeholderIconImageView.setColorFilter(type.getColor(context))
        placeholderTitleTextView.text = file.name
        placeholderSizeTextView.text = file.length().convertBytesToHumanReadableSize()
        // Both views are set on every bind because recycled holders may carry the visibility left
        // over from a different file type.
        previewImageView.visibility = if (isImage) View.VISIBLE else View.GONE
        placeholderContainer.visibility = if (isImage) View.GONE else View.VISIBLE
      }
      if (isImage) {
        Glide
          .with(context)
          .load(file)
          .fitCenter()
          .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<Drawable>,
              isFirstResource: Boolean
            ): Boolean {
              // Reveals the name, size and icon card when the image cannot be decoded, so the row
              // is not left blank.
              binding.placeholderContainer.visibility = View.VISIBLE
              // Returning false lets Glide carry on with its default failure handling on the
              // target.
              return false
            }

            override fun onResourceReady(
              resource: Drawable,
              model: Any,
              target: Target<Drawable>,
              dataSource: DataSource,
              isFirstResource: Boolean
            ): Boolean = false
          })
          .into(binding.previewImageView)
      }
    }

    companion object {
      fun from(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemPreviewBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    ViewHolder.from(parent)

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    holder.bind(getItem(position))
  }
}
