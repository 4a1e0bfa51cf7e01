/*
 * Pairs a user id and stream type with an enabled flag for that media.
 */
package com.jalretia.chats.domain.models.call

data class SubscriptionMedia(
  val userId: String,
  val type: MediaStreamType,
  val enabled: Boolean
)
