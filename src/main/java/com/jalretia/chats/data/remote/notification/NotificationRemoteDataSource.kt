/*
 * Wraps the notification endpoints so callers receive a Result instead of a Retrofit Response,
 * with the conversion done by handleApi from BaseRemoteDataSource.
 */
package com.jalretia.chats.data.remote.notification

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.models.requests.FirebaseToken
import com.jalretia.chats.data.models.results.FirebaseTokenResponse
import com.jalretia.chats.data.remote.BaseRemoteDataSource
import javax.inject.Inject

class NotificationRemoteDataSource @Inject constructor(
  private val notificationApi: NotificationApi,
) : BaseRemoteDataSource() {
  suspend fun setFirebaseToken(firebaseToken: FirebaseToken): Result<FirebaseTokenResponse> {
    return handleApi { notificationApi.setFirebaseToken(firebaseToken) }
  }

  /**
   * The return type is inferred from handleApi over a Response<Unit>, and the token id is passed
   * straight through.
   */
  suspend fun deleteFirebaseToken(firebaseTokenId: String) = handleApi {
    notificationApi.deleteFirebaseToken(firebaseTokenId)
  }
}
