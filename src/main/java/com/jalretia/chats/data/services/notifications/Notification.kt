/*
 * Carries one incoming chat message and the room it belongs to, and maps the room's type to the
 * notification channel it is posted on.
 */
package com.jalretia.chats.data.services.notifications

import androidx.core.app.NotificationCompat

import com.jalretia.chats.data.models.database.Room

data class Notification(
    val roomId: String,
    val roomName: String,
    val roomType: Room.Type,
    val messageId: String,
    val message: NotificationCompat.MessagingStyle.Message
) {
    /**
     * Group and temporary rooms are shown as group conversations, and any other type as
     * one-to-one.
     */
    val isGroup: Boolean
        get() = roomType == Room.Type.GROUP || roomType == Room.Type.TEMPORARY

    enum class NotificationChannelType(val key: String, val notificationChannelId: String) {
        ONE_TO_ONE("one_to_one", "com.jalretia.chats.notifications.onetoone.channel"),
        GROUP("group", "com.jalretia.chats.notifications.group.channel"),
        TEMPORARY("temporary", "com.jalretia.chats.notifications.temporary.channel");

        companion object {
            fun getType(type: Room.Type): NotificationChannelType {
                // Matches the type's value string against each key. A Room.Type whose value
                // matches none of the three keys makes first throw NoSuchElementException, which
                // getNotificationChannelId passes on.
                return values().first { it.key == type.value }
            }
        }
    }

    fun getNotificationChannelId(): String {
        return NotificationChannelType.getType(this.roomType).notificationChannelId
    }
}
