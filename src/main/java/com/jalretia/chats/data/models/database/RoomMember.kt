/*
 * Embedded Realm object tying a user to a room, with the read and receipt marker dates and an
 * owner flag. Call `init` after the no-argument constructor to set the user and the owner flag.
 */
package com.jalretia.chats.data.models.database

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass(embedded = true)
open class RoomMember : RealmObject {
  var user: User? = null
  var displayedMarkerDate: Date? = null
  var receivedMarkerDate: Date? = null
  var owner: Boolean = false

  constructor()

  fun init(
    user: User,
    owner: Boolean
  ) {
    this.user = user
    this.owner = owner
  }
}
