package com.jalretia.chats.utils

import com.jalretia.chats.data.ChatsRepositoryImpl
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.extensions.DownloadState

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Holds at most one running job per attachment id, shared by all callers.
 */
@Singleton
class DownloadManager @Inject constructor(private var realmManager: RealmManager, private val chatsRepository: ChatsRepositoryImpl, private val fileUtils: FileUtils) {
  /**
   * Maps an attachment id to its running download. An entry is removed when the download fails,
   * finishes or is cancelled, so the same id can then be downloaded again.
   */
  private val downloadList: HashMap<String, Job> = hashMapOf()

  private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

  /**
   * Does nothing if the file is already on disk or a download for this id is still in progress.
   */
  fun download(attachment: Attachment) {
    if (fileUtils.fileExists(attachment)) {
      Timber.d("File already exists, skipping download")
      return
    }
    if (downloadList.containsKey(attachment.id)) {
      Timber.d("File ${attachment.name} already exist in downloadList")
      return
    }
    val id = attachment.id
    val filePath = attachment.getPath(fileUtils)
    downloadList[id] = coroutineScope.launch {
      // The coroutine runs on an IO thread, so a local database instance is opened for that thread
      // and closed once the flow completes.
      realmManager.openLocalInstance()
      chatsRepository.downloadAttachment(id, filePath).collect {
        Timber.e(it.toString())
        when (it) {
          is DownloadState.Downloading -> {}
          is DownloadState.Failed ->
            downloadList.remove(id)
          is DownloadState.Finished -> downloadList.remove(id)
        }
      }
      realmManager.closeLocalInstance()
    }
  }

  fun cancelDownload(attachmentId: String) {
    // Cancelling also removes the entry, so a new download call can start right away.
    downloadList[attachmentId]?.cancel()
    downloadList.remove(attachmentId)
  }
}
