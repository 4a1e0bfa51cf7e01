package com.jalretia.chats.utils

import android.net.Uri
import android.provider.OpenableColumns

import com.jalretia.chats.application.ChatsApplication

import java.io.File
import java.util.UUID

import javax.inject.Inject

import timber.log.Timber

/**
 * Turns what a picker returns into files of the app's own, under the temporary files directory
 * that FileUtils clears at start.
 */
class RealPathUtils @Inject constructor() {

  val tempFilesDirectoryPath: String
    get() = File(ChatsApplication.context.cacheDir, "temp").absolutePath

  /**
   * Copies the content behind the uri, under its display name, into a folder of its own in the
   * temporary files directory, so an upload can later move it without touching the original.
   * Returns null when the content can't be read.
   */
  fun getRealPath(uri: Uri): String? {
    val resolver = ChatsApplication.context.contentResolver
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
      if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment ?: return null
    val file = File(File(tempFilesDirectoryPath, UUID.randomUUID().toString()), File(name).name)
    return try {
      file.parentFile?.mkdirs()
      resolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { input.copyTo(it) }
      } ?: return null
      file.absolutePath
    } catch (e: Exception) {
      Timber.e(e)
      null
    }
  }
}
