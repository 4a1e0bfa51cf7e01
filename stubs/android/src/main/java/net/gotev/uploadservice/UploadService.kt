// Stand-in for net.gotev:uploadservice 4.x (only 3.3, another API, is served): the members the app
// calls. Each upload runs on a worker thread over OkHttp (POST of the file as the body, retried up to
// its maximum), shows its notification and reports progress, success, error or cancellation to its
// subscribers on the main thread.
package net.gotev.uploadservice

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

object UploadService {

    private val tasks = ConcurrentHashMap<String, UploadTask>()
    /**
     * Uploads run on this object's daemon threads rather than inside an Android Service as in the
     * library.
     */
    private val executor = Executors.newCachedThreadPool { Thread(it, "UploadService").apply { isDaemon = true } }
    internal val client by lazy { OkHttpClient() }
    internal val main = Handler(Looper.getMainLooper())

    /** The ids of the uploads still running. */
    val taskList: List<String>
        get() = tasks.keys.toList()

    fun stopUpload(uploadId: String) {
        tasks[uploadId]?.cancel()
    }

    internal fun start(task: UploadTask) {
        // An id already running is not started twice.
        if (tasks.putIfAbsent(task.id, task) != null) return
        executor.execute {
            try {
                task.run()
            } finally {
                tasks.remove(task.id)
            }
        }
    }
}

internal class UploadTask(
    private val context: Context,
    val id: String,
    private val url: String,
    private val headers: List<Pair<String, String>>,
    private val file: File,
    private val maxRetries: Int,
    private val notification: UploadNotificationConfig?
) {
    private val observers = CopyOnWriteArrayList<Observer>()
    @Volatile private var call: Call? = null
    @Volatile private var cancelled = false

    fun cancel() {
        cancelled = true
        call?.cancel()
    }

    fun run() {
        var info = UploadInfo(id, 0, file.length())
        notify(notification?.progress, 0)
        while (true) {
            try {
                if (cancelled) throw IOException("Canceled")
                val response = send { sent ->
                    val next = info.copy(uploadedBytes = sent)
                    if (next.progressPercent != info.progressPercent) {
                        report(next, false) { onProgress(it, next) }
                        notify(notification?.progress, next.progressPercent)
                    }
                    info = next
                }
                if (!response.isSuccessful) throw IOException("Upload failed: HTTP ${response.code}")
                log("completed, HTTP ${response.code}")
                notify(notification?.success, null)
                report(info, true) { onSuccess(it, info, response) }
                return
            } catch (e: Exception) {
                if (cancelled) {
                    log("cancelled")
                    notify(notification?.cancelled, null)
                    report(info, true) { onError(it, info, UserCancelledUploadException()) }
                    return
                }
                if (info.numberOfRetries >= maxRetries) {
                    log("failed: $e")
                    notify(notification?.error, null)
                    val failed = info
                    report(failed, true) { onError(it, failed, e) }
                    return
                }
                // A failed try starts again at once from the first byte, while the library waits
                // between retries as its retry policy sets.
                info = info.copy(uploadedBytes = 0, numberOfRetries = info.numberOfRetries + 1)
            }
        }
    }

    private fun send(onSent: (Long) -> Unit): ServerResponse {
        val body = object : RequestBody() {
            // The Content-Type header the caller set is sent as it is.
            override fun contentType(): MediaType? = null
            override fun contentLength() = file.length()
            override fun writeTo(sink: BufferedSink) {
                file.inputStream().use { input ->
                    val buffer = ByteArray(8192)
                    var sent = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        sink.write(buffer, 0, read)
                        sent += read
                        onSent(sent)
                    }
                }
            }
        }
        val request = Request.Builder().url(url).post(body)
        headers.forEach { (name, value) -> request.addHeader(name, value) }
        val newCall = UploadService.client.newCall(request.build())
        call = newCall
        if (cancelled) newCall.cancel()
        return newCall.execute().use { ServerResponse(it.code, it.body?.string() ?: "") }
    }

    /** A null progress is the final notification. */
    private fun notify(status: UploadNotificationStatusConfig?, progress: Int?) {
        val config = notification ?: return
        status ?: return
        val builder = NotificationCompat.Builder(context, config.notificationChannelId)
            .setContentTitle(status.title)
            .setContentText(status.message)
            .setSmallIcon(status.iconResourceID)
            .setColor(status.iconColorResourceID)
            .setOngoing(progress != null)
            .setOnlyAlertOnce(true)
        status.actions.forEach { builder.addAction(it.icon, it.title, it.intent) }
        if (progress != null) {
            builder.setProgress(100, progress, false)
        } else if (config.isRingToneEnabled) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        }
        context.getSystemService(NotificationManager::class.java)?.notify(id.hashCode(), builder.build())
    }

    private fun log(message: String) {
        if (UploadServiceConfig.debug) Log.d("UploadService", "$id $message")
    }

    private fun report(info: UploadInfo, last: Boolean, event: RequestObserverDelegate.(Context) -> Unit) {
        UploadService.main.post { observers.forEach { it.deliver(info, last, event) } }
    }

    fun subscribe(context: Context, owner: LifecycleOwner, delegate: RequestObserverDelegate) {
        val observer = Observer(context, owner, delegate)
        observers += observer
        if (Looper.myLooper() == Looper.getMainLooper()) {
            owner.lifecycle.addObserver(observer)
        } else {
            UploadService.main.post { owner.lifecycle.addObserver(observer) }
        }
    }

    /** Hands the events to its delegate while the owner is started; runs on the main thread. */
    private inner class Observer(
        private val context: Context,
        private val owner: LifecycleOwner,
        private val delegate: RequestObserverDelegate
    ) : DefaultLifecycleObserver {
        private var started = false
        private var endMissed = false

        fun deliver(info: UploadInfo, last: Boolean, event: RequestObserverDelegate.(Context) -> Unit) {
            if (started) {
                delegate.event(context)
                if (last) {
                    delegate.onCompleted(context, info)
                    end()
                }
            } else if (last) {
                endMissed = true
            }
        }

        override fun onStart(owner: LifecycleOwner) {
            started = true
            if (endMissed) {
                delegate.onCompletedWhileNotObserving()
                end()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            started = false
        }

        override fun onDestroy(owner: LifecycleOwner) = end()

        private fun end() {
            observers.remove(this)
            owner.lifecycle.removeObserver(this)
        }
    }
}
