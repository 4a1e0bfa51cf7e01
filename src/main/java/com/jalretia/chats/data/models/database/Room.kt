/*
 * Chat room record stored in Realm and serializable, with helpers that derive what the current
 * user sees from the member list. The display name, subtitle and image path are worked out
 * relative to the current user id, so the caller must pass it in. `roomType` reads and writes the
 * raw `type` string through the `Type` enum.
 */
package com.jalretia.chats.data.models.database

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import java.util.Date

open class Room : RealmObject, Serializable {
  @PrimaryKey var id: String = ""
  var name: String = ""
  var description: String? = null
  var type: String? = null
  var unsentMarkerMessageId: String? = null
  var lastMessageDate: Date? = null
  var createdAt: Date? = null
  var meetingId: String? = null
  var pictureUpdatedAt: Date? = null
  var members: RealmList<RoomMember> = RealmList()
  var latestMessage: RoomMessage? = null
  var draftMessage: RoomMessage? = null
  var isWritingMessage: RoomMessage? = null
  var unreadCount: Int = 0
  var userSettings: RoomUserSettings? = null
  var endOfMAMReached: Boolean = false

  constructor() {
    id = ""
    name = ""
    members = RealmList()
  }

  fun getDisplayName(currentUserId: String): String {
    // A one-to-one room shows the first other member's display name. It falls back to `name` when
    // there is no other member or that member has no user.
    return if (roomType == Type.ONE_TO_ONE) {
      getOtherMembers(currentUserId).firstOrNull()?.user?.getDisplayName(currentUserId = currentUserId) ?: name
    } else {
      name
    }
  }

  fun getSubtitle(
    currentUserId: String,
    canSeeUsersPresence: Boolean
  ): String? = if (roomType == Type.ONE_TO_ONE && canSeeUsersPresence) {
    getOtherMembers(currentUserId).firstOrNull()?.user?.onlineStatusText
  } else {
    // Otherwise the subtitle is the other members' names, sorted and joined: "Bo" and "Al" give
    // "Al, Bo". With no named members it is an empty string.
    getOtherMembers(currentUserId).mapNotNull {
      it.user?.getDisplayName(
        currentUserId = currentUserId
      )
    }.sorted().joinToString(
      ", "
    )
  }

  fun getImageEndpoint(currentUserId: String): String? = if (roomType == Type.ONE_TO_ONE) {
    // One-to-one rooms need at least one other member here, because `first()` throws on an empty
    // list.
    getOtherMembers(currentUserId).first().user?.getImageEndpoint()
  } else {
    // A group picture path exists only once `pictureUpdatedAt` has been recorded.
    if (pictureUpdatedAt != null) "/services/chats/rooms/$id/picture" else null
  }

  fun getOtherMembers(currentUserId: String): List<RoomMember> = members.filter {
    // A member with a null user counts as "other", because null never equals `currentUserId`.
    it.user?.id != currentUserId
  }

  fun getCurrentMember(currentUserId: String): RoomMember? = members.find { roomMember ->
    roomMember.user?.id == currentUserId
  }

  fun isOwner(userID: String): Boolean = members.any { it.user?.id == userID && it.owner }

  val owners get() = members.filter { it.owner }

  fun containsMember(userId: String): Boolean = members.any { it.user?.id == userId }

  /**
   * A link is built only when `meetingId` is non-null and non-empty.
   */
  fun getMeetingRoomLink(server: String): String? = if (meetingId?.isNotEmpty() == true) {
    "$server/carbonio/focus-mode/meetings/$meetingId"
  } else {
    null
  }

  enum class Type(val value: String) {
    GROUP("group"),
    ONE_TO_ONE("one_to_one"),
    TEMPORARY("temporary")
    ;

    companion object {
      /**
       * `first` throws `NoSuchElementException` when no entry has the given value.
       */
      fun fromValue(value: String) = Type.entries.first { it.value == value }
    }
  }

  val clearedDate: Date
    get() = userSettings?.clearedAt ?: Date(0)

  var roomType: Type
    get() = Type.fromValue(type ?: "")
    set(value) {
      type = value.value
    }

  val membersCount get() = members.size

  fun haveDraft(): Boolean = draftMessage != null
}
