/*
 * Downloads chat attachments in the background and shows one progress notification per download,
 * each with a cancel action. download registers a cancel receiver for the attachment, records the
 * running job in downloadList keyed by attachment id, and collects the repository's download flow
 * on one shared thread. The job's completion handler unregisters the receiver and removes the
 * notification. downloadList, guarded by its own monitor, is the only record of running downloads:
 * while a key is present, further requests for that attachment are ignored. cancelDownload, or a
 * Finished or Failed state, removes the key.
 */
package com.jalretia.chats.utils

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Const
import com.jalretia.chats.data.ChatsRepositoryImpl
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.event.DownloadCancelReceiver
import com.jalretia.chats.extensions.DownloadState

import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

@Singleton
class DownloadManager @Inject constructor(private var realmManager: RealmManager, private val chatsRepository: ChatsRepositoryImpl, private val fileUtils: FileUtils) {
  /**
   * Maps attachment id to its running job; every read and write holds this map's monitor.
   */
  private val downloadList: HashMap<String, Job> = hashMapOf()

  /**
   * One background thread for every download, so the database instance opened there is still the
   * thread's instance when the download resumes after a network call.
   */
  private val coroutineScope: CoroutineScope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

  fun download(attachment: Attachment) {
    // Checked outside the lock, before anything is registered.
    if (fileUtils.fileExists(attachment)) {
      Timber.d("File already exists, skipping download")
      return
    }
    synchronized(downloadList) {
      if (downloadList.containsKey(attachment.id)) {
        Timber.d("File ${attachment.name} already exist in downloadList")
        return
      }
      val id = attachment.id
      val name = attachment.name
      val filePath = attachment.getPath(fileUtils)
      // The notification's cancel action reaches this receiver, registered for this download only.
      val context = ChatsApplication.context
      // The receiver is given this manager and the attachment id.
      val cancelReceiver = DownloadCancelReceiver(this, id)
      ContextCompat.registerReceiver(
        context, cancelReceiver, IntentFilter(getCancelAction(id)), ContextCompat.RECEIVER_NOT_EXPORTED
      )
      // The assignment happens while the lock is held. A Finished or Failed state reached quickly
      // on the download thread therefore waits on the lock and cannot remove the id before it is
      // inserted.
      downloadList[id] = coroutineScope.launch {
        // A local database instance is opened for the downloads' thread and closed once the flow
        // completes.
        realmManager.openLocalInstance()
        try {
          // The map entry is dropped on Finished or Failed, but the job itself ends only when the
          // flow completes.
          chatsRepository.downloadAttachment(id, filePath).collect {
            Timber.e(it.toString())
            when (it) {
              is DownloadState.Downloading -> showProgressNotification(id, name, it.progress)
              is DownloadState.Failed ->
                synchronized(downloadList) { downloadList.remove(id) }
              is DownloadState.Finished -> synchronized(downloadList) { downloadList.remove(id) }
            }
          }
        } finally {
          realmManager.closeLocalInstance()
        }
      }.apply {
        // Runs on normal completion, failure and cancellation alike. The receiver is unregistered
        // and the notification posted under the same tag and id is removed.
        invokeOnCompletion {
          context.unregisterReceiver(cancelReceiver)
          NotificationManagerCompat.from(context).cancel(id, id.hashCode())
        }
      }
    }
  }

  /**
   * Includes the package name and the attachment id, so each download's broadcast matches only its
   * own receiver's filter.
   */
  private fun getCancelAction(attachmentId: String) =
    "${ChatsApplication.context.packageName}.download.cancel.$attachmentId"

  private fun showProgressNotification(attachmentId: String, name: String, progress: Int) {
    val context = ChatsApplication.context
    // Without the notification permission the download still runs, just without visible progress.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
    // The request code taken from the id keeps the pending intents of parallel downloads apart.
    // setPackage keeps the broadcast inside this app, matching the non-exported receiver.
    val cancelIntent = PendingIntent.getBroadcast(
      context,
      attachmentId.hashCode(),
      Intent(getCancelAction(attachmentId)).setPackage(context.packageName),
      PendingIntent.FLAG_IMMUTABLE
    )
    // The progress is shown on a determinate 0 to 100 scale. Repeated posts with the same tag and
    // id replace the notification without alerting again.
    val notification = NotificationCompat.Builder(context, Const.NotificationChannels.NOTIFICATION_DOWNLOAD_CHANNEL_ID)
      .setContentTitle(name)
      .setSmallIcon(android.R.drawable.stat_sys_download)
      .setProgress(100, progress, false)
      .setOngoing(true)
      .setOnlyAlertOnce(true)
      .addAction(R.drawable.ic_trash_2_outline, context.getString(R.string.cancel_action_button), cancelIntent)
      .build()
    NotificationManagerCompat.from(context).notify(attachmentId, attachmentId.hashCode(), notification)
  }

  fun cancelDownload(attachmentId: String) {
    synchronized(downloadList) {
      // Cancelling the job triggers its completion handler, which cleans up the receiver and the
      // notification. An unknown id does nothing.
      downloadList[attachmentId]?.cancel()
      downloadList.remove(attachmentId)
    }
  }
}
