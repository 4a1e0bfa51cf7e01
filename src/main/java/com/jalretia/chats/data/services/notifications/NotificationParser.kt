/*
 * Turns a push payload map into a displayable chat-message Notification. It returns null when the
 * payload lacks a room or sender id, or when the stored room is muted. manageMessage builds a
 * MessageNotification stamped with the current time, then parseNewMessage looks up the room and
 * sender in the local Realm database to build a MessagingStyle message. When the room or user is
 * not stored locally, string resources supply a fallback title or name.
 */
package com.jalretia.chats.data.services.notifications

import androidx.core.app.NotificationCompat
import androidx.core.app.Person

import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.data.models.results.MessageNotification

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class NotificationParser @Inject constructor(
  private val roomDao: RoomDao,
  private val userDao: UserDao,
  private val preferencesDao: PreferencesDao,
  private val realmManager: RealmManager
) : CoroutineScope {

  /**
   * A fresh Job is built on every read, so coroutines launched through separate reads share no
   * parent.
   */
  override val coroutineContext: CoroutineContext get() = Job() + Dispatchers.IO

  fun manageMessage(data: Map<String, String>): Notification? {
    val currentTime = System.currentTimeMillis()
    val messageNotification = MessageNotification.from(data, currentTime)
    if (messageNotification.roomId.isEmpty() || messageNotification.senderId.isEmpty()) {
      return null
    }

    // Every notification type, NEW_MESSAGE or any other, is currently parsed as a new message.
    return when (messageNotification.notificationType) {
      MessageNotification.NotificationType.NEW_MESSAGE -> parseNewMessage(messageNotification)
      else -> parseNewMessage(messageNotification)
    }
  }

  private fun parseNewMessage(messageNotification: MessageNotification): Notification? {
    val context = ChatsApplication.context
    val room = getRoom(messageNotification.roomId)
    // Only a stored room with muted settings suppresses the notification; an unknown room still
    // notifies.
    if (room?.userSettings?.muted == true) {
      return null
    }
    // The title is resolved relative to the current user's UUID.
    val roomTitle = room?.getDisplayName(preferencesDao.userUUID) ?: context.getString(R.string.new_room)
    val messageBuilder = NotificationCompat.MessagingStyle.Message(
      messageNotification.messageText,
      messageNotification.messageArrivalTime,
      getPerson(messageNotification.senderId)
    )
    return Notification(
      roomId = messageNotification.roomId,
      roomName = roomTitle,
      roomType = messageNotification.roomType,
      messageId = messageNotification.messageId,
      message = messageBuilder
    )
  }

  private fun getPerson(senderId: String): Person {
    val context = ChatsApplication.context
    val personBuilder = Person.Builder()
    getUser(senderId)?.let { user ->
      personBuilder.apply {
        setKey(user.id)
        setName(user.getDisplayName())
        // The avatar URI is attached only when the endpoint is non-null and non-empty.
        if (user.getImageEndpoint()?.isNotEmpty() == true) setUri(user.getImageEndpoint())
      }
    } ?: personBuilder.apply {
      setKey(senderId)
      setName(context.getString(R.string.new_user))
    }
    return personBuilder.build()
  }

  private fun getRoom(roomId: String): Room? {
    // Refreshing right after opening makes the lookup see writes committed since the instance was
    // last used.
    realmManager.openLocalInstance()
    realmManager.getLocalInstance().refresh()
    val room = roomDao.get(roomId)
    // The room is copied out before the instance closes, so the returned object stays readable
    // afterwards.
    val resultRoom = if (room != null) realmManager.getLocalInstance().copyFromRealm(room) else null
    realmManager.closeLocalInstance()
    return resultRoom
  }

  private fun getUser(senderId: String): User? {
    realmManager.openLocalInstance()
    realmManager.getLocalInstance().refresh()
    val user = userDao.get(senderId)
    val resultUser = if (user != null) realmManager.getLocalInstance().copyFromRealm(user) else null
    realmManager.closeLocalInstance()
    return resultUser
  }
}
