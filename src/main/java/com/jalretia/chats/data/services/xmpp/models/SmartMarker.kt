package com.jalretia.chats.data.services.xmpp.models

import java.util.Date
import org.jivesoftware.smackx.chat_markers.ChatMarkersState

/**
 * A member's chat marker: the message it points at, who sent it, whether received or displayed,
 * and that message's date.
 */
data class SmartMarker(
  val messageId: String,
  val userId: String,
  val state: ChatMarkersState,
  val date: Date
)
