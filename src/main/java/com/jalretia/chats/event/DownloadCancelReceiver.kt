/*
 * Cancels the download of the attachment id given at construction whenever any broadcast arrives,
 * whatever the intent holds.
 */
package com.jalretia.chats.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.jalretia.chats.utils.DownloadManager

import javax.inject.Inject

class DownloadCancelReceiver @Inject constructor(
  private val downloadManager: DownloadManager,
  private val attachmentId: String
) : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    downloadManager.cancelDownload(attachmentId)
  }
}
