/*
 * Holds one chat room's details and derives values for its row in the room list: the latest
 * message's time text and whether to show the online indicator. The online check relies on a
 * private filter that drops the current user from the members. Companion factories on the room and
 * on Member build instances from random values.
 */
package com.jalretia.chats.domain.models

import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.utils.DateUtils
import java.util.Date
import java.util.UUID
import kotlin.random.Random

data class RoomDomain(
  val id: String,
  val type: Room.Type,
  val name: String,
  val description: String?,
  val members: List<Member>,
  val pictureEndpoint: String?,
  val pictureCacheId: String?,
  val unreadCount: Int,
  val latestMessage: RoomMessage?,
  val isWritingMessage: RoomMessage?,
  val meetingLink: String?,
  val meeting: Meeting?,
  val muted: Boolean,
  val haveDraft: Boolean,
  val clearedAt: Date,
) {

  /**
   * Returns null when there is no latest message or it has no date; otherwise formats the date in
   * the conversation-list time style, using the application-wide context instead of one passed in.
   */
  fun getDateForList(): String? {
    return when (val messageDate = latestMessage?.date) {
      null -> null
      else -> with(DateUtils) { messageDate.getText(
        ChatsApplication.context,
        DateUtils.DateType.CONVERSATION_LIST_TIME
      ) }
    }
  }

  /**
   * True only for one-to-one rooms where presence may be seen and the first member who is not the
   * current user is online; for example, members [current, B online] gives true, while a room
   * holding only the current user gives false.
   */
  fun isOnlineViewForListVisible(
    currentUserId: String,
    canSeeUsersPresence: Boolean
  ): Boolean {
    return when (type) {
      Room.Type.ONE_TO_ONE -> {
        canSeeUsersPresence && getOtherMembers(
          currentUserId = currentUserId
        ).firstOrNull()?.user?.online == true
      }
      else -> false
    }
  }

  /**
   * Keeps member order and returns an empty list when every member has the current user's id.
   */
  private fun getOtherMembers(currentUserId: String): List<Member> {
    return members.filter { member ->
      member.user.id != currentUserId
    }
  }

  companion object {
    /**
     * Picks the room type by a random index from zero up to one below the number of types;
     * unreadCount may be negative, and the nullable picture, message and meeting fields stay null.
     */
    fun random() = RoomDomain(
      id = UUID.randomUUID().toString(),
      type = Room.Type.values()[Random.nextInt(0, Room.Type.values().size)],
      name = UUID.randomUUID().toString(),
      description = UUID.randomUUID().toString(),
      members = listOf(Member.random(), Member.random(), Member.random(), Member.random()),
      unreadCount = Random.nextInt(),
      meetingLink = UUID.randomUUID().toString(),
      muted = Random.nextBoolean(),
      haveDraft = Random.nextBoolean(),
      pictureEndpoint = null,
      pictureCacheId = null,
      latestMessage = null,
      isWritingMessage = null,
      meeting = null,
      clearedAt = Date()
    )
  }

  data class Member(
    val user: UserDomain,
    val isOwner: Boolean,
    val displayedMarkerDate: Date?
  ) {
    companion object {
      fun random() = Member(
        user = UserDomain.random(),
        displayedMarkerDate = null,
        isOwner = Random.nextBoolean()
      )
    }
  }
}
