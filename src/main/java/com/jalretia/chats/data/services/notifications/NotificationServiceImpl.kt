/*
 * Implements NotificationService by delegating to a repository, a notification manager and the
 * parser. Each dependency is fetched through its Provider on every property read rather than held.
 * Incoming push data goes to the parser, and the manager shows any notification the parser
 * returns. Token registration is launched on the main dispatcher, while token removal suspends in
 * the caller's scope.
 */
package com.jalretia.chats.data.services.notifications

import com.jalretia.chats.data.NotificationRepositoryImpl
import com.jalretia.chats.data.local.PreferencesDao

import javax.inject.Inject
import javax.inject.Provider

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NotificationServiceImpl @Inject constructor(
  private val provideNotificationRepository: Provider<NotificationRepositoryImpl>,
  private val provideNotificationManager: Provider<NotificationManager>,
  private val providePreferencesDao: Provider<PreferencesDao>,
  private val provideNotificationParser: Provider<NotificationParser>
) : NotificationService, CoroutineScope {

  /**
   * A new SupervisorJob per read keeps each launched coroutine independent, so one failure cancels
   * no other.
   */
  override val coroutineContext: CoroutineContext get() = SupervisorJob() + Dispatchers.Main.immediate

  private val notificationRepository get() = provideNotificationRepository.get()
  private val notificationManager get() = provideNotificationManager.get()
  private val preferencesDao get() = providePreferencesDao.get()
  private val notificationParser get() = provideNotificationParser.get()

  override fun initialize() {
    notificationManager.createNotificationChannels()
  }

  override fun clearNotificationData() {
    notificationManager.cancelAll()
  }

  override fun removeMessageNotification(messageId: String) {
    notificationManager.cancelNotification(messageId)
  }

  override fun setFirebaseToken(token: String) {
    launch {
      notificationRepository.setFirebaseToken(token)
    }
  }

  override suspend fun removeFirebaseToken() {
    notificationRepository.deleteFirebaseToken()
  }

  override fun onMessageReceived(data: Map<String, String>) {
    // A null result (missing ids or a muted room) means nothing is shown.
    notificationParser.manageMessage(data)?.let { notification ->
      notificationManager.showMessageExternalNotifications(notification)
    }
  }


}
