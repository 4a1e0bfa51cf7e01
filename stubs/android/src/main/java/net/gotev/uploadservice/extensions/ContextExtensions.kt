// Stand-in for net.gotev:uploadservice 4.x (only 3.3, another API, is served): the intent that a
// notification action sends to stop an upload (handled by the receiver UploadServiceConfig registers).
package net.gotev.uploadservice.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import net.gotev.uploadservice.UploadServiceConfig

fun Context.getCancelUploadIntent(uploadId: String): PendingIntent = PendingIntent.getBroadcast(
    this,
    uploadId.hashCode(),
    Intent(UploadServiceConfig.cancelAction(this))
        .setPackage(packageName)
        .putExtra(UploadServiceConfig.EXTRA_UPLOAD_ID, uploadId),
    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
)
