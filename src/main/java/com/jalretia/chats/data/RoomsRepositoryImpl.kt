/*
 * Exposes stored rooms as domain flows. It converts each Room to a RoomDomain, applying the
 * current user's id, server and visibility preferences, and attaches meeting data from
 * MeetingsRepository. Each public method wraps a result set or object in a callbackFlow that emits
 * once right away and again on every change callback, and removes its listeners when the flow
 * closes. The room flow is then combined with a meetings flow, so a change on either side
 * re-emits. distinctUntilChanged drops repeated equal values.
 */
package com.jalretia.chats.data

import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.domain.models.Meeting
import com.jalretia.chats.domain.models.RoomDomain
import com.jalretia.chats.domain.models.UserDomain
import com.jalretia.chats.domain.repositories.MeetingsRepository
import com.jalretia.chats.domain.repositories.RoomsRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import org.jivesoftware.smack.packet.Presence

class RoomsRepositoryImpl @Inject constructor(
  private val roomDao: RoomDao,
  private val meetingsRepository: MeetingsRepository,
  private val preferencesDao: PreferencesDao
) : RoomsRepository {

  /**
   * Returns null when the Room is no longer valid. Each member's user is force-unwrapped, so a
   * member without a user throws here. A member shows as online only when their presence is
   * available and the preference allows presence to be seen.
   */
  private fun Room.toDomainModel(): RoomDomain? {
    if (!this.isValid()) return null

    val members = this.members.map {
      val user = it.user!!

      RoomDomain.Member(UserDomain(
        id = user.id,
        displayName = user.getDisplayName(
          evaluateCurrentUser = true,
          currentUserId = preferencesDao.userUUID
        ),
        status = user.getStatus(preferencesDao.canShowUserStatus),
        type = user.type,
        online = user.presenceType == Presence.Type.available && preferencesDao.canSeeUsersPresence,
        email = user.email ?: "",
        pictureEndpoint = user.getImageEndpoint(),
        pictureCacheId = user.pictureUpdatedAt?.time?.toString()
      ), it.owner, displayedMarkerDate = it.displayedMarkerDate)
    }

    // Unmanaged copies of the messages, detached from the realm
    val message = this.latestMessage?.let { realm.copyFromRealm(it) }
    val writingMessage = this.isWritingMessage?.let { realm.copyFromRealm(it) }

    val muted = this.userSettings?.muted ?: false
    // When there are no user settings, the room is treated as unmuted and clearedAt falls back to
    // the epoch.
    val clearedAt = this.userSettings?.clearedAt ?: Date(0L)

    // meeting stays null here; the combine steps in getRooms, getRoom and getVirtualRooms fill it
    // in.
    return RoomDomain(
      id = this.id,
      type = this.roomType,
      name = this.getDisplayName(preferencesDao.userUUID),
      description = this.description,
      members = members,
      pictureEndpoint = this.getImageEndpoint(preferencesDao.userUUID),
      pictureCacheId = this.pictureUpdatedAt?.time?.toString(),
      unreadCount = this.unreadCount,
      latestMessage = message,
      isWritingMessage = writingMessage,
      meetingLink = this.getMeetingRoomLink(preferencesDao.server),
      meeting = null,
      muted = muted,
      haveDraft = this.haveDraft(),
      clearedAt = clearedAt
    )
  }

  override fun getRooms(): Flow<List<RoomDomain>> {
    val roomFlow = roomDao.findAllConversation().run {
      callbackFlow {
        // The !! assumes every room in the results is valid; an invalid one would throw inside the
        // flow instead of being skipped.
        trySend(toList().map { it.toDomainModel()!! })

        addChangeListener {
          trySend(it.toList().map { it.toDomainModel()!! })
        }

        awaitClose {
          removeAllChangeListeners()
        }
      }
    }.distinctUntilChanged()

    // combine emits only after both flows have produced a value. Each room gets the first meeting
    // whose roomId equals its id, or null if none matches.
    return meetingsRepository.getMeetings()
      .combine(roomFlow) { meetings, roomsFlow ->
        return@combine roomsFlow.map { room ->
          room.copy(meeting = meetings.find { it.roomId == room.id })
        }
      }.distinctUntilChanged()
  }

  override fun getRoom(id: String): Flow<RoomDomain?>? {
    // Returns null instead of a flow when no room has this id.
    val realmRoom = roomDao.get(id) ?: return null

    val roomFlow = callbackFlow {
      // This can emit null once the room becomes invalid.
      trySend(realmRoom.toDomainModel())

      realmRoom.addChangeListener { r: Room, _ ->
        trySend(r.toDomainModel())
      }

      // A separate listener on the member list, so member changes also trigger a fresh emission.
      realmRoom.members.addChangeListener { _, _ ->
        trySend(realmRoom.toDomainModel())
      }

      awaitClose {
        realmRoom.removeAllChangeListeners()
        realmRoom.members.removeAllChangeListeners()
      }
    }.distinctUntilChanged()

    // Only this room's meeting is observed, and it is copied into every emitted RoomDomain.
    return meetingsRepository.getMeetingFromRoom(realmRoom.id).combine(roomFlow) {
        roomMeeting: Meeting?, roomDomain: RoomDomain? -> roomDomain?.copy(meeting = roomMeeting)
    }.distinctUntilChanged()
  }

  /**
   * Same emit, listen and combine pattern as getRooms, applied to the virtual-room results.
   */
  override fun getVirtualRooms(): Flow<List<RoomDomain>> {
    val roomFlow = roomDao.findAllVirtualRooms().run {
      callbackFlow {
        trySend(toList().map { it.toDomainModel()!! })

        addChangeListener {
          trySend(it.toList().map { it.toDomainModel()!! })
        }

        awaitClose {
          removeAllChangeListeners()
        }
      }
    }.distinctUntilChanged()

    return meetingsRepository.getMeetings()
      .combine(roomFlow) { meetings, roomsFlow ->
        return@combine roomsFlow.map { room ->
          room.copy(meeting = meetings.find { it.roomId == room.id })
        }
      }.distinctUntilChanged()
  }
}
