/*
 * Parses a forwarded element into a MessageForwardExtension. It adds the optional count attribute
 * to the stanza and delay information that the library's forwarded parser reads.
 */
package com.jalretia.chats.data.services.xmpp.extensions

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smackx.forward.provider.ForwardedProvider

/**
 * Reads a <forwarded/> element of a message as a [MessageForwardExtension], keeping its count.
 */
class ExtensionForwardProvider : ExtensionElementProvider<MessageForwardExtension>() {
  override fun parse(
    parser: XmlPullParser,
    initialDepth: Int,
    xmlEnvironment: XmlEnvironment?
  ): MessageForwardExtension {
    // Read before the children are parsed, while the parser still sits on the forwarded start tag.
    // A missing or non-numeric count becomes null.
    val count = parser.getAttributeValue("", "count")?.toIntOrNull()
    val forwarded = ForwardedProvider.parseForwardedMessage(parser, initialDepth, xmlEnvironment)
    return MessageForwardExtension(forwarded.forwardedStanza, forwarded.delayInformation, count)
  }
}
