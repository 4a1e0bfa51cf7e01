/*
 * Turns upload service callbacks into calls on UploadManager keyed by the upload id. Progress
 * percentages, cancellations, other errors and successful replies are passed on, while completion
 * events are only logged. A cancellation is told apart from other failures by the exception type.
 * A success is passed on only when the server's body is a JSON object holding an id.
 */
package com.jalretia.chats.event

import android.content.Context

import com.jalretia.chats.utils.UploadManager

import javax.inject.Inject

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

import org.json.JSONObject

import timber.log.Timber

class GlobalUploadBroadcastReceiver @Inject constructor(
  private val uploadManager: UploadManager
) : RequestObserverDelegate {

  override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
    Timber.d("RECEIVER", "Completed: $uploadInfo")
  }

  override fun onCompletedWhileNotObserving() {
    Timber.d("RECEIVER", "Completed while not observing")
  }

  override fun onError(
    context: Context,
    uploadInfo: UploadInfo,
    exception: Throwable
  ) {
    // Only a user cancellation goes to manageUploadCancelled; any other throwable is reported as
    // an upload error.
    if (exception is UserCancelledUploadException) {
      Timber.e("RECEIVER", "Error, user cancelled upload: $uploadInfo")
      uploadManager.manageUploadCancelled(uploadInfo.uploadId)
    } else {
      Timber.e("RECEIVER", "Error, upload error: ${exception.message}")
      uploadManager.manageUploadError(uploadInfo.uploadId)
    }
  }

  override fun onProgress(context: Context, uploadInfo: UploadInfo) {
    Timber.d("RECEIVER", "Progress: $uploadInfo")
    uploadManager.manageUploadProgress(uploadInfo.uploadId, uploadInfo.progressPercent)
  }

  override fun onSuccess(
    context: Context,
    uploadInfo: UploadInfo,
    serverResponse: ServerResponse
  ) {
    Timber.e("RECEIVER", "Success: $serverResponse")
    if (serverResponse.isSuccessful) {
      val reply = JSONObject(serverResponse.bodyString)
      // A successful reply without an "id" field is dropped, so the manager hears neither success
      // nor error for that upload.
      if (reply.has("id")) {
        val uploadedAttachmentId = reply.getString("id")
        uploadManager.manageUploadSuccess(uploadInfo.uploadId, uploadedAttachmentId)
      }
    }
  }
}
