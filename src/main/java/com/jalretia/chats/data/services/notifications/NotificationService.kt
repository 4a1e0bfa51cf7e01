/*
 * Declares notification operations: channel setup, push-token registration and removal, message
 * handling, and cancellation.
 */
package com.jalretia.chats.data.services.notifications

interface NotificationService {

  fun initialize()

  fun setFirebaseToken(token: String)

  fun onMessageReceived(data: Map<String, String>)

  fun removeMessageNotification(messageId: String)

  suspend fun removeFirebaseToken()

  fun clearNotificationData()

}
