/*
 * Models one inbox result element. It serializes the result with its query id, unread count and
 * forwarded latest message, and the nested Provider parses it back. from casts the message's
 * result extension, so it relies on this Provider being registered for this element name and
 * namespace.
 */
package com.jalretia.chats.data.services.xmpp.extensions

import javax.xml.namespace.QName
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smackx.forward.packet.Forwarded
import org.jivesoftware.smackx.forward.provider.ForwardedProvider

/**
 * One conversation of the inbox: its latest message and how many messages are unread.
 */
class InboxResultExtension(
  val queryId: String?,
  val unreadCount: Int,
  val forwarded: Forwarded<Message>
) : ExtensionElement {
  override fun getElementName(): String = ELEMENT
  override fun getNamespace(): String = NAMESPACE
  override fun toXML(xmlEnvironment: XmlEnvironment?): XmlStringBuilder =
    XmlStringBuilder(this, xmlEnvironment)
      .optAttribute("queryid", queryId)
      .attribute("unread", unreadCount)
      .rightAngleBracket()
      .append(forwarded)
      .closeElement(this)

  class Provider : ExtensionElementProvider<InboxResultExtension>() {
    override fun parse(
      parser: XmlPullParser,
      initialDepth: Int,
      xmlEnvironment: XmlEnvironment?
    ): InboxResultExtension {
      val queryId = parser.getAttributeValue("", "queryid")
      // A missing or non-numeric unread attribute counts as 0, so unread="abc" gives 0.
      val unreadCount = parser.getAttributeValue("", "unread")?.toIntOrNull() ?: 0
      var forwarded: Forwarded<Message>? = null
      // Walks the children until the end tag at the starting depth and keeps the last forwarded
      // child it sees.
      while (true) {
        when (parser.next()) {
          XmlPullParser.Event.START_ELEMENT -> if (parser.name == Forwarded.ELEMENT) {
            forwarded = ForwardedProvider.parseForwardedMessage(parser, xmlEnvironment)
          }
          XmlPullParser.Event.END_ELEMENT -> if (parser.depth == initialDepth) break
          else -> {}
        }
      }
      // A result without a forwarded child throws a NullPointerException here.
      return InboxResultExtension(queryId, unreadCount, forwarded!!)
    }
  }

  companion object {
    const val ELEMENT = "result"
    const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"
    @JvmField val QNAME = QName(NAMESPACE, ELEMENT)

    /**
     * Throws ClassCastException when the message has no result extension, because the null is cast
     * with a plain cast.
     */
    fun from(message: Message): InboxResultExtension = message.getExtension(QNAME) as InboxResultExtension
  }
}
