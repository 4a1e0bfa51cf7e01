/*
 * Wraps each chat-service call on chatsApi as a suspend function that returns a Result, for rooms,
 * users, members, owners, images, history, forwarding and attachments. Most methods hand the call
 * to the handleApi or handleUnitApi helper inherited from BaseRemoteDataSource. muteUnmuteRoom and
 * setOwner instead switch to Dispatchers.IO themselves and map the response to a Result.
 * downloadAttachment is the only call left unwrapped. The class keeps no state of its own beyond
 * the injected chatsApi.
 */
package com.jalretia.chats.data.remote.chats

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.data.models.database.Room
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
import com.jalretia.chats.data.remote.BaseRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.util.concurrent.CancellationException

class ChatsRemoteDataSource @Inject constructor(
  private val chatsApi: ChatsApi
) : BaseRemoteDataSource() {

  suspend fun fetchRooms(): Result<List<Room>> = handleApi {
    chatsApi.getRooms()
  }

  suspend fun fetchRoom(id: String): Result<Room> = handleApi {
    chatsApi.getRoom(id)
  }

  suspend fun fetchUser(id: String): Result<User> = handleApi {
    chatsApi.getUser(id)
  }

  suspend fun fetchUsers(ids: List<String>): Result<List<User>> = handleApi {
    chatsApi.getUsers(ids)
  }

  /**
   * Used for calls whose response body is the value the caller needs; the Result type follows the
   * return type of the matching chatsApi call.
   */
  suspend fun createOneToOneRoom(room: RoomCreateOneToOne): Result<Room> = handleApi {
    chatsApi.createOneToOneRoom(room)
  }

  suspend fun createGroupRoom(room: RoomCreateGroup): Result<Room> = handleApi {
    chatsApi.createGroupRoom(room)
  }

  suspend fun updateRoom(id: String, roomUpdate: RoomUpdate): Result<Room> = handleApi {
    chatsApi.updateRoom(id, roomUpdate)
  }

  suspend fun resetRoomHash(id: String): Result<RoomHashResponse> = handleApi {
    chatsApi.resetRoomHash(id)
  }

  /**
   * Picks the mute or unmute endpoint from the flag. On success it returns the flag it was given,
   * for example true after muteRoom succeeds, not anything read from the server.
   */
  suspend fun muteUnmuteRoom(id: String, muted: Boolean): Result<Boolean> = withContext(
    Dispatchers.IO
  ) {
    try {
      val response = if (muted) {
        chatsApi.muteRoom(id)
      } else {
        chatsApi.unmuteRoom(id)
      }
      if (response.isSuccessful) {
        Result.Success(muted)
      } else {
        // A non-success status becomes a Failure without any detail, so callers cannot tell why
        // the call failed.
        Result.Failure()
      }
    } catch (e: Throwable) {
      // Cancellation is rethrown so the calling coroutine still stops when cancelled. Any other
      // throwable, such as a network error, becomes a Failure.
      if (e is CancellationException) throw e
      Result.Failure()
    }
  }

  /**
   * No return type is declared here, so it is inferred from handleApi and the addMembers call.
   */
  suspend fun addMembers(roomId: String, membersToAdd: List<RoomMemberAdd>) = handleApi {
    chatsApi.addMembers(roomId, membersToAdd)
  }

  /**
   * handleUnitApi is used for calls where only the outcome matters, not a response body.
   */
  suspend fun removeMember(roomId: String, userId: String) = handleUnitApi {
    chatsApi.removeMember(roomId, userId)
  }

  /**
   * Same pattern as muteUnmuteRoom: the flag chooses addOwner or removeOwner, and it is echoed
   * back as the success value.
   */
  suspend fun setOwner(roomId: String, userId: String, owner: Boolean): Result<Boolean> {
    return withContext(Dispatchers.IO) {
      try {
        val response = if (owner) {
          chatsApi.addOwner(roomId, userId)
        } else {
          chatsApi.removeOwner(roomId, userId)
        }
        if (response.isSuccessful) {
          Result.Success(owner)
        } else {
          Result.Failure()
        }
      } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Result.Failure()
      }
    }
  }

  suspend fun setOwners(roomId: String, members: List<RoomMemberCreation>) = handleUnitApi {
    chatsApi.setOwners(roomId, members)
  }

  suspend fun deleteRoom(roomId: String) = handleUnitApi {
    chatsApi.deleteRoom(roomId)
  }

  suspend fun uploadRoomImage(id: String, imageUpdate: ImageUpdate) = handleUnitApi {
    // The raw image bytes become a request body with no media type passed, and the headers come
    // from imageUpdate.getHeaderMap().
    chatsApi.uploadRoomImage(id, imageUpdate.getHeaderMap(), imageUpdate.byteArray.toRequestBody())
  }

  suspend fun uploadUserImage(id: String, imageUpdate: ImageUpdate) = handleUnitApi {
    chatsApi.uploadUserImage(id, imageUpdate.getHeaderMap(), imageUpdate.byteArray.toRequestBody())
  }

  suspend fun deleteRoomImage(roomId: String) = handleUnitApi {
    chatsApi.deleteRoomImage(roomId)
  }

  suspend fun deleteUserImage(userId: String) = handleUnitApi {
    chatsApi.deleteUserImage(userId)
  }

  suspend fun clearRoomHistory(roomId: String): Result<ClearRoomHistoryResponse> = handleApi {
    chatsApi.clearRoomHistory(roomId)
  }

  suspend fun forwardMessage(roomId: String, forwardMessages: List<ForwardMessage>) = handleUnitApi {
    chatsApi.forwardMessage(roomId, forwardMessages)
  }

  /**
   * The call is not wrapped in a Result, so any error reaches the caller as an exception. The
   * caller must also close the returned body.
   */
  suspend fun downloadAttachment(attachmentId: String): ResponseBody =
    chatsApi.downloadAttachment(attachmentId)

  suspend fun getAttachment(attachmentId: String): Result<Attachment> = handleApi {
    chatsApi.getAttachment(attachmentId)
  }

  suspend fun deleteAttachment(attachmentId: String) = handleUnitApi {
    chatsApi.deleteAttachment(attachmentId)
  }
}
