package com.jalretia.chats.extensions

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

/**
 * Writes the body to the file at destinationPath, emitting the progress in percent (when the length
 * is known), then Finished, or Failed with the error.
 */
fun ResponseBody.saveFile(destinationPath: String): Flow<DownloadState> = flow {
  try {
    val total = contentLength()
    var written = 0L
    var lastProgress = -1
    File(destinationPath).apply { parentFile?.mkdirs() }.outputStream().use { output ->
      byteStream().use { input ->
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
          val read = input.read(buffer)
          if (read < 0) break
          output.write(buffer, 0, read)
          written += read
          val progress = if (total > 0) (written * 100 / total).toInt() else 0
          if (progress != lastProgress) {
            lastProgress = progress
            emit(DownloadState.Downloading(progress))
          }
        }
      }
    }
    emit(DownloadState.Finished)
  } catch (e: Exception) {
    emit(DownloadState.Failed(e))
  }
}.flowOn(Dispatchers.IO)
