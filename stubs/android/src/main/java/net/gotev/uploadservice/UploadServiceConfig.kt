// Stand-in for net.gotev:uploadservice 4.x (only 3.3, another API, is served): the members the app
// calls. initialize registers the receiver behind the notifications' cancel action.
package net.gotev.uploadservice

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object UploadServiceConfig {

    internal const val EXTRA_UPLOAD_ID = "uploadId"
    internal var debug = false

    internal fun cancelAction(context: Context) = "${context.packageName}.uploadservice.action.cancel"

    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        this.debug = debug
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                intent.getStringExtra(EXTRA_UPLOAD_ID)?.let { UploadService.stopUpload(it) }
            }
        }, IntentFilter(cancelAction(context)), ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
