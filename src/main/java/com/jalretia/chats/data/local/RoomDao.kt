/*
 * Keeps chat rooms, their members and the read markers of those members in the local Realm
 * database, and deletes stored messages when rooms go away or are cleared. Every access calls the
 * `realm` getter, and every write runs inside `executeTransaction`. The bulk `createOrUpdate`
 * treats its list as the full set of rooms: it deletes stored rooms that are not in the list,
 * together with their messages, and then upserts the rest. The upsert copies locally tracked
 * fields from each stored row onto the incoming object first, so that server data does not wipe
 * them. The list queries use `findAllAsync`, so they return live results that fill in later.
 */
package com.jalretia.chats.data.local

import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import com.jalretia.chats.data.services.xmpp.models.SmartMarker
import io.realm.ImportFlag
import io.realm.RealmResults
import io.realm.Sort
import org.jivesoftware.smackx.chat_markers.ChatMarkersState
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

class RoomDao @Inject constructor(private val realmManager: RealmManager) {
    /**
     * Evaluated on each access rather than cached, so every use asks `realmManager` for its local
     * instance again.
     */
    private val realm get() = realmManager.getLocalInstance()

    operator fun get(id: String): Room? {
        return realm.where(Room::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    /**
     * Loads every one-to-one room and tests each with `containsMember` in memory. The first match
     * wins, and null means no such room exists yet.
     */
    fun getSingleRoom(userID: String): Room? {
        return realm
            .where(Room::class.java)
            .equalTo("type", Room.Type.ONE_TO_ONE.value)
            .findAll()
            .firstOrNull {
                it.containsMember(userID)
            }
    }

    /**
     * Newest activity comes first. Rooms with equal or missing `lastMessageDate` fall back to
     * `createdAt`. TEMPORARY rooms are left out and come from `findAllVirtualRooms`.
     */
    fun findAllConversation(): RealmResults<Room> {
        return realm.where(Room::class.java)
            .equalTo("type", Room.Type.ONE_TO_ONE.value)
            .or()
            .equalTo("type", Room.Type.GROUP.value)
            .sort(
                arrayOf(
                    "lastMessageDate",
                    "createdAt"
                ),
                arrayOf(Sort.DESCENDING, Sort.DESCENDING)
            )
            .findAllAsync()
    }

    fun findAllVirtualRooms(): RealmResults<Room> {
        return realm.where(Room::class.java)
            .equalTo("type", Room.Type.TEMPORARY.value)
            .sort("createdAt", Sort.DESCENDING)
            .findAllAsync()
    }

    fun findAll(): RealmResults<Room> {
        return realm.where(Room::class.java)
            .sort("lastMessageDate", Sort.DESCENDING)
            .findAllAsync()
    }

    /**
     * Rooms holding a message id set by `updateUnsentMarker` that has not yet been reset by
     * `clearAllUnsentMarkers`.
     */
    fun getAllWithUnsentMarkers(): RealmResults<Room> {
        return realm.where(Room::class.java)
            .isNotNull("unsentMarkerMessageId")
            .findAllAsync()
    }

    /**
     * Any stored room whose id is not in `rooms` is treated as outdated and removed along with its
     * messages.
     */
    fun createOrUpdate(rooms: List<Room>) {
        realmManager.executeWithRealmInstance {

            val outdatedRooms = realm.where(Room::class.java)
                .not()
                .`in`(
                    "id",
                    rooms.map {
                        it.id
                    }.toTypedArray()
                )
                .findAll()

            // `deleteRooms` and `createOrUpdateRooms` each run their own transaction, so the
            // deletion is committed before the upsert starts.
            if (outdatedRooms.isNotEmpty()) {
                deleteRooms(outdatedRooms)
            }

            createOrUpdateRooms(rooms)
        }
    }

    fun createOrUpdate(room: Room) {
        realmManager.executeWithRealmInstance {
            val rooms = listOf(room)
            createOrUpdateRooms(rooms)
        }
    }

    /**
     * The incoming rooms do not come from the database, so `copyToRealmOrUpdate` would replace the
     * local-only fields with whatever those objects hold. This method copies those fields from the
     * stored room first.
     */
    private fun createOrUpdateRooms(rooms: List<Room>) {
        realm.executeTransaction {
            rooms.forEach { room ->
                val oldRoom = get(room.id) ?: return@forEach

                room.unreadCount = oldRoom.unreadCount
                room.latestMessage = oldRoom.latestMessage
                room.lastMessageDate = oldRoom.lastMessageDate
                room.endOfMAMReached = oldRoom.endOfMAMReached
                room.draftMessage = oldRoom.draftMessage
                room.unsentMarkerMessageId = oldRoom.unsentMarkerMessageId

                // An empty member list means the stored members are kept. `copyFromRealm` detaches
                // them so they can be added to the unmanaged room before the upsert.
                if (room.members.isEmpty()) {
                    room.members.addAll(realm.copyFromRealm(oldRoom.members))
                } else {
                    // Members are matched by user id, and the stored marker dates survive the
                    // upsert. A member with no stored match keeps its own dates, and two members
                    // that both lack a user match each other.
                    room.members.forEach { member ->
                        oldRoom.members
                            .firstOrNull {
                                member.user?.id == it.user?.id
                            }.let { oldMember ->
                                if (oldMember != null) {
                                    member.displayedMarkerDate = oldMember.displayedMarkerDate
                                    member.receivedMarkerDate = oldMember.receivedMarkerDate
                                }
                            }
                    }
                }
            }

            // CHECK_SAME_VALUES_BEFORE_SET writes only the fields whose values differ, which keeps
            // unchanged rows from firing change notifications.
            realm.copyToRealmOrUpdate(rooms, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
        }
    }

    /**
     * A null argument leaves that field as it is. An empty string is written.
     */
    fun updateFields(
        id: String,
        name: String?,
        descr: String?
    ) {
        val room = get(id) ?: return
        realm.executeTransaction {
            if (name != null) {
                room.name = name
            }
            if (descr != null) {
                room.description = descr
            }
        }
    }

    /**
     * No transaction is opened when the count is already stored, and the same check guards the
     * similar setters below.
     */
    fun updateUnreadCount(id: String, count: Int) {
        val room = get(id) ?: return
        if (room.unreadCount != count) {
            realm.executeTransaction {
                room.unreadCount = count
            }
        }
    }

    fun updateHash(id: String, hash: String) {
        val room = get(id) ?: return
        if (room.meetingId != hash) {
            realm.executeTransaction {
                room.meetingId = hash
            }
        }
    }

    fun updateMuted(roomId: String, muted: Boolean) {
        val room = get(roomId) ?: return
        if (room.userSettings == null || room.userSettings?.muted != muted) {
            realm.executeTransaction {
                room.userSettings?.muted = muted
            }
        }
    }

    fun setEndOfMamReached(id: String) {
        val room = get(id) ?: return
        if (!room.endOfMAMReached) {
            realm.executeTransaction {
                room.endOfMAMReached = true
            }
        }
    }

    /**
     * Marker dates only move forward. For example, with a stored received date of 10:00, a
     * received marker dated 09:59 is ignored and one dated 10:01 replaces it. Markers for users
     * who are not members, and states other than received and displayed, are skipped.
     */
    fun updateMembersChatMarkers(roomId: String, markers: Array<SmartMarker>) {
        val room = get(roomId) ?: return
        realm.executeTransaction {
            markers.forEach { marker ->
                val member = room.members.firstOrNull {
                    it.user?.id == marker.userId
                } ?: return@forEach
                when (marker.state) {
                    ChatMarkersState.received -> {
                        if (member.receivedMarkerDate == null ||
                            member.receivedMarkerDate!! < marker.date
                        ) {
                            member.receivedMarkerDate = marker.date
                        }
                    }
                    ChatMarkersState.displayed -> {
                        if (member.displayedMarkerDate == null ||
                            member.displayedMarkerDate!! < marker.date
                        ) {
                            member.displayedMarkerDate = marker.date
                        }
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Update the message of the room that has not (yet)
     * been marked as displayed by this client.
     *
     * */
    fun updateUnsentMarker(id: String, messageId: String) {
        val room = get(id) ?: return
        realm.executeTransaction {
            room.unsentMarkerMessageId = messageId
        }
    }

    /**
     * Sets the id to null on every room returned by `getAllWithUnsentMarkers`, inside one
     * transaction.
     */
    fun clearAllUnsentMarkers() {
        val rooms = getAllWithUnsentMarkers()
        realm.executeTransaction {
            rooms.forEach {
                it.unsentMarkerMessageId = null
            }
        }
    }

    fun addMember(roomId: String, member: RoomMember) {
        addMembers(roomId, listOf(member))
    }

    /**
     * Incoming members whose user id is already in the room are dropped. Duplicates within
     * `members` itself are not checked against each other, so both copies are added.
     */
    fun addMembers(roomId: String, members: List<RoomMember>) {
        val room = get(roomId) ?: return
        val membersIds = room.members.map {
            it.user?.id
        }
        val membersToAdd = members.filter { member ->
            !membersIds.contains(member.user?.id)
        }
        if (membersToAdd.isNotEmpty()) {
            realm.executeTransaction {
                room.members.addAll(
                    membersToAdd
                )
            }
        }
    }

    /**
     * Only members whose `owner` flag differs from the request are written. If nothing changed, no
     * transaction is opened.
     */
    fun updateMemberOwners(roomId: String, members: List<RoomMemberCreation>) {
        val room = get(roomId) ?: return
        val memberChanged = room.members.filter { member ->
            members.any {
                it.userId == member.user?.id &&
                    it.owner != member.owner
            }
        }
        if (memberChanged.isNotEmpty()) {
            realm.executeTransaction {
                memberChanged.forEach { member ->
                    val newOwner = members.first {
                        it.userId == member.user?.id
                    }.owner
                    member.owner = newOwner
                }
            }
        }
    }

    fun updateMemberOwner(roomId: String, memberId: String, toAdd: Boolean) {
        val room = get(roomId) ?: return
        val member = room.members.firstOrNull {
            it.user?.id == memberId
        } ?: return
        realm.executeTransaction {
            member.owner = toAdd
        }
    }

    /**
     * A member without a user makes the `!!` throw, which aborts the transaction without removing
     * anything.
     */
    fun removeMember(roomId: String, memberId: String) {
        val room = get(roomId) ?: return
        realm.executeTransaction {
            room.members.removeAll {
                it.user!!.id == memberId
            }
        }
    }

    /**
     * Messages are linked to a room only by the `roomId` string, so they are deleted explicitly
     * before the rooms themselves.
     */
    private fun deleteRooms(rooms: RealmResults<Room>) {
        realm.executeTransaction {
            rooms.forEach { room ->
                realm
                    .where(RoomMessage::class.java)
                    .equalTo("roomId", room.id).findAll().deleteAllFromRealm()
            }
            rooms.deleteAllFromRealm()
        }
    }

    fun deleteRoom(roomId: String) {
        // Brings this instance up to date with commits from other threads before the room is
        // looked up.
        realm.refresh()
        try {
            val room = get(roomId) ?: return
            val messages = realm
                .where(RoomMessage::class.java)
                .equalTo("roomId", room.id)
                .findAll()
            realm.executeTransaction {
                messages.deleteAllFromRealm()
                room.deleteFromRealm()
            }
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
            if (e !is IllegalStateException) {
                throw e
            }
        }
    }

    /**
     * Takes the newest non-fastening message and stores it on the room. Nothing happens if it is
     * already the stored latest message, if there is none, or if it is no longer valid or managed.
     */
    fun updateLatestMessage(roomId: String) {
        val room = get(roomId) ?: return
        val latestMessage = getLatestMessage(roomId, false)
        if (room.latestMessage?.id == latestMessage?.id ||
            latestMessage == null ||
            !latestMessage.isValid ||
            !latestMessage.isManaged
        ) {
            return
        }

        // Messages dated at or before the room's `clearedDate` are never shown as the latest one.
        // The `!!` requires every such message to have a date.
        if (latestMessage.date!! > room.clearedDate) {
            val editCode: () -> Unit = {
                room.latestMessage = latestMessage
                room.lastMessageDate = latestMessage.date
            }
            // Realm throws if `executeTransaction` is started while a write transaction is already
            // open. That is why this method can be called from inside another transaction.
            if (realm.isInTransaction) {
                // No further transaction, reuse the current one
                editCode()
            } else {
                realm.executeTransaction {
                    editCode()
                }
            }
        }
    }

    /**
     * Get the latest message of the room, ignoring typing notifications and drafts.
     *
     * If [includeFastenings] is false, only messages without an origin id or reactions are considered.
     * */
    fun getLatestMessage(
        roomId: String,
        includeFastenings: Boolean
    ): RoomMessage? {
        val query = realm.where(RoomMessage::class.java)
            .equalTo("roomId", roomId)
            .and()
            .notEqualTo("_type", RoomMessage.Type.IS_WRITING.value)
            .and()
            .notEqualTo("_type", RoomMessage.Type.DRAFT.value)
            .sort("date", Sort.DESCENDING)
        // With `includeFastenings` false, a message that has an `originId` and is not a REACTION
        // is skipped. For example, when a newer message carries an `originId` and has a
        // non-reaction type, an older message without an `originId` is returned instead.
        return if (includeFastenings) {
            query.findFirst()
        } else {
            query.beginGroup()
                .isNull("originId")
                .or()
                .equalTo("_type", RoomMessage.Type.REACTION.value)
                .endGroup()
                .findFirst()
        }
    }

    fun updatePictureDate(roomId: String, updateData: Date?) {
        val room = get(roomId) ?: return
        realm.executeTransaction {
            room.pictureUpdatedAt = updateData
        }
    }

    /**
     * Locally update the clear date and delete messages from local database older than the given date.
     * */
    fun updateLastClearDate(roomId: String, lastClearDate: Date) {
        val room = get(roomId) ?: return
        realm.executeTransaction {
            room.userSettings?.clearedAt = lastClearDate
        }
        deleteMessagesBeforeDate(roomId, lastClearDate)
    }

    /**
     * `lessThan` keeps messages dated exactly at `date`. Messages with no date are not matched by
     * this query.
     */
    private fun deleteMessagesBeforeDate(roomId: String, date: Date) {
        val messages = realm
            .where(RoomMessage::class.java)
            .equalTo("roomId", roomId)
            .and()
            .lessThan("date", date)
            .findAll()
        realm.executeTransaction {
            messages.deleteAllFromRealm()
        }
    }
}
