// Stand-in for net.gotev:uploadservice 4.x (only 3.3, another API, is served): a request that POSTs
// one file as the raw body, with the given headers, and reports to its subscribers.
package net.gotev.uploadservice.protocols.binary

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.UUID
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadTask
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.observer.request.RequestObserverDelegate

class BinaryUploadRequest(private val context: Context, private val serverUrl: String) {

    private val headers = mutableListOf<Pair<String, String>>()
    private var maxRetries = 3
    private var filePath: String? = null
    private var uploadId = UUID.randomUUID().toString()
    private var notificationConfig: ((Context, String) -> UploadNotificationConfig)? = null

    fun addHeader(headerName: String, headerValue: String) = apply { headers += headerName to headerValue }

    fun setMaxRetries(maxRetries: Int) = apply { this.maxRetries = maxRetries }

    fun setFileToUpload(path: String) = apply { filePath = path }

    fun setUploadID(uploadID: String) = apply { uploadId = uploadID }

    fun setNotificationConfig(config: (context: Context, uploadId: String) -> UploadNotificationConfig) =
        apply { notificationConfig = config }

    /** Starts the upload; the delegate hears of it while lifecycleOwner is started. */
    fun subscribe(context: Context, lifecycleOwner: LifecycleOwner, delegate: RequestObserverDelegate) {
        val file = File(requireNotNull(filePath) { "setFileToUpload was not called" })
        val task = UploadTask(
            context.applicationContext, uploadId, serverUrl, headers.toList(), file, maxRetries,
            notificationConfig?.invoke(context, uploadId)
        )
        task.subscribe(context, lifecycleOwner, delegate)
        UploadService.start(task)
    }
}
