/*
 * Holds one user's profile and presence, with a guest flag derived from the user type and a
 * factory for random instances.
 */
package com.jalretia.chats.domain.models

import com.jalretia.chats.data.models.database.User
import java.util.UUID
import kotlin.random.Random

data class UserDomain(
  val id: String,
  val displayName: String,
  val email: String,
  val status: String?,
  val type: User.Type,
  val online: Boolean,
  val pictureEndpoint: String?,
  val pictureCacheId: String?
) {
  /**
   * Computed on every read from type, so it is true only while type is GUEST.
   */
  val isGuest: Boolean
    get() = type == User.Type.GUEST

  companion object {
    /**
     * Fills the text fields with random UUIDs and picks a random user type, leaving picture fields
     * null.
     */
    fun random() = UserDomain(
      id = UUID.randomUUID().toString(),
      displayName = UUID.randomUUID().toString(),
      email = UUID.randomUUID().toString(),
      status = UUID.randomUUID().toString(),
      type = User.Type.values()[Random.nextInt(0, User.Type.values().size)],
      pictureEndpoint = null,
      pictureCacheId = null,
      online = Random.nextBoolean()
    )
  }
}
