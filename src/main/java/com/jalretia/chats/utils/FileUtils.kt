/*
 * Gives attachments and temporary files their file-system handling. It opens an attachment in a
 * preview screen and checks whether a file exists or is larger than the attachment size limit
 * stored in preferences. It builds a download folder for each room and attachment under the
 * temp-files directory and moves files into it. It also prunes temp entries older than two weeks
 * and renders the first page of a PDF as a bitmap. Attachment locations are resolved by passing
 * this instance to `Attachment.getPath`, so any path change there affects every method here that
 * takes an attachment.
 */
package com.jalretia.chats.utils

import android.graphics.Bitmap
import android.net.Uri

import com.shockwave.pdfium.PdfiumCore
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.zextrasfilepreview.FileManager
import com.jalretia.zextrasfilepreview.FilePreview
import com.jalretia.zextrasfilepreview.Utils.Enums

import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlin.io.copyTo
import kotlin.io.deleteRecursively

class FileUtils @Inject constructor(
  private val realPathUtils: RealPathUtils,
  private val preferencesDao: PreferencesDao
) {

  private val temporaryDirectoryPath: String
    get() = realPathUtils.tempFilesDirectoryPath

  fun open(attachment: Attachment) {
    val path = attachment.getPath(this)
    // When no activity is in the foreground the method returns and no preview is shown.
    val currentActivity = ChatsApplication.getCurrentActivity() ?: return
    val title = ChatsApplication.context.getString(R.string.app_name)

    FilePreview.startPreview(
      currentActivity,
      title,
      path,
      attachment.name,
      null,
      attachment.mimeType,
      false
    )
  }

  fun fileExists(attachment: Attachment): Boolean {
    val path = attachment.getPath(this)
    return File(path).exists()
  }

  fun fileExists(path: String): Boolean {
    return File(path).exists()
  }

  fun getFileFromPath(path: String): File {
    return File(path)
  }

  fun checkFileIsOverMaxSize(path: String): Boolean {
    // Divides the byte length by 1024.0 to get kilobytes as a double. For example, 2,560,000 bytes
    // is 2500.0 KB, which is over a 2048 KB limit. The check is strictly greater, so a file
    // exactly at the limit passes.
    return getFileFromPath(path).length().div(1024.0) > preferencesDao.maxAttachmentSizeInKb
  }

  /**
   * Both ids are URL-encoded so a slash or space in them cannot add extra folder levels; for
   * example, "a/b" becomes "a%2Fb". The result ends with a slash.
   */
  fun getDownloadDirectoryPath(roomId: String, attachmentId: String): String {
    return temporaryDirectoryPath +
      "/downloads/${URLEncoder.encode(roomId, "utf-8")}/${
        URLEncoder.encode(
          attachmentId,
          "utf-8"
        )
      }/"
  }

  fun moveToDownloadDirectory(filePath: String, roomId: String, attachmentId: String) {
    val file = File(filePath)
    val downloadPath = File(getDownloadDirectoryPath(roomId, attachmentId))
    val destination = File(downloadPath, file.name)
    // Kotlin's `copyTo` creates missing parent folders and, with `overwrite`, replaces an existing
    // file.
    fun copyAndDelete() {
      try {
        file.copyTo(destination, overwrite = true)
        // The source is deleted only after the copy succeeds. An `IOException` leaves the source
        // in place and is only printed.
        file.delete()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
    // Renaming fails across file systems, so fall back to copying the file
    try {
      // `renameTo` also returns false when the download folder does not exist yet, which is then
      // handled by the copy path.
      if (!file.renameTo(destination)) {
        copyAndDelete()
      }
    } catch (e: Exception) {
      copyAndDelete()
    }
  }

  /**
   * Goes only one level deep. Top-level files are checked by age. Inside each top-level folder,
   * each child is checked by age and deleted recursively if old, and the folder itself is removed
   * only if it is left empty.
   */
  fun clearTempFilesDirectory() {
    val tempFilesDirectory = temporaryDirectoryPath

    if (fileExists(tempFilesDirectory)) {
      File(tempFilesDirectory).listFiles()?.forEach { file ->
        if (file.isDirectory) {
          file.listFiles()?.forEach { deleteIfOlderThanTwoWeeks(it) }
          // The listing is read again after the deletions so the empty check reflects what
          // remains.
          file.listFiles()?.let { files ->
            if (files.isEmpty()) {
              file.delete()
            }
          }
        } else {
          deleteIfOlderThanTwoWeeks(file)
        }
      }
    }
  }

  @Suppress("MagicNumber")
  private fun deleteIfOlderThanTwoWeeks(file: File) {
    val calendar = Calendar.getInstance()
    // The cutoff is now minus 14 days. A file last changed 15 days ago falls before it and is
    // deleted; one changed 13 days ago is kept.
    calendar.add(Calendar.DAY_OF_YEAR, -14)
    if (Date(file.lastModified()).before(calendar.time)) {
      file.deleteRecursively()
    }
  }

  /**
   * Returns null for files that are not PDFs or when rendering throws. Otherwise it returns the
   * first page as a bitmap sized at one pixel per point.
   */
  fun getPDFPreviewBitmap(path: String): Bitmap? {
    val file = File(path)
    val type = FileManager.getFileType(file)
    val fileType = Enums.FileType.PDF
    var bitmap: Bitmap? = null

    if (type != fileType) {
      return null
    }

    val uri = Uri.fromFile(file)
    val core = PdfiumCore(ChatsApplication.context)
    try {
      val pdfDocument = core.newDocument(ChatsApplication.context.contentResolver.openFileDescriptor(uri, "r"))
      core.openPage(pdfDocument, 0)
      val width = core.getPageWidthPoint(pdfDocument, 0)
      val height = core.getPageHeightPoint(pdfDocument, 0)
      val pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      core.renderPageBitmap(pdfDocument, pageBitmap, 0, 0, 0, width, height)
      core.closeDocument(pdfDocument)
      bitmap = pageBitmap
    } catch (e: Exception) {}

    return bitmap
  }
}
