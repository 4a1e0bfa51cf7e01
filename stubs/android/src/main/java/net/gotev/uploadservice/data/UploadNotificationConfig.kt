// Stand-in for net.gotev:uploadservice 4.x (only 3.3, another API, is served): what the upload's
// notification shows while it runs and when it ends.
package net.gotev.uploadservice.data

import android.app.PendingIntent

data class UploadNotificationConfig(
    val notificationChannelId: String,
    val isRingToneEnabled: Boolean,
    val progress: UploadNotificationStatusConfig,
    val success: UploadNotificationStatusConfig,
    val error: UploadNotificationStatusConfig,
    val cancelled: UploadNotificationStatusConfig
)

data class UploadNotificationStatusConfig(
    val title: String,
    val message: String,
    val iconResourceID: Int,
    val iconColorResourceID: Int,
    val actions: ArrayList<UploadNotificationAction> = ArrayList()
)

data class UploadNotificationAction(
    val icon: Int,
    val title: CharSequence,
    val intent: PendingIntent
)
