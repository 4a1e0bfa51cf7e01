/*
 * Shows each file path in a list as a preview tile, marks one selected tile and flags files that
 * fail the size check. The adapter diffs the list of path strings with PreviewDiffCallback, keeps
 * the selected position, and passes each path to ViewHolder.bind together with whether it is
 * selected. bind sets the warning and selection overlays, loads image files with Glide or shows a
 * file-type icon for the rest, and sends taps to the view model. Because holders are recycled,
 * each bind branch resets the view properties the other branch may have changed.
 */
package com.jalretia.chats.screens.uploadpreview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ItemPreviewCarouselBinding
import com.jalretia.chats.extensions.dpAsPixels
import com.jalretia.chats.utils.FileUtils
import com.jalretia.zextrasfilepreview.FileManager
import com.jalretia.zextrasfilepreview.Utils.Enums.FileType
import com.jalretia.zextrasfilepreview.Utils.Enums.FileType.IMAGE
import java.io.File
import javax.inject.Inject

class PreviewCarouselAdapter @Inject constructor(
  private val fileUtils: FileUtils,
  private val viewModel: UploadPreviewViewModel
) : ListAdapter<String, PreviewCarouselAdapter.ViewHolder>(PreviewDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder.from(parent)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(fileUtils, viewModel, item, position == selectedItem)
  }

  /**
   * The default of -1 means no tile is selected, since no adapter position equals -1.
   */
  var selectedItem = -1
    set(value) {
      val previousItem = field
      // Setting the same value again returns early, so no tiles are rebound needlessly.
      if (previousItem == value) return
      field = value
      // Refresh both the previously and the newly selected item
      notifyItemChanged(previousItem, "")
      notifyItemChanged(field, "")
    }

  class ViewHolder private constructor(private val binding: ItemPreviewCarouselBinding) :
      RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured once from the inflated layout so that a recycled holder that was given the warning
     * tint can get its original tint back.
     */
    private val defaultEffectTint = binding.selectedImageEffect.backgroundTintList

    companion object {
      fun from(parent: ViewGroup): ViewHolder {
        return ViewHolder(
          ItemPreviewCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
          )
        )
      }
    }

    fun bind(fileUtils: FileUtils,
             viewModel: UploadPreviewViewModel,
             path: String,
             isSelected: Boolean) {
      val context: Context = itemView.context
      val file = File(path)
      val fileType = FileManager.getFileType(file)
      val isImage = fileType == IMAGE

      // The size warning comes before selection: an oversized file always shows the effect overlay
      // in the warning tint, selected or not, while the background and trash icon below still
      // follow isSelected.
      if (fileUtils.checkFileIsOverMaxSize(path)) {
        binding.waringIcon.visibility = VISIBLE
        binding.selectedImageEffect.visibility = VISIBLE
        // This branch sets the warning tint; the other branch restores the layout's own tint.
        binding.selectedImageEffect
            .backgroundTintList = ContextCompat.getColorStateList(context,
                                                                  R.color.waring)
      }
      else {
        binding.waringIcon.visibility = GONE
        binding.selectedImageEffect.backgroundTintList = defaultEffectTint
        binding.selectedImageEffect.visibility = if (isSelected) VISIBLE else GONE
      }
      binding.selectedBackground.visibility = if (isSelected) VISIBLE else GONE
      binding.selectedTrashIcon.visibility = if (isSelected) VISIBLE else GONE

      // Clears the tint, filter, background and padding that setImagePlaceholderProperties may
      // have left on a recycled holder.
      if (isImage) {
        binding.imageview.imageTintMode = null
        binding.imageview.colorFilter = null
        binding.imageview.background = null
        binding.imageview.setPadding(0, 0, 0, 0)

        Glide.with(itemView.context)
            .load(file)
            .centerCrop()
            .placeholder(R.drawable.ic_eva_file_image_outline)
            .listener(object : RequestListener<Drawable> {
              // A failed image load falls back to the icon-tile styling; returning false leaves
              // Glide to update the view in its usual way.
              override fun onLoadFailed(e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                       ): Boolean {
                setImagePlaceholderProperties(fileType)
                return false
              }

              // Returning false lets Glide put the loaded drawable into the view itself.
              override fun onResourceReady(resource: Drawable,
                                           model: Any,
                                           target: Target<Drawable>?,
                                           dataSource: DataSource,
                                           isFirstResource: Boolean
                                          ): Boolean = false
            })
            .into(binding.imageview)
      }
      else {
        // Cancels any pending image request for this recycled view, so a late result cannot
        // overwrite the type icon.
        Glide.with(itemView.context).clear(binding.imageview)
        binding.imageview.setImageDrawable(
          fileType.getDrawable(binding.imageview.context))
        setImagePlaceholderProperties(fileType)
      }

      // The listener is set again on every bind so that it captures this item's path rather than a
      // previous one.
      binding.container.setOnClickListener { viewModel.previewCarouselItemPressed(path) }
    }

    /**
     * Styles a tile as an icon: it tints the image with the type's color, fills the background and
     * adds 12dp of padding on each side.
     */
    private fun setImagePlaceholderProperties(fileType: FileType) {
      val padding = 12.dpAsPixels()
      binding.imageview.setColorFilter(fileType.getColor(binding.imageview.context))
      binding.imageview.setBackgroundColor(
        ContextCompat.getColor(binding.imageview.context, R.color.backgroundTint))
      binding.imageview.setPadding(padding, padding, padding, padding)
    }
  }
}
