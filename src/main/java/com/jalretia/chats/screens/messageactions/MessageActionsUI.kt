/*
 * Holds per-option visibility flags and one title string for the message actions sheet; only
 * infoIsVisible has a default, which is false.
 */
package com.jalretia.chats.screens.messageactions

data class MessageActionsUI(
  val gotoPrivateChatIsVisible: Boolean,
  val gotoPrivateChatTitle: String,
  val copyIsVisible: Boolean,
  val editIsVisible: Boolean,
  val replyIsVisible: Boolean,
  val forwardIsVisible: Boolean,
  val deleteIsVisible: Boolean,
  val infoIsVisible: Boolean = false
)
