/*
 * View that shows one message attachment and, when the view model allows it, an image preview.
 * Callers must call setup with an attachment id. That builds a view model from the id, the
 * injected DAO and managers, and the screen size, binds it to the layout, and loads the preview.
 * The binding gets a lifecycle owner only in onAttachedToWindow, and only if setup has already run
 * by then.
 */
package com.jalretia.chats.components.message.attachment

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.jalretia.chats.data.local.AttachmentDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.databinding.ComponentMessageAttachmentBinding
import com.jalretia.chats.extensions.dpAsPixels
import com.jalretia.chats.extensions.getScreenSizeInDP
import com.jalretia.chats.utils.DownloadManager
import com.jalretia.chats.utils.FileUtils
import com.jalretia.chats.utils.ImageLoader
import com.jalretia.chats.utils.UploadManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows a message attachment and its preview
 */

@Suppress("RedundantVisibilityModifier", "RedundantSuppression")
@AndroidEntryPoint
public class MessageAttachment(context: Context, attrs: AttributeSet) :
  Hilt_MessageAttachment(context, attrs) {

  /**
   * Reference to application preferences
   */
  @Inject
  lateinit var preferencesDao: PreferencesDao

  /**
   * Binding of this component's layout
   */
  val binding: ComponentMessageAttachmentBinding =
    ComponentMessageAttachmentBinding.inflate(
      LayoutInflater.from(context), this, true,
      DataBindingUtil.getDefaultComponent()
    )

  @Inject
  lateinit var uploadManager: UploadManager

  @Inject
  lateinit var fileUtils: FileUtils

  /**
   * Reference to attachment status view model
   */
  private lateinit var viewModel: MessageAttachmentViewModel

  @Inject
  lateinit var downloadManager: DownloadManager

  @Inject
  lateinit var imageLoader: ImageLoader

  @Inject
  lateinit var attachmentDao: AttachmentDao

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (this::viewModel.isInitialized) {
      // This throws if no lifecycle owner exists above this view in the tree. LiveData values used
      // by the layout update only while the binding has a lifecycle owner.
      binding.setLifecycleOwner(findViewTreeLifecycleOwner()!!)
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
  }

  public fun setup(attachmentId: String) {

    // Each call makes a new view model, so calling setup again rebinds the view to another
    // attachment. getScreenSizeInDP must return a non-null value here, or the call throws.
    viewModel = MessageAttachmentViewModel(
      attachmentId,
      attachmentDao,
      context.getScreenSizeInDP()!!, uploadManager,
      downloadManager,
      fileUtils
    )
    binding.viewmodel = viewModel

    loadPreview()
  }

  private fun loadPreview() {

    if (!viewModel.previewContainerVisible) return
    val layoutParams = binding.previewImageView.layoutParams as ConstraintLayout.LayoutParams
    // A null preview size falls back to a minimum of 0, which leaves sizing to the constraints
    // alone.
    layoutParams.matchConstraintMinWidth = viewModel.previewWidthInDP?.dpAsPixels() ?: 0
    layoutParams.matchConstraintMinHeight = viewModel.previewHeightInDP?.dpAsPixels() ?: 0
    // The placeholder is shown before the attachment check, so it stays visible even when the
    // attachment value is still null.
    binding.previewPlaceholderContainer.visibility = View.VISIBLE

    val attachment = viewModel.attachment.value ?: return
    // The callback receives whether loading failed. On failure the placeholder container is set to
    // GONE; otherwise it stays VISIBLE.
    imageLoader.loadPreviewThumbnail(
      attachment,
      binding.previewImageView,
      viewModel.previewWidthInDP?.dpAsPixels(),
      viewModel.previewHeightInDP?.dpAsPixels()
    ) { error ->
      binding.previewPlaceholderContainer.visibility = if (error) View.GONE else View.VISIBLE
    }
  }
}
