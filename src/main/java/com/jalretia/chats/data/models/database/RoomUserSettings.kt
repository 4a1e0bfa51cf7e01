/*
 * Embedded per-user room settings: when the chat was cleared, read by `Room.clearedDate`, and a
 * mute flag.
 */
package com.jalretia.chats.data.models.database

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable
import java.util.Date

@RealmClass(embedded = true)
open class RoomUserSettings : RealmObject, Serializable {
  var clearedAt: Date? = null
  var muted = false

  constructor()
}
