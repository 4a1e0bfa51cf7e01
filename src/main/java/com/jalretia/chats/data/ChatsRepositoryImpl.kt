/*
 * Keeps a local cache of rooms, users and attachments in step with the remote chat API. Most
 * operations call the remote data source first and write to the local DAOs only when the call
 * succeeds, then hand back the remote Result as it came. Room fetches drop failures silently, so
 * the caller sees only the refreshed local data. Attachment downloads stream the remote file to
 * disk, record progress and final status in the attachment table, and pass every state on to the
 * collector. The stored current-user id decides whether removing a member deletes the whole room
 * locally.
 */
package com.jalretia.chats.data

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.AttachmentDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.database.Attachment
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
import com.jalretia.chats.data.remote.chats.ChatsRemoteDataSource
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.extensions.DownloadState
import com.jalretia.chats.extensions.saveFile
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Holds no state of its own beyond the injected DAOs and remote source, so every method reads or
 * writes through them directly.
 */
class ChatsRepositoryImpl @Inject constructor(
  private val roomDao: RoomDao,
  private val userDao: UserDao,
  internal val attachmentDao: AttachmentDao,
  private val preferencesDao: PreferencesDao,
  private val remoteDataSource: ChatsRemoteDataSource
) : ChatsRepository {

  /**
   * A failed request leaves the local rooms untouched, and the caller has no way to tell that it
   * failed.
   */
  override suspend fun fetchRooms() {
    when (val result = remoteDataSource.fetchRooms()) {
      is Result.Failure -> {}
      is Result.Success -> {
        roomDao.createOrUpdate(result.data)
      }
    }
  }

  override suspend fun fetchRoom(id: String) {
    when (val result = remoteDataSource.fetchRoom(id)) {
      is Result.Failure -> {}
      is Result.Success -> {
        roomDao.createOrUpdate(result.data)
      }
    }
  }

  /**
   * Unlike the room fetches, this returns the Result, so a caller can react to a failure; on
   * success the user is cached before returning.
   */
  override suspend fun fetchUser(id: String): Result<User> {
    return when (val result = remoteDataSource.fetchUser(id)) {
      is Result.Failure -> {
        result
      }

      is Result.Success -> {
        userDao.createOrUpdate(result.data)
        result
      }
    }
  }

  override suspend fun fetchUsers(ids: List<String>) {
    // Requests users in batches of ten, so 23 ids become requests of 10, 10 and 3. A failed batch
    // is skipped and the later batches still run; an empty list sends no request.
    ids.chunked(10).forEach { chunkedUserIds ->
      when (val result = remoteDataSource.fetchUsers(chunkedUserIds)) {
        is Result.Failure -> {}
        is Result.Success -> {
          userDao.createOrUpdate(result.data)
        }
      }
    }
  }

  /**
   * Users whose batch failed stay incomplete in the local table, so a later call to this method
   * picks them up again.
   */
  override suspend fun fetchIncompleteUsers() {
    val incompleteUserIds = userDao
      .getIncomplete()
      .map { it.id }

    fetchUsers(incompleteUserIds)
  }

  override suspend fun updateRoom(
    id: String,
    roomUpdate: RoomUpdate
  ): Result<Room> {
    return when (val result = remoteDataSource.updateRoom(id, roomUpdate)) {
      is Result.Failure -> result
      is Result.Success -> {
        roomDao.createOrUpdate(result.data)
        result
      }
    }
  }

  override suspend fun resetRoomHash(id: String): Result<RoomHashResponse> {
    return when (val result = remoteDataSource.resetRoomHash(id)) {
      is Result.Failure -> result
      is Result.Success -> {
        // Only the hash column is changed, keyed by the id passed in rather than anything in the
        // response.
        roomDao.updateHash(id, result.data.hash)
        result
      }
    }
  }

  override suspend fun muteUnmuteRoom(
    id: String,
    muted: Boolean
  ): Result<Boolean> {
    return when (val result = remoteDataSource.muteUnmuteRoom(id, muted)) {
      is Result.Failure -> result
      is Result.Success -> {
        // Stores the muted flag the server returned, not the one that was requested.
        roomDao.updateMuted(id, result.data)
        result
      }
    }
  }

  override suspend fun createOneToOneRoom(room: RoomCreateOneToOne): Result<Room> {
    return when (val result = remoteDataSource.createOneToOneRoom(room)) {
      is Result.Failure -> result
      is Result.Success -> {
        roomDao.createOrUpdate(result.data)
        result
      }
    }
  }

  override suspend fun createGroupRoom(room: RoomCreateGroup): Result<Room> {
    return when (val result = remoteDataSource.createGroupRoom(room)) {
      is Result.Failure -> {
        // Only the group-creation failure is logged; the other failures pass back without logging.
        Timber.e("error create group ${result.exception}")
        result
      }

      is Result.Success -> {
        roomDao.createOrUpdate(result.data)
        result
      }
    }
  }

  override suspend fun setOwner(
    roomId: String,
    userId: String,
    owner: Boolean
  ): Result<Boolean> {
    return when (val result = remoteDataSource.setOwner(roomId, userId, owner)) {
      is Result.Failure -> result
      is Result.Success -> {
        // Writes the requested owner flag locally; the Boolean in the response is not used here.
        roomDao.updateMemberOwner(roomId, userId, owner)
        result
      }
    }
  }

  override suspend fun setOwners(
    roomId: String,
    members: List<RoomMemberCreation>
  ): Result<Unit> {
    return when (val result = remoteDataSource.setOwners(roomId, members)) {
      is Result.Failure -> result
      is Result.Success -> {
        roomDao.updateMemberOwners(roomId, members)
        result
      }
    }
  }

  override suspend fun addMembers(
    roomId: String,
    roomMemberAdd: List<RoomMemberAdd>
  ): Result<List<RoomMember>> {
    return when (val result = remoteDataSource.addMembers(roomId, roomMemberAdd)) {
      is Result.Failure -> result
      is Result.Success -> {
        // Caches the member records the server returned, which may differ from the request list.
        roomDao.addMembers(roomId, result.data)
        result
      }
    }
  }

  override suspend fun removeMember(
    roomId: String,
    userId: String
  ): Result<Unit> {
    return when (val result = remoteDataSource.removeMember(roomId, userId)) {
      is Result.Failure -> result
      is Result.Success -> {
        // If the removed user is the current user, the whole room is deleted locally, since that
        // user has left it; otherwise only that membership row is removed.
        if (userId == preferencesDao.userUUID) {
          roomDao.deleteRoom(roomId)
        } else {
          roomDao.removeMember(roomId, userId)
        }
        result
      }
    }
  }

  override suspend fun deleteRoom(roomId: String): Result<Unit> {
    return when (val result = remoteDataSource.deleteRoom(roomId)) {
      is Result.Failure -> result
      is Result.Success -> {
        roomDao.deleteRoom(roomId)
        result
      }
    }
  }

  override suspend fun uploadRoomImage(
    id: String,
    imageUpdate: ImageUpdate
  ): Result<Unit> {
    return when (val result = remoteDataSource.uploadRoomImage(id, imageUpdate)) {
      is Result.Failure -> result
      is Result.Success -> {
        // Stamps the picture date with the device's current time; no date comes back from the
        // server.
        roomDao.updatePictureDate(id, Date())
        result
      }
    }
  }

  override suspend fun uploadUserImage(
    id: String,
    imageUpdate: ImageUpdate
  ): Result<Unit> {
    return when (val result = remoteDataSource.uploadUserImage(id, imageUpdate)) {
      is Result.Failure -> result
      is Result.Success -> {
        userDao.updatePictureDate(id, Date())
        // Looks up a single room by the user's id; if one exists, its picture date is bumped as
        // well, and if none exists only the user row changes.
        roomDao.getSingleRoom(id)?.let { room ->
          roomDao.updatePictureDate(room.id, Date())
        }
        result
      }
    }
  }

  override suspend fun deleteRoomImage(roomId: String): Result<Unit> {
    return when (val result = remoteDataSource.deleteRoomImage(roomId)) {
      is Result.Failure -> result
      is Result.Success -> {
        roomDao.updatePictureDate(roomId, Date())
        result
      }
    }
  }

  override suspend fun deleteUserImage(userId: String): Result<Unit> {
    return when (val result = remoteDataSource.deleteUserImage(userId)) {
      is Result.Failure -> result
      is Result.Success -> {
        userDao.updatePictureDate(userId, Date())
        // Same room lookup as for an upload, so the room's picture date changes along with the
        // user's.
        roomDao.getSingleRoom(userId)?.let { room ->
          roomDao.updatePictureDate(room.id, Date())
        }
        result
      }
    }
  }

  override suspend fun clearRoomHistory(roomId: String): Result<ClearRoomHistoryResponse> {
    return when (val result = remoteDataSource.clearRoomHistory(roomId)) {
      is Result.Failure -> result
      is Result.Success -> {
        // Uses the server's clearedAt time as the local clear date, not the device clock.
        roomDao.updateLastClearDate(roomId, result.data.clearedAt)
        result
      }
    }
  }

  override suspend fun forwardMessage(
    roomId: String,
    forwardMessages: List<ForwardMessage>
  ): Result<Unit> {
    // Has no local effect; the remote Result is passed straight through.
    return remoteDataSource.forwardMessage(roomId, forwardMessages)
  }

  override suspend fun downloadAttachment(
    attachmentId: String,
    destinationPath: String
  ): Flow<DownloadState> {
    // The flow is cold: nothing runs until it is collected, and each collection starts again by
    // setting the status to IN_PROGRESS with progress 0.
    return flow {
      attachmentDao.updateDownloadStatus(
        id = attachmentId,
        status = Attachment.DownloadStatus.IN_PROGRESS,
        progress = 0
      )
      // Records whether an exception came from the collector rather than from the download, so the
      // outer catch can tell the two apart.
      var downstreamException: Throwable? = null
      try {
        remoteDataSource
          .downloadAttachment(attachmentId)
          .saveFile(destinationPath)
          .collect { state ->
            when (state) {
              is DownloadState.Downloading -> {
                attachmentDao.updateDownloadStatus(
                  id = attachmentId,
                  status = Attachment.DownloadStatus.IN_PROGRESS,
                  progress = state.progress
                )
              }

              is DownloadState.Failed -> {
                attachmentDao.updateDownloadStatus(
                  id = attachmentId,
                  status = Attachment.DownloadStatus.ERROR
                )
              }

              is DownloadState.Finished -> {
                // A null status clears the download marker once the file is saved.
                attachmentDao.updateDownloadStatus(
                  id = attachmentId,
                  status = null
                )
              }
            }
            // Wrapping emit marks exceptions thrown by the collector. Rethrowing sends them to the
            // outer catch, which must not emit again: emitting after a downstream failure breaks
            // the flow exception-transparency rule.
            try {
              emit(state)
            } catch (downstream: Throwable) {
              downstreamException = downstream
              throw downstream
            }
          }
      } catch (exception: Exception) {
        // The ERROR status is written for every caught exception, including a cancelled download,
        // before deciding whether to rethrow.
        attachmentDao.updateDownloadStatus(
          id = attachmentId,
          status = Attachment.DownloadStatus.ERROR
        )
        // A cancelled download, or a collector that failed on a state, gets no further state.
        if (exception is CancellationException || downstreamException != null) throw exception
        // Any other failure, from the remote stream or from writing the file, reaches the
        // collector as a final Failed state rather than as a thrown exception.
        emit(
          DownloadState.Failed(
            exception
          )
        )
      }
    }
  }

  override suspend fun deleteAttachment(attachmentId: String): Result<Unit> {
    return when (val result = remoteDataSource.deleteAttachment(attachmentId)) {
      is Result.Failure -> result
      is Result.Success -> {
        // The local attachment row is removed only after the server confirms the deletion.
        attachmentDao.delete(attachmentId)
        result
      }
    }
  }
}
