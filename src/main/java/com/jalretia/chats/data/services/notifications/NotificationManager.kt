/*
 * Creates the app's notification channels, posts chat-message notifications and cancels them
 * through the system notification service of the application context. Each message notification is
 * tagged with its room id and given a number derived from that id. Posting again for the same room
 * therefore replaces the earlier notification, and cancelNotification with that room id removes
 * it. Channels are created again before every post, so a message can be shown even if
 * createNotificationChannels was never called separately.
 */
package com.jalretia.chats.data.services.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder

import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Const

import javax.inject.Inject

class NotificationManager @Inject constructor(

) {

    companion object {
        const val SUMMARY_NOTIFICATION_GROUP_ID = "com.jalretia.iris.MESSAGE_NOTIFICATION_GROUP"
        /**
         * Vibration timings in milliseconds: wait 100, vibrate 500, pause 100. All three message
         * channels share this pattern.
         */
        val messageVibrationPattern = longArrayOf(100L, 500L, 100L)
    }

    fun cancelAll() {
        cancelAllNotifications()
    }

    private fun cancelAllNotifications() {
        val notificationManager =
            ChatsApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        notificationManager.cancelAll()
    }

    fun cancelNotification(id: String) {
        val notificationManager =
            ChatsApplication.context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // The tag and the number must both match what notify used, so passing a room id removes
        // that room's message notification.
        notificationManager.cancel(id, getIntIdFromString(id))
    }

    fun createNotificationChannels() {
        val context = ChatsApplication.context
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager;
        // Points at the bundled new_message raw resource, which the three message channels play.
        val soundUri = Uri.parse("android.resource://${context.packageName}/${R.raw.new_message}");
        val audioAttr = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        // The three message channels share the same settings and use the ids from
        // NotificationChannelType. A Notification's getNotificationChannelId therefore names one
        // of them or throws.
        val oneToOneNotificationChannel = NotificationChannel(
            Notification.NotificationChannelType.ONE_TO_ONE.notificationChannelId,
            context.getString(R.string.one_to_one_notifications),
            android.app.NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setShowBadge(true)
            enableVibration(true)
            vibrationPattern = messageVibrationPattern
            enableLights(true)
            lightColor = Color.BLUE
            setSound(soundUri, audioAttr)
        }

        val groupNotificationChannel = NotificationChannel(
            Notification.NotificationChannelType.GROUP.notificationChannelId,
            context.getString(R.string.group_notifications),
            android.app.NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setShowBadge(true)
            enableVibration(true)
            vibrationPattern = messageVibrationPattern
            enableLights(true)
            lightColor = Color.BLUE
            setSound(soundUri, audioAttr)
        }

        val temporaryNotificationChannel = NotificationChannel(
            Notification.NotificationChannelType.TEMPORARY.notificationChannelId,
            context.getString(R.string.temporary_notifications),
            android.app.NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setShowBadge(true)
            enableVibration(true)
            vibrationPattern = messageVibrationPattern
            enableLights(true)
            lightColor = Color.BLUE
            setSound(soundUri, audioAttr)
        }

        // Low importance, so uploads and downloads show no sound or heads-up.
        val uploadNotificationChannel = NotificationChannel(
            "com.jalretia.chats.notifications.upload.channel",
            context.getString(R.string.upload_notifications),
            android.app.NotificationManager.IMPORTANCE_LOW,
        )

        val downloadNotificationChannel = NotificationChannel(
            Const.NotificationChannels.NOTIFICATION_DOWNLOAD_CHANNEL_ID,
            context.getString(R.string.download_notifications),
            android.app.NotificationManager.IMPORTANCE_LOW,
        )

        // Creating a channel whose id already exists does not reset settings the user has changed,
        // so this can be called repeatedly.
        notificationManager.createNotificationChannels(
            listOf(
                oneToOneNotificationChannel,
                groupNotificationChannel,
                temporaryNotificationChannel,
                uploadNotificationChannel,
                downloadNotificationChannel
            )
        )
    }

    fun showMessageExternalNotifications(
        notification: Notification
    ) {
        val context = ChatsApplication.context

        // A MessagingStyle cannot be built without a sender Person, so the message is dropped
        // before any channel work.
        val person = notification.message.person ?: return

        createNotificationChannels()

        val notificationBuilder =
            NotificationCompat.MessagingStyle(person)
                .addMessage(notification.message)
                .setConversationTitle(notification.roomName)
                .setGroupConversation(notification.isGroup)

        val notificationBuilderCompat =
            NotificationCompat.Builder(context, notification.getNotificationChannelId())
                .apply {
                    // PRIORITY_MAX only matters on devices without notification channels.
                    // Elsewhere the channel's IMPORTANCE_HIGH decides.
                    priority = NotificationCompat.PRIORITY_MAX
                    color = ContextCompat.getColor(context, R.color.colorPrimary)
                    setStyle(notificationBuilder)
                    setSmallIcon(R.drawable.ic_chat_icon)
                    setContentIntent(openApp(context, notification.roomId))
                }
                .build()

        val notificationManagerCompat = NotificationManagerCompat.from(context)

        // If POST_NOTIFICATIONS is not granted, the built notification is discarded silently, and
        // no permission request is made here.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManagerCompat.notify(
                notification.roomId,
                getIntIdFromString(notification.roomId),
                notificationBuilderCompat
            )
        }
    }

    /**
     * Sums the character codes, so "ab" gives 97 + 98 = 195. Different strings can give the same
     * sum, but the tag passed alongside still tells their notifications apart.
     */
    private fun getIntIdFromString(id: String): Int =
        id.map { it.code }.sum()

    /**
     * Opens the rooms list with the room on top of it.
     */
    private fun openApp(context: Context, roomId: String): PendingIntent =
        NavDeepLinkBuilder(context)
            .setGraph(R.navigation.rooms_list_navigation)
            .addDestination(R.id.roomsListFragment)
            .addDestination(R.id.roomFragment, bundleOf("roomId" to roomId))
            .createPendingIntent()

}
