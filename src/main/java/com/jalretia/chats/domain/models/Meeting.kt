/*
 * Describes a meeting: its id, name, optional room, an active flag that can change, and a list of
 * participants. Each Participant has its own stream and talking flags.
 */
package com.jalretia.chats.domain.models

import java.util.UUID
import kotlin.random.Random

data class Meeting(
  val id: String,
  val name: String,
  val roomId: String?,
  var active: Boolean,
  var participants: List<Participant>
) {

  companion object {

    /**
     * One shared sentinel with a blank id and name and active set to false. Its roomId is an empty
     * string, not null.
     */
    val empty = Meeting(
      id = "",
      name = "",
      roomId = "",
      active = false,
      participants = emptyList()
    )
  }

  data class Participant(
    var userId: String,
    var audioStreamEnabled: Boolean,
    var videoStreamEnabled: Boolean,
    var screenStreamEnabled: Boolean,
    var isTalking: Boolean
  ) {

    companion object {

      /**
       * Uses a random UUID and independent coin flips, so isTalking can be true while audio is
       * off.
       */
      fun random(): Participant {
        return Participant(
          userId = UUID.randomUUID().toString(),
          audioStreamEnabled = Random.nextBoolean(),
          videoStreamEnabled = Random.nextBoolean(),
          screenStreamEnabled = Random.nextBoolean(),
          isTalking = Random.nextBoolean()
        )
      }
    }

  }

}
