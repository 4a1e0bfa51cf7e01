/*
 * Extends the library's forwarded element with an optional forward count, which is written as a
 * count attribute when the element is serialized. ExtensionForwardProvider reads it back.
 */
package com.jalretia.chats.data.services.xmpp.extensions

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.delay.packet.DelayInformation
import org.jivesoftware.smackx.forward.packet.Forwarded

/**
 * A forwarded message carried inside a message (the REST forward call), with how many times it
 * has been forwarded.
 */
class MessageForwardExtension(
  forwardedMessage: Message,
  delayInformation: DelayInformation?,
  val count: Int?
) : Forwarded<Message>(forwardedMessage, delayInformation) {

  /**
   * Writes count only when it is non-null, then the optional delay element, then the forwarded
   * stanza.
   */
  override fun toXML(xmlEnvironment: XmlEnvironment?): XmlStringBuilder =
    XmlStringBuilder(this, xmlEnvironment)
      .optIntAttribute("count", count)
      .rightAngleBracket()
      .optElement(delayInformation)
      .append(forwardedStanza)
      .closeElement(this)

  companion object {
    // Returns null when the message has no forwarded extension, or when that extension was parsed
    // as a plain Forwarded.
    fun from(message: Message): MessageForwardExtension? =
      message.getExtension(QNAME) as? MessageForwardExtension
  }
}
