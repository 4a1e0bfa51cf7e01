/*
 * Exercises file transfer against a local HTTPS backend. Each test signs in, builds FileUtils,
 * creates a group room with CAROL, grants notification permission and starts an activity so the
 * app counts as being in the foreground. Uploads go through UploadManager and are checked in the
 * local message store, the download directory and on the server. Downloads go through
 * DownloadManager and are followed through their notification. An image's thumbnail and its
 * preview activity are checked too. Helpers send raw requests with the sign-in cookie and post
 * bytes to create server-side attachments for the downloads to fetch.
 */
package com.jalretia.chats.utils

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.models.requests.RoomCreateGroup
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import com.jalretia.chats.application.ActivityLifeCycleCallbackImplementation
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.zextrasfilepreview.Activities.ImagePreviewFragment
import com.jalretia.zextrasfilepreview.Activities.PreviewActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLDecoder
import java.util.Date
import javax.imageio.ImageIO
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Uploads through UploadManager and downloads through DownloadManager, as their factories build
 * them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilesTest {
  private val app = RuntimeEnvironment.getApplication()
  private lateinit var kit: RoomsTestKit
  private lateinit var fileUtils: FileUtils
  private lateinit var roomId: String
  private lateinit var activity: ComponentActivity

  @Before
  fun wire() {
    kit = RoomsTestKit(app).signIn()
    fileUtils = FileUtils_Factory.newInstance(RealPathUtils_Factory.newInstance(), kit.preferences)
    val members = listOf(RoomMemberCreation(RoomsTestKit.CAROL, false))
    // The cast to Success throws if the room could not be created, which fails the setup.
    roomId = runBlocking { (kit.chatsRepository.createGroupRoom(RoomCreateGroup("Files", null, members)) as Result.Success).data.id }
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // An activity on screen: the process is in the foreground and FileUtils.open has one to start from.
    ChatsApplication.activityLifeCycleCallbackImplementation = ActivityLifeCycleCallbackImplementation()
    // Registered before any activity starts, so the callback sees the activity created below.
    app.registerActivityLifecycleCallbacks(ChatsApplication.activityLifeCycleCallbackImplementation)
    // Runs the androidx startup initializers, as their content provider would when the app starts.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jalretia.chats.androidx-startup")
    activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
  }

  /**
   * Sends a GET, or a POST when a body is given, with the auth token as the Cookie header. Posted
   * bytes always carry the fileName big.bin and the given mimeType header. The whole response body
   * is returned whatever the status code.
   */
  private fun server(path: String, body: ByteArray? = null, mimeType: String = "application/zip"): ByteArray {
    val request = Request.Builder().url("https://localhost$path").header("Cookie", kit.preferences.zimbraAuthToken)
    body?.let { request.post(it.toRequestBody()).header("fileName", "big.bin").header("mimeType", mimeType) }
    return OkHttpClient().newCall(request.build()).execute().use { it.body!!.bytes() }
  }

  @Test
  fun anUploadReachesTheServerWithItsHeadersAndItsFileMovesUnderTheServersId() {
    val file = File(app.cacheDir, "photo.png")
    // A 3x2 PNG, so the area the server stores can be checked as 3x2.
    ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", file)
    val bytes = file.readBytes()
    val uploadManager = UploadManager_Factory.newInstance(kit.preferences, kit.messageDao, kit.attachmentDao, kit.userDao, fileUtils)

    // Captions are keyed by file path, and the last argument becomes the message's reply id.
    uploadManager.upload(roomId, listOf(file.path), mapOf(file.path to "a caption"), "reply-id")
    val message = kit.realmManager.getLocalInstance().where(RoomMessage::class.java).equalTo("roomId", roomId).findFirst()!!
    assertEquals("a caption", message.content)
    assertEquals("reply-id", message.replyId)
    // The local attachment row is gone once the upload has finished, and that is what this waits
    // for.
    RoomsTestKit.waitUntil { kit.attachmentDao.get(message.id) == null }

    // With the id - the path's parent holds one directory per attachment; the single one is named
    // after the server's id, URL-encoded.
    val directory = File(fileUtils.getDownloadDirectoryPath(roomId, "-")).parentFile!!.listFiles()!!.single()
    val attachmentId = URLDecoder.decode(directory.name, "utf-8")
    assertArrayEquals(bytes, File(directory, "photo.png").readBytes())
    assertArrayEquals(bytes, server("/services/chats/attachments/$attachmentId/download"))
    // The server's metadata records the image size as width x height, here 3x2, along with its
    // mime type.
    val stored = JSONObject(String(server("/services/chats/attachments/$attachmentId")))
    assertEquals("3x2", stored.getString("area"))
    assertEquals("image/png", stored.getString("mimeType"))
  }

  @Test
  fun anUploadInterruptedBeforeTheSessionTurnsToErrorAndItsRetryUploads() {
    val file = File(app.cacheDir, "notes.txt").apply { writeText("notes") }
    // A message whose attachment is still STARTING, as if the upload stopped before its session
    // began.
    kit.messageDao.createOrUpdate(RoomMessage().apply {
      id = "upload-1"
      messageId = id
      roomId = this@FilesTest.roomId
      type = RoomMessage.Type.ATTACHMENT
      date = Date()
      attachment = Attachment().apply {
        id = "upload-1"; name = file.name; roomId = this@FilesTest.roomId
        uploadStatus = Attachment.UploadStatus.STARTING; uploadFilePath = file.path
      }
    })
    val uploadManager = UploadManager_Factory.newInstance(kit.preferences, kit.messageDao, kit.attachmentDao, kit.userDao, fileUtils)

    // An upload found in STARTING state is marked ERROR rather than resumed.
    uploadManager.managePendingUploads()
    assertEquals(Attachment.UploadStatus.ERROR, kit.attachmentDao.get("upload-1")!!.uploadStatus)
    // After the retry, the file is uploaded and moved under the server's id, just like a fresh
    // upload.
    uploadManager.retryUpload("upload-1")
    RoomsTestKit.waitUntil { kit.attachmentDao.get("upload-1") == null }
    assertTrue(File(fileUtils.getDownloadDirectoryPath(roomId, "-")).parentFile!!.listFiles()!!.single().resolve("notes.txt").exists())
  }

  /**
   * Posts the bytes to the room's attachments endpoint and builds a local Attachment with the id
   * the server returns. The bytes are random and of the given size by default. The name is always
   * big.bin, which matches the fileName header that server() sends.
   */
  private fun serverAttachment(size: Int, bytes: ByteArray = Random.nextBytes(size), type: String = "application/zip"): Pair<Attachment, ByteArray> {
    val reply = JSONObject(String(server("/services/chats/rooms/$roomId/attachments", bytes, type)))
    return Attachment().apply { id = reply.getString("id"); name = "big.bin"; mimeType = type; roomId = this@FilesTest.roomId } to bytes
  }

  /**
   * Encodes a 4x4 PNG in memory; a new TYPE_INT_RGB image is all black.
   */
  private fun png() = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

  @Test
  fun anImagesThumbnailComesFromItsPreviewUrl() {
    val (attachment, _) = serverAttachment(0, png(), "image/png")
    val imageView = ImageView(activity)
    var loaded: Boolean? = null

    // The callback reports whether loading succeeded; 40 by 40 is the requested thumbnail size.
    ImageLoader_Factory.newInstance(activity, fileUtils, kit.preferences)
      .loadPreviewThumbnail(attachment, imageView, 40, 40) { loaded = it }
    RoomsTestKit.waitUntil { loaded != null }
    assertEquals(true, loaded)
    assertNotNull(imageView.drawable)
  }

  @Test
  fun temporaryFilesOlderThanTwoWeeksAreCleared() {
    val temp = File(RealPathUtils_Factory.newInstance().tempFilesDirectoryPath)
    // 40 days × 86,400,000 ms makes the file 40 days old, past two weeks, and the test expects its
    // directory to go with it.
    val old = File(temp, "a/old.txt").apply { parentFile!!.mkdirs(); writeText("old"); setLastModified(System.currentTimeMillis() - 40 * 86_400_000L) }
    val recent = File(temp, "recent.txt").apply { writeText("recent") }

    fileUtils.clearTempFilesDirectory()
    // The emptied subdirectory is removed as well, while a recent file at the top level survives.
    assertFalse(old.parentFile!!.exists())
    assertTrue(recent.exists())
  }

  @Test
  fun aDownloadWritesTheAttachmentsBytesAndThenOpensItInThePreview() {
    val (attachment, bytes) = serverAttachment(0, png(), "image/png")
    val downloadManager = DownloadManager_Factory.newInstance(kit.realmManager, kit.chatsRepository, fileUtils)

    downloadManager.download(attachment)
    val file = File(attachment.getPath(fileUtils))
    // The download is done when the file has its full length and the progress notification has
    // been removed.
    RoomsTestKit.waitUntil { file.length() == bytes.size.toLong() && !downloadNotificationShown(attachment) }
    assertArrayEquals(bytes, file.readBytes())

    fileUtils.open(attachment)
    // Turns the intent that FileUtils.open started into a real PreviewActivity, to check which
    // file it shows.
    val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    val shown = preview.supportFragmentManager.findFragmentById(com.jalretia.zextrasfilepreview.R.id.fragmentContainer)
    assertEquals(file.path, (shown as ImagePreviewFragment).requireArguments().getString("filePath"))
  }

  @Test
  fun theNotificationsCancelActionStopsADownload() {
    // 32,000,000 random bytes keep the download running long enough to cancel it partway through.
    val (attachment, bytes) = serverAttachment(32_000_000)
    val downloadManager = DownloadManager_Factory.newInstance(kit.realmManager, kit.chatsRepository, fileUtils)

    downloadManager.download(attachment)
    RoomsTestKit.waitUntil { downloadNotificationShown(attachment) }
    // The notification's single action is sent, and its PendingIntent cancels the download.
    shadowOf(notificationManager()).getNotification(attachment.id, attachment.id.hashCode()).actions.single().actionIntent.send()
    RoomsTestKit.waitUntil { !downloadNotificationShown(attachment) }

    // Gives any late writes time to land, so a short file shows that the download really stopped.
    Thread.sleep(200)
    assertTrue(File(attachment.getPath(fileUtils)).length() < bytes.size)
  }

  private fun notificationManager() = app.getSystemService(NotificationManager::class.java)

  /**
   * Download notifications are looked up with the attachment id as the tag and its hashCode as the
   * id.
   */
  private fun downloadNotificationShown(attachment: Attachment) =
    shadowOf(notificationManager()).getNotification(attachment.id, attachment.id.hashCode()) != null
}
