/*
 * States of a download: progress, finished, or failed with an optional cause.
 */
package com.jalretia.chats.extensions

sealed class DownloadState {
  data class Downloading(val progress: Int) : DownloadState()
  object Finished : DownloadState()
  data class Failed(val error: Throwable? = null) : DownloadState()
}
