/*
 * An avatar view, with Hilt injecting PreferencesDao into it. Rooms, users, GAL users and search
 * results are first turned into an ItemUI. The ItemUI overload then resolves the item for display:
 * it converts the corner radius from dp to pixels, prefixes the image endpoint with the stored
 * server, and attaches the stored auth token. Finally it passes everything to an inherited setup.
 * For one-to-one rooms, the ItemUI factories show the other member as a user avatar instead of the
 * room.
 */
package com.jalretia.chats.components.chatsavatar

import android.content.Context
import android.util.AttributeSet
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.SearchRoom
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.domain.models.RoomDomain
import com.jalretia.chats.domain.models.UserDomain
import com.jalretia.chats.extensions.dpAsPixels
import com.jalretia.zextrasavatar.JalretiaAvatarView
import com.jalretia.zextrasavatar.JalretiaAvatarView.StandardIcon
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
  Hilt_AvatarView(context, attrs) {

  @Inject lateinit var preferencesDao: PreferencesDao

  /**
   * The endpoint is joined to preferencesDao.server by plain concatenation, with no separator
   * added: server "S" and endpoint "/p" give "S/p". A null endpoint stays null, so no URL is
   * built.
   */
  fun setup(item: ItemUI) {
    setup(
      itemIdentifier = item.identifier,
      name = item.text,
      icon = item.icon,
      cornerRadius = item.cornerType.radiusDp.dpAsPixels(),
      roomImageEndpoint = item.imageEndpoint?.let {
        "${preferencesDao.server}$it"
      },
      authToken = preferencesDao.zimbraAuthToken,
      cacheId = item.cacheId
    )
  }

  /**
   * The current user's UUID is needed so that a one-to-one room resolves to the other participant.
   */
  fun setup(room: Room) {
    setup(ItemUI.fromRoom(room, preferencesDao.userUUID))
  }

  /**
   * Guests get the SMILE_OUTLINE icon and no text; all other users get their display name and no
   * icon. The cache id is pictureUpdatedAt in epoch milliseconds as a string, or null when there
   * is no picture time.
   */
  fun setup(user: User) {
    setup(
      ItemUI(
        identifier = user.id,
        text = if (user.isGuest().not()) user.getDisplayName() else null,
        icon = if (user.isGuest()) StandardIcon.SMILE_OUTLINE else null,
        cornerType = ItemUI.CornerType.CIRCLE,
        imageEndpoint = null,
        cacheId = user.pictureUpdatedAt?.time?.toString()
      )
    )
  }

  /**
   * A GAL user always maps to a circle with its full name, no image and no cache id.
   */
  fun setup(gal: GalUser, tryUseImage: Boolean = false) {
    setup(
      ItemUI(
        identifier = gal.id,
        text = gal.fullName,
        cornerType = ItemUI.CornerType.CIRCLE,
        imageEndpoint = null,
        cacheId = null
      )
    )
  }

  fun setup(searchRoom: SearchRoom) {
    // When the search result cannot become a Room, it is shown as a GAL user instead.
    searchRoom.toRoom()?.let { setup(it) } ?: setup(searchRoom.toGalUser())
  }

  data class ItemUI(
    val identifier: String,
    val text: String?,
    val icon: StandardIcon? = null,
    val cornerType: AvatarView.ItemUI.CornerType,
    val imageEndpoint: String?,
    val cacheId: String?
  ) {
    /**
     * Each radius is in dp and only becomes pixels in setup(item). CIRCLE uses a much larger value
     * than ROUNDED_SQUARE's 8.
     */
    enum class CornerType(val radiusDp: Int) {
      CIRCLE(1000),
      ROUNDED_SQUARE(8),
      NONE(0);

      companion object {
        /*
         * HELPER METHODS
         */
        fun getCornerByRoomType(roomType: Room.Type) = when (roomType) {
          Room.Type.GROUP -> ROUNDED_SQUARE
          Room.Type.ONE_TO_ONE -> CIRCLE
          Room.Type.TEMPORARY -> NONE
        }
      }
    }

    companion object {
      /*
       * HELPER METHODS
       */
      fun fromRoomDomain(roomDomain: RoomDomain, currentUserId: String): ItemUI {
        // A one-to-one room is shown as the first member whose id differs from currentUserId. If
        // there is no such member, it falls through to the room-based item below.
        if (roomDomain.type == Room.Type.ONE_TO_ONE) {
          val member = roomDomain.members.firstOrNull { it.user.id != currentUserId }
          if (member != null) {
            return fromUserDomain(member.user)
          }
        }

        return AvatarView.ItemUI(
          identifier = roomDomain.id,
          text = roomDomain.name,
          cornerType = CornerType.getCornerByRoomType(roomDomain.type),
          imageEndpoint = if (roomDomain.type == Room.Type.ONE_TO_ONE || roomDomain.pictureEndpoint == null) {
            null
          } else {
            roomDomain.pictureEndpoint
          },
          cacheId = roomDomain.pictureCacheId
        )
      }

      fun fromRoom(room: Room, currentUserId: String): ItemUI {
        if (room.roomType == Room.Type.ONE_TO_ONE) {
          // Like fromRoomDomain, this falls back to the room item when the room has no other
          // members.
          val user = room.getOtherMembers(currentUserId).firstOrNull()?.user
          if (user != null) {
            return fromUser(user)
          }
        }

        // The display name and image endpoint both depend on the viewer, so currentUserId is
        // passed to the Room helpers.
        return AvatarView.ItemUI(
          identifier = room.id,
          text = room.getDisplayName(currentUserId),
          cornerType = CornerType.getCornerByRoomType(room.roomType),
          imageEndpoint = room.getImageEndpoint(currentUserId),
          cacheId = room.pictureUpdatedAt?.time?.toString()
        )
      }

      /**
       * Matches fromUser, except that the cache id comes directly from pictureCacheId rather than
       * from a timestamp.
       */
      fun fromUserDomain(userDomain: UserDomain): ItemUI {
        return ItemUI(
          identifier = userDomain.id,
          text = if (userDomain.isGuest.not()) userDomain.displayName else null,
          icon = if (userDomain.isGuest) StandardIcon.SMILE_OUTLINE else null,
          cornerType = CornerType.CIRCLE,
          imageEndpoint = null,
          cacheId = userDomain.pictureCacheId
        )
      }

      fun fromUser(user: User): ItemUI {
        return ItemUI(
          identifier = user.id,
          text = if (user.isGuest().not()) user.getDisplayName() else null,
          icon = if (user.isGuest()) StandardIcon.SMILE_OUTLINE else null,
          cornerType = CornerType.CIRCLE,
          imageEndpoint = null,
          cacheId = user.pictureUpdatedAt?.time?.toString()
        )
      }

      /**
       * The result always has no image endpoint and no cache id.
       */
      fun fromGalUser(
        gal: GalUser,
        server: String,
        tryUseImage: Boolean = true
      ): ItemUI {
        return ItemUI(
          identifier = gal.id,
          text = gal.fullName,
          cornerType = CornerType.CIRCLE,
          imageEndpoint = null,
          cacheId = null
        )
      }
    }
  }
}
