/*
 * Reads and updates Attachment records in the Realm that RealmManager returns on each access. Each
 * update method first looks up the record with get by id. If the id is missing, it returns without
 * doing anything; otherwise it writes inside a transaction.
 */
package com.jalretia.chats.data.local

import com.jalretia.chats.data.models.database.Attachment

import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.where

import javax.inject.Inject

class AttachmentDao @Inject constructor(private val realmManager: RealmManager) {
  private val realm: Realm get() = realmManager.getLocalInstance()

  fun get(id: String): Attachment? {
    return realm.where<Attachment>()
      .equalTo("id", id)
      .findFirst()
  }

  /**
   * Returns attachments whose stored _uploadStatus field is non-null, meaning uploads in any
   * state.
   */
  fun getUploading(): RealmResults<Attachment> {
    return realm.where<Attachment>()
      .isNotNull("_uploadStatus")
      .findAll()
  }

  /**
   * Resets the status to null and the progress to zero on each attachment that has a download
   * status.
   */
  fun clearDownloadStatuses() {
    val attachments = realm.where<Attachment>()
      .isNotNull("_downloadStatus")
      .findAllAsync()
    realm.executeTransaction {
      attachments.forEach {
        it.downloadStatus = null
        it.downloadProgress = 0
      }
    }
  }

  /**
   * Progress defaults to 0 when left out, so a call that only sets the status also resets the
   * progress.
   */
  fun updateUploadStatus(id: String, status: Attachment.UploadStatus, progress: Int = 0) {
    val attachment = get(id) ?: return
    realm.executeTransaction {
      attachment.uploadStatus = status
      attachment.uploadProgress = progress
    }
  }

  fun updateDownloadStatus(id: String, status: Attachment.DownloadStatus?, progress: Int = 0) {
    val attachment = get(id) ?: return
    realm.executeTransaction {
      attachment.downloadStatus = status
      attachment.downloadProgress = progress
    }
  }

  fun delete(id: String) {
    val attachment = get(id) ?: return
    realm.executeTransaction {
      attachment.deleteFromRealm()
    }
  }
}
