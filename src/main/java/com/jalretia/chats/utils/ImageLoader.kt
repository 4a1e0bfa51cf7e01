package com.jalretia.chats.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.canhub.cropper.CropImageView
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.data.models.requests.ImageUpdate

import java.io.ByteArrayOutputStream
import java.io.File

import javax.inject.Inject

/**
 * Loads images into views: attachment thumbnails (from the file on the device when there is one,
 * else from the server's preview of it) and room pictures picked by the user.
 */
class ImageLoader @Inject constructor(
  private val context: Context,
  private val fileUtils: FileUtils,
  private val preferencesDao: PreferencesDao
) {

  /**
   * onResult gets true once the thumbnail is shown, false when it could not be loaded.
   */
  fun loadPreviewThumbnail(
    attachment: Attachment,
    imageView: ImageView,
    width: Int?,
    height: Int?,
    onResult: (Boolean) -> Unit
  ) {
    val request = Glide.with(imageView).load(getThumbnailSource(attachment, width, height))
    if (width != null && height != null) request.override(width, height)
    request.listener(resultListener(onResult)).into(imageView)
  }

  fun loadCaptionThumbnail(attachment: Attachment, imageView: ImageView, onResult: (Boolean) -> Unit) {
    Glide.with(imageView)
      .load(getThumbnailSource(attachment, null, null))
      .centerCrop()
      .listener(resultListener(onResult))
      .into(imageView)
  }

  fun loadImage(byteArray: ByteArray, imageView: ImageView) {
    Glide.with(imageView).load(byteArray).into(imageView)
  }

  /**
   * The cropped picture as JPEG, its quality lowered step by step until it fits maxSizeInKb (or
   * can't go lower); null when the crop failed or was cancelled.
   */
  fun manageCropImageResult(result: CropImageView.CropResult, maxSizeInKb: Int): ImageUpdate? {
    if (!result.isSuccessful) return null
    val bitmap = result.getBitmap(context) ?: return null
    var quality = 100
    var bytes: ByteArray
    do {
      bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
      quality -= 10
    } while (bytes.size / 1024 > maxSizeInKb && quality > 0)
    return ImageUpdate("image/jpeg", bytes)
  }

  /**
   * The local file (a PDF's first page) when the attachment is on the device, else the server's
   * preview with the session cookie.
   */
  private fun getThumbnailSource(attachment: Attachment, width: Int?, height: Int?): Any? {
    if (fileUtils.fileExists(attachment)) {
      val path = attachment.getPath(fileUtils)
      return if (attachment.isPDF()) fileUtils.getPDFPreviewBitmap(path) else File(path)
    }
    val endpoint = attachment.getPreviewThumbnailEndpoint(width, height) ?: return null
    val headers = LazyHeaders.Builder().addHeader("Cookie", preferencesDao.zimbraAuthToken).build()
    return GlideUrl("${preferencesDao.server}$endpoint", headers)
  }

  private fun resultListener(onResult: (Boolean) -> Unit) = object : RequestListener<Drawable> {
    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Drawable>,
      isFirstResource: Boolean
    ): Boolean {
      onResult(false)
      return false
    }

    override fun onResourceReady(
      resource: Drawable,
      model: Any,
      target: Target<Drawable>?,
      dataSource: DataSource,
      isFirstResource: Boolean
    ): Boolean {
      onResult(true)
      return false
    }
  }
}
