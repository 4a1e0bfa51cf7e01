/*
 * Meeting record that Gson maps to and from the listed JSON keys. random() builds one with fresh
 * UUID strings for id, name and roomId and a random active flag.
 */
package com.jalretia.chats.data.dto.meetings.database

import com.google.gson.annotations.SerializedName
import java.util.UUID
import kotlin.random.Random

data class DBMeeting(
  @SerializedName("id")
  var id: String,
  @SerializedName("name")
  var name: String,
  @SerializedName("roomId")
  var roomId: String?,
  @SerializedName("active")
  var active: Boolean
) {

  companion object {
    fun random(): DBMeeting {
      return DBMeeting(
        id = UUID.randomUUID().toString(),
        name = UUID.randomUUID().toString(),
        roomId = UUID.randomUUID().toString(),
        active = Random.nextBoolean()
      )
    }
  }
}
