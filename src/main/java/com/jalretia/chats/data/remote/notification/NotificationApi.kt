/*
 * Retrofit endpoints that register a push token with a PUT of its body and delete a token by id
 * with a DELETE, returning raw Responses for callers to check.
 */
package com.jalretia.chats.data.remote.notification

import com.jalretia.chats.data.models.requests.FirebaseToken
import com.jalretia.chats.data.models.results.FirebaseTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationApi {
  @PUT("/services/mobile/tokens")
  suspend fun setFirebaseToken(
    @Body newFirebaseToken: FirebaseToken,
  ): Response<FirebaseTokenResponse>

  @DELETE("/services/mobile/tokens/{id}")
  suspend fun deleteFirebaseToken(
    @Path(
      value = "id",
      encoded = true,
    )
    id: String,
  ): Response<Unit>
}
