/*
 * Builds a typed notification from a push payload's string map plus its arrival time. from reads
 * each field by name, turns the type strings into enums and returns one immutable record.
 */
package com.jalretia.chats.data.models.results

import com.jalretia.chats.data.models.database.Room
import java.util.UUID

data class MessageNotification(
  val notificationType: NotificationType,
  val roomId: String,
  val roomName: String,
  val roomType: Room.Type,
  val title: String,
  val messageId: String,
  val messageText: String,
  val senderId: String,
  val messageArrivalTime: Long,
) {

  enum class NotificationType(val key: String) {
    NEW_MESSAGE("new_message"),
    NONE("");

    companion object {
      /**
       * Throws NoSuchElementException when no constant's key equals the given key.
       */
      fun fromKey(key: String): NotificationType {
        return NotificationType.values().first { it.key == key }
      }
    }
  }

  companion object {
    fun from(map: Map<String,String>, messageArrivalTime: Long): MessageNotification {
      // Each delegated property reads the map entry of the same name. A missing entry throws
      // NoSuchElementException when read, except roomName, which defaults to empty.
      return object {
        val notificationType: String by map
        val roomId: String by map
        val roomName: String = map["roomName"] ?: ""
        val roomType: String by map
        val title: String by map
        /**
         * A fresh random id is made on every call, so the same payload yields different
         * messageIds.
         */
        val messageId: String = UUID.randomUUID().toString()
        val message: String by map
        val senderId: String by map

        val data = MessageNotification(
            notificationType = NotificationType.fromKey(notificationType),
            roomId = roomId,
            roomName = roomName,
            roomType = Room.Type.fromValue(roomType),
            title = title,
            messageId = messageId,
            messageText = message,
            senderId = senderId,
            messageArrivalTime = messageArrivalTime,
        )
      }.data
    }
  }

}
