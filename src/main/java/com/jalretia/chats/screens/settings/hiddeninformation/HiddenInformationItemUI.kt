/*
 * Holds the five strings the hidden-information screen shows as row subtitles.
 */
package com.jalretia.chats.screens.settings.hiddeninformation

data class HiddenInformationItemUI(
  val userId: String,
  val authToken: String,
  val firebaseToken: String,
  val firebaseTokenId: String,
  val firebaseTokenStatus: String
)
