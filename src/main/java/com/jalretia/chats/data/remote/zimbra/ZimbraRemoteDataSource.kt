/*
 * Implements ZimbraDataSource by calling ZimbraApi on the IO dispatcher, with the stored email
 * placed in every request. getInfo copies the server's feature flags and limits into
 * PreferencesDao, using defaults for missing fields and writing those same defaults when the reply
 * is unsuccessful or has no body. fetchGals only returns the matches. Both methods turn HTTP
 * failures and exceptions into Result.Failure, but rethrow cancellation.
 */
package com.jalretia.chats.data.remote.zimbra

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.requests.ZimbraAutoCompleteGal
import com.jalretia.chats.data.models.requests.ZimbraBase
import com.jalretia.chats.data.models.requests.ZimbraGetInfo
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.data.models.results.GetInfoResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZimbraRemoteDataSource @Inject constructor(
  private val preferencesDao: PreferencesDao,
  private val zimbraApi: ZimbraApi,
) : ZimbraDataSource {
  /**
   * A thrown exception skips both branches, so preferences keep whatever values they held before
   * the call.
   */
  override suspend fun getInfo(): Result<GetInfoResponse> {
    return withContext(Dispatchers.IO) {
      try {
        val response = zimbraApi.getInfo(ZimbraBase(preferencesDao.email, ZimbraGetInfo()))
        // A success status with a null body is treated like an error status and goes to the
        // defaults branch.
        if (response.isSuccessful && response.body() != null) {
          val getInfoResponse = response.body()!!
          // Each null field maps to a default: a missing carbonioWscMaxGroupMembers stores 32,
          // while a server value of 50 stores 50. These defaults must stay in step with the else
          // branch.
          preferencesDao.canSeeMessageReads = getInfoResponse.carbonioWscShowMessageReads ?: true
          preferencesDao.canSeeUsersPresence = getInfoResponse.carbonioWscShowUsersPresence ?: true
          preferencesDao.canUseVirtualBackground =
            getInfoResponse.carbonioWscVirtualBackgroundEnabled ?: false
          preferencesDao.canVideoCall = getInfoResponse.carbonioWscVideoCallEnabled ?: false
          preferencesDao.canVideoCallRecord = getInfoResponse.carbonioWscRecordingEnabled ?: false
          preferencesDao.createGroupChat = getInfoResponse.carbonioWscGroupChatCreation ?: true
          preferencesDao.createPrivateChat = getInfoResponse.carbonioWscPrivateChatCreation ?: true
          preferencesDao.canAttachmentUpload =
            getInfoResponse.carbonioWscAttachmentUpload ?: true
          preferencesDao.deleteMessageTimeLimitInMinutes =
            getInfoResponse.carbonioWscMessageDeleteTimeLimit ?: 10
          preferencesDao.editMessageTimeLimitInMinutes =
            getInfoResponse.carbonioWscMessageEditTimeLimit ?: 10
          preferencesDao.maxGroupMembers = getInfoResponse.carbonioWscMaxGroupMembers ?: 32
          preferencesDao.maxRoomImageSizeInKb = getInfoResponse.carbonioWscMaxRoomPictureSize ?: 2048
          preferencesDao.maxAttachmentSizeInKb =
            getInfoResponse.carbonioWscMaxAttachmentSize ?: 25600
          preferencesDao.virtualBackgroundPath =
            getInfoResponse.carbonioWscVirtualBackgroundPath ?: ""
          Result.Success(getInfoResponse)
        } else {
          // Writes the same defaults used for missing fields, so a failed reply leaves a known
          // baseline instead of earlier server settings.
          preferencesDao.canSeeMessageReads = true
          preferencesDao.canSeeUsersPresence = true
          preferencesDao.canUseVirtualBackground = false
          preferencesDao.canVideoCall = false
          preferencesDao.canVideoCallRecord = false
          preferencesDao.createGroupChat = true
          preferencesDao.createPrivateChat = true
          preferencesDao.canAttachmentUpload = true
          preferencesDao.deleteMessageTimeLimitInMinutes = 10
          preferencesDao.editMessageTimeLimitInMinutes = 10
          preferencesDao.maxGroupMembers = 32
          preferencesDao.maxRoomImageSizeInKb = 2048
          preferencesDao.maxAttachmentSizeInKb = 25600
          preferencesDao.virtualBackgroundPath = ""
          Result.Failure()
        }
      } catch (t: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of reporting a failure; any
        // other Throwable, including network errors, becomes Result.Failure.
        if (t is CancellationException) throw t else Result.Failure()
      }
    }
  }

  override suspend fun fetchGals(query: String): Result<List<GalUser>> {
    return withContext(Dispatchers.IO) {
      try {
        // The query is sent unchanged, so an empty string reaches the server as is.
        val response =
          zimbraApi.fetchGals(ZimbraBase(preferencesDao.email, ZimbraAutoCompleteGal(query)))
        // A null body yields Failure, but a non-null empty list is still Success.
        if (response.isSuccessful && response.body() != null) {
          val autoCompleteGalResponse = response.body()!!
          Result.Success(autoCompleteGalResponse)
        } else {
          Result.Failure()
        }
      } catch (t: Throwable) {
        if (t is CancellationException) throw t else Result.Failure()
      }
    }
  }
}
