/*
 * Classifies a message fastening by its wrapped payloads as a delete, edit or reaction, or null
 * when none of them match.
 */
package com.jalretia.chats.extensions

import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.services.xmpp.extensions.MessageEditExtension
import com.jalretia.chats.data.services.xmpp.extensions.ReactionMongooseExtension
import com.jalretia.chats.data.services.xmpp.extensions.RetractMongooseExtension

import org.jivesoftware.smackx.message_fastening.element.FasteningElement

fun FasteningElement.getType(): RoomMessage.Type? {
  // The checks run in this order, so a fastening carrying several known payloads counts as a
  // delete before an edit, and an edit before a reaction.
  return if (this.wrappedPayloads.any { it.qName == RetractMongooseExtension.QNAME }) {
    RoomMessage.Type.DELETE
  } else if (this.wrappedPayloads.any { it.qName == MessageEditExtension.QNAME }) {
    RoomMessage.Type.EDIT
  } else if (this.wrappedPayloads.any { it.qName == ReactionMongooseExtension.QNAME }) {
    RoomMessage.Type.REACTION
  } else {
    null
  }
}
