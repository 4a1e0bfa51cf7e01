/*
 * Declares room, member, user, attachment and image operations as suspending calls. Most of them
 * return a Result that wraps the created or updated entity, Unit or a flag. fetchRoom, fetchRooms,
 * fetchUsers and fetchIncompleteUsers return nothing, so callers cannot read their outcome from
 * the call itself. downloadAttachment instead returns a Flow of DownloadState.
 */
package com.jalretia.chats.domain.repositories

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.data.models.requests.ForwardMessage
import com.jalretia.chats.data.models.requests.ImageUpdate
import com.jalretia.chats.data.models.requests.RoomCreateGroup
import com.jalretia.chats.data.models.requests.RoomCreateOneToOne
import com.jalretia.chats.data.models.requests.RoomMemberAdd
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import com.jalretia.chats.data.models.requests.RoomUpdate
import com.jalretia.chats.data.models.results.ClearRoomHistoryResponse
import com.jalretia.chats.data.models.results.RoomHashResponse
import com.jalretia.chats.extensions.DownloadState
import kotlinx.coroutines.flow.Flow

interface ChatsRepository {
    /**
     * Takes a list, so several members are added in one call, and the Result carries the created
     * RoomMember entries.
     */
    suspend fun addMembers(roomId: String, roomMemberAdd: List<RoomMemberAdd>): Result<List<RoomMember>>
    suspend fun createGroupRoom(room: RoomCreateGroup): Result<Room>
    suspend fun createOneToOneRoom(room: RoomCreateOneToOne): Result<Room>
    suspend fun deleteRoom(roomId: String): Result<Unit>
    suspend fun deleteRoomImage(roomId: String): Result<Unit>
    suspend fun fetchIncompleteUsers()
    suspend fun fetchRoom(id: String)
    suspend fun fetchRooms()
    suspend fun fetchUser(id: String): Result<User>
    suspend fun fetchUsers(ids: List<String>)
    /**
     * One function covers both muting and unmuting; the muted argument chooses which one.
     */
    suspend fun muteUnmuteRoom(id: String, muted: Boolean): Result<Boolean>
    suspend fun removeMember(roomId: String, userId: String): Result<Unit>
    suspend fun resetRoomHash(id: String): Result<RoomHashResponse>
    suspend fun clearRoomHistory(roomId: String): Result<ClearRoomHistoryResponse>
    /**
     * Grants or revokes ownership for one user through the owner flag. setOwners handles a list of
     * RoomMemberCreation and returns only Unit.
     */
    suspend fun setOwner(roomId: String, userId: String, owner: Boolean): Result<Boolean>
    suspend fun setOwners(roomId: String, members: List<RoomMemberCreation>): Result<Unit>
    /**
     * Progress is reported as a Flow of DownloadState rather than a single Result.
     */
    suspend fun downloadAttachment(
        attachmentId: String,
        destinationPath: String
    ): Flow<DownloadState>

    /**
     * Room and user images both take an ImageUpdate payload. Images are removed through
     * deleteRoomImage and deleteUserImage.
     */
    suspend fun uploadRoomImage(id: String, imageUpdate: ImageUpdate): Result<Unit>
    suspend fun uploadUserImage(id: String, imageUpdate: ImageUpdate): Result<Unit>

    /**
     * Unlike the upload calls, this returns the updated Room.
     */
    suspend fun updateRoom(
        id: String,
        roomUpdate: RoomUpdate,
    ): Result<Room>

    /**
     * Several messages can be forwarded to one room in a single call.
     */
    suspend fun forwardMessage(roomId: String, forwardMessages: List<ForwardMessage>): Result<Unit>
    suspend fun deleteAttachment(attachmentId: String): Result<Unit>
    suspend fun deleteUserImage(userId: String): Result<Unit>

}
