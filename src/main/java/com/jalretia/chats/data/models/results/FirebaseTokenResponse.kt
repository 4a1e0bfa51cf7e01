/*
 * Result for a device's push token; Gson fills tokenId from the JSON field id.
 */
package com.jalretia.chats.data.models.results

import com.google.gson.annotations.SerializedName

class FirebaseTokenResponse(
  val userId: String,
  val deviceId: String,
  val deviceType: String,
  val token: String,
  @SerializedName("id") var tokenId: String,
)
