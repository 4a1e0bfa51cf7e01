package com.jalretia.chats.data.services.xmpp.extensions

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Marks a message as a reply to the message with the given stanza id. Received replies are read as
 * plain elements (XMPPParser), so no provider is registered for it.
 */
class MessageRepliesExtension(private val replyId: String) : ExtensionElement {
  override fun getElementName(): String = ELEMENT
  override fun getNamespace(): String = NAMESPACE
  override fun toXML(xmlEnvironment: XmlEnvironment?): XmlStringBuilder =
    XmlStringBuilder(this).attribute("id", replyId).closeEmptyElement()

  companion object {
    const val ELEMENT = "reply"
    const val NAMESPACE = "urn:xmpp:reply:0"
  }
}
