/*
 * Uploads chat-room attachments and keeps a placeholder message in the local database while they
 * run. Each file gets one id, used as the upload id, the message id, the attachment id and the
 * messageId header. The file is sent as a binary request with its metadata in headers, and each
 * request subscribes a GlobalUploadBroadcastReceiver that is handed this manager. The manage
 * methods update stored state by that id, and uploadList holds each file's original path and room
 * until success, cancel or error.
 */
package com.jalretia.chats.utils

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.local.AttachmentDao
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.models.requests.AttachmentUpload
import com.jalretia.chats.event.GlobalUploadBroadcastReceiver
import com.jalretia.chats.extensions.getImageArea
import com.jalretia.chats.extensions.getMimeFromPath
import com.jalretia.chats.extensions.toUnicode
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadNotificationAction
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.extensions.getCancelUploadIntent
import net.gotev.uploadservice.protocols.binary.BinaryUploadRequest
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UploadManager @Inject constructor(
	private val preferencesDao: PreferencesDao,
	private val messageDao: MessageDao,
	private val attachmentDao: AttachmentDao,
	private val userDao: UserDao,
	private val fileUtils: FileUtils
) {

	/**
	 * Kept in memory only, so it holds entries just for uploads started in this process;
	 * manageUploadSuccess returns early, leaving the attachment row, for any id not found here.
	 */
	private val uploadList = mutableListOf<AttachmentUpload>()

	/**
	 * An attachment stored as uploading but absent from UploadService.taskList is not really
	 * running: if its file still exists it is marked ERROR so retryUpload can restart it,
	 * otherwise its message and attachment are removed.
	 */
	fun managePendingUploads() {
		attachmentDao.getUploading().forEach { attachment ->
			if (!UploadService.taskList.contains(attachment.id)) {
				if (fileUtils.fileExists(attachment)) {
					manageUploadError(attachment.id)
				} else {
					cancelUpload(attachment.id)
				}
			}
		}
	}

	fun upload(
		roomId: String,
		filePaths: List<String>,
		descriptions: Map<String, String>,
		replyId: String?
	) {
		// Each path gets a fresh random UUID, so the same path listed twice becomes two separate
		// uploads; a path with no entry in descriptions gets a null description.
		filePaths.forEach { filePath ->
			upload(
				UUID.randomUUID().toString(),
				roomId,
				filePath,
				descriptions[filePath],
				replyId
			)
		}
	}

	/**
	 * Used for both first uploads and retries; a retry passes the existing id, which decides below
	 * whether a placeholder is created or only reset.
	 */
	private fun upload(
		uploadId: String,
		roomId: String,
		filePath: String,
		description: String?,
		replyId: String?
	) {
		val context = ChatsApplication.context
		val file = File(filePath)
		val mimeType = getMimeFromPath(filePath)
		// May be null, in which case the area header below is left out.
		val area = file.getImageArea()
		uploadList.add(
			AttachmentUpload(
				uploadId,
				roomId,
				filePath
			)
		)
		val fileUnicodeName = file.name.toUnicode()
		BinaryUploadRequest(
			context,
			"${preferencesDao.server}/services/chats/rooms/$roomId/attachments"
		).addHeader("Cookie", preferencesDao.zimbraAuthToken)
			.addHeader("Content-Type", "application/*")
			.addHeader("Content-Length", file.length().toString())
			.addHeader("mimeType", mimeType)
			.addHeader("fileName", fileUnicodeName)
			.addHeader("messageId", uploadId)
			.setMaxRetries(1)
			.setFileToUpload(filePath)
			.setNotificationConfig { _, _ -> getUploadNotificationConfig(context, file.name, uploadId) }
			.setUploadID(uploadId)
			.apply {
				// An empty description sends no header; retries pass message.content, which is ""
				// when no description was given, so it is skipped then too.
				if (!description.isNullOrEmpty()) {
					addHeader("description", description.toUnicode())
				}
				if (area != null) {
					addHeader("area", area.toString())
				}
				if (replyId != null) {
					addHeader("replyId", replyId)
				}
				// A first upload gets a temporary message; a retry only resets the existing attachment
				if (messageDao[uploadId]?.attachment == null) {
					// uploadFilePath is stored so retryUpload can find the file again after an
					// error.
					val temporaryAttachment = Attachment().apply {
						id = uploadId
						name = file.name
						size = file.length()
						this.area = area.toString()
						this.mimeType = mimeType
						userId = preferencesDao.userUUID
						this.roomId = roomId
						createAt = Date()
						uploadStatus = Attachment.UploadStatus.STARTING
						this.uploadFilePath = filePath
					}
					val temporaryMessage = RoomMessage().apply {
						id = uploadId
						this.messageId = uploadId
						type = RoomMessage.Type.ATTACHMENT
						this.content = description ?: ""
						this.roomId = roomId
						from = userDao[preferencesDao.userUUID]
						date = Date()
						isTemporary = true
						this.replyId = replyId
						attachment = temporaryAttachment
					}
					messageDao.createOrUpdate(temporaryMessage)
				} else {
					attachmentDao.updateUploadStatus(uploadId, Attachment.UploadStatus.STARTING)
				}
			}.subscribe(
				context,
				ProcessLifecycleOwner.get(),
				GlobalUploadBroadcastReceiver(
					this
				)
			)
	}

	/**
	 * Returns silently unless the message exists, has an attachment in ERROR and has a stored file
	 * path; reusing the same id updates the existing placeholder instead of creating a second
	 * message.
	 */
	fun retryUpload(uploadId: String) {
		val message = messageDao[uploadId] ?: return
		val attachment = message.attachment ?: return
		if (attachment.uploadStatus != Attachment.UploadStatus.ERROR) return
		val filePath = attachment.uploadFilePath ?: return
		if (!fileUtils.fileExists(attachment)) {
			cancelUpload(uploadId)
			Toast.makeText(
				ChatsApplication.context,
				R.string.attachment_upload_error_description,
				Toast.LENGTH_LONG
			).show()
		} else {
			upload(
				uploadId,
				message.roomId,
				filePath,
				message.content,
				message.replyId
			)
		}
	}

	/**
	 * Local state is cleared right away rather than waiting for a cancel event, and this also
	 * serves ids with no running task, as managePendingUploads uses it.
	 */
	fun cancelUpload(uploadId: String) {
		UploadService.stopUpload(uploadId)
		manageUploadCancelled(uploadId)
	}

	private fun getUploadNotificationConfig(
		context: Context,
		fileName: String,
		uploadId: String
	) = UploadNotificationConfig(
		notificationChannelId = "com.jalretia.chats.notifications.upload.channel",
		isRingToneEnabled = true,
		progress = UploadNotificationStatusConfig(
			title = fileName,
			message = context.getString(R.string.uploading_single),
			iconResourceID = R.drawable.ic_cloud_upload_outline,
			iconColorResourceID = Color.BLUE,
			actions = arrayListOf(
				UploadNotificationAction(
					icon = R.drawable.ic_trash_2_outline,
					title = context.getString(R.string.cancel_action_button),
					intent = context.getCancelUploadIntent(uploadId)
				)
			)
		),
		success = UploadNotificationStatusConfig(
			title = fileName,
			message = context.getString(R.string.upload_success),
			iconResourceID = R.drawable.ic_checkmark_circle_2_outline,
			iconColorResourceID = Color.GREEN
		),
		error = UploadNotificationStatusConfig(
			title = fileName,
			message = context.getString(R.string.upload_error),
			iconResourceID = R.drawable.ic_alert_circle_outline,
			iconColorResourceID = Color.RED
		),
		cancelled = UploadNotificationStatusConfig(
			title = fileName,
			message = context.getString(R.string.upload_cancelled),
			iconResourceID = R.drawable.ic_trash_2_outline,
			iconColorResourceID = Color.YELLOW
		)
	)

	/**
	 * The placeholder attachment row is deleted and the local file is moved into the room's
	 * download directory under the server-assigned attachmentId; the message row is not touched
	 * here.
	 */
	fun manageUploadSuccess(uploadId: String, attachmentId: String) {
		val upload = uploadList.find { it.uploadId == uploadId } ?: return
		attachmentDao.delete(uploadId)
		fileUtils.moveToDownloadDirectory(upload.originalFilePath, upload.roomId, attachmentId)
		uploadList.remove(upload)
	}

	/**
	 * The progress value is stored as received, with status IN_PROGRESS.
	 */
	fun manageUploadProgress(uploadId: String, progress: Int) {
		attachmentDao.updateUploadStatus(
			uploadId,
			Attachment.UploadStatus.IN_PROGRESS,
			progress
		)
	}

	/**
	 * Deletes the placeholder message and its attachment; it works even when the id has no
	 * uploadList entry.
	 */
	fun manageUploadCancelled(uploadId: String) {
		uploadList.removeAll { it.uploadId == uploadId }
		messageDao.delete(uploadId)
		attachmentDao.delete(uploadId)
	}

	/**
	 * The message and attachment are kept with status ERROR, which is the only state retryUpload
	 * accepts.
	 */
	fun manageUploadError(uploadId: String) {
		uploadList.removeAll { it.uploadId == uploadId }
		attachmentDao.updateUploadStatus(uploadId, Attachment.UploadStatus.ERROR)
	}

}
