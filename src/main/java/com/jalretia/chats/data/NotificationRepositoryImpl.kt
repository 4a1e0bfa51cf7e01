/*
 * Registers and removes this device's push token with the notification backend, and keeps the
 * result in local preferences. setFirebaseToken sends the token with the stored user UUID. On
 * success it saves the token, the server-assigned token id and a sent flag; on failure it resets
 * all three. deleteFirebaseToken needs the stored id and clears the same fields only after the
 * server confirms the deletion.
 */
package com.jalretia.chats.data

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.requests.FirebaseToken
import com.jalretia.chats.data.models.results.FirebaseTokenResponse
import com.jalretia.chats.data.remote.notification.NotificationRemoteDataSource
import com.jalretia.chats.domain.repositories.NotificationRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * Implementation of the [NotificationRepository] interface.
 * Provides methods to handles notification-related operations.
 *
 * @property preferencesDao Access to local connection preferences.
 * @property notificationRemoteDataSource Access to the remote notification services.
 */
class NotificationRepositoryImpl @Inject constructor(
    private val preferencesDao: PreferencesDao,
    private val notificationRemoteDataSource: NotificationRemoteDataSource
) : NotificationRepository {


  //region Firebase
  override suspend fun setFirebaseToken(firebaseToken: String) {
    val payload = FirebaseToken(
      userId =  preferencesDao.userUUID,
      token = firebaseToken
    )
    when (val result = notificationRemoteDataSource.setFirebaseToken(payload)) {
      is Result.Success -> {
        preferencesDao.firebaseToken = firebaseToken
        preferencesDao.firebaseTokenId = result.data.tokenId
        preferencesDao.firebaseTokenSentToServer = true
      }

      is Result.Failure -> {
        clearFirebaseTokenData()
      }
    }
  }

  override suspend fun deleteFirebaseToken() {
    // A null id means no registration is stored, so the method returns without making a remote
    // call.
    val tokenId = preferencesDao.firebaseTokenId ?: return
    when (val result = notificationRemoteDataSource.deleteFirebaseToken(tokenId)) {
      is Result.Success -> {
        clearFirebaseTokenData()
      }

      is Result.Failure -> {
        // On failure the stored token, id and flag are kept, so a later call can try again with
        // the same id.
        Timber.e("deleteFirebaseToken failure ${result.exception}")
      }
    }
  }

  private fun clearFirebaseTokenData() {
    preferencesDao.firebaseToken = ""
    preferencesDao.firebaseTokenId = ""
    preferencesDao.firebaseTokenSentToServer = false
  }
  //endregion
}
