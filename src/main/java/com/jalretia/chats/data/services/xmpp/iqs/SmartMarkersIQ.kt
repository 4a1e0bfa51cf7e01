/*
 * Builds the smart markers query for one peer and parses the server's answer into SmartMarker
 * entries. One class serves both directions: a request carries only the peer, and a parsed reply
 * also carries the markers.
 */
package com.jalretia.chats.data.services.xmpp.iqs

import com.jalretia.chats.data.services.xmpp.models.SmartMarker
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smackx.chat_markers.ChatMarkersState
import org.jxmpp.util.XmppDateTime

/**
 * Asks for the latest chat markers of a room's members (peer is the room JID); the answer carries
 * them as [markers].
 */
class SmartMarkersIQ(
  private val peer: String,
  val markers: Array<SmartMarker> = emptyArray()
) : IQ(ELEMENT, NAMESPACE) {

  /**
   * The local part of the peer, so abc@def gives abc. A peer without @ is returned whole.
   */
  val roomId: String
    get() = peer.substringBefore("@")

  override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder =
    xml.apply {
      attribute("peer", peer)
      setEmptyElement()
    }

  class Provider : IQProvider<SmartMarkersIQ>() {
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): SmartMarkersIQ {
      // A missing peer becomes an empty string, so roomId is empty too.
      val peer = parser.getAttributeValue("", "peer") ?: ""
      val markers = ArrayList<SmartMarker>()
      while (true) {
        when (parser.next()) {
          // Each marker child needs id, from, type and timestamp. A missing from throws, and type
          // must match a ChatMarkersState name exactly, because valueOf is case sensitive and
          // throws on any other value.
          XmlPullParser.Event.START_ELEMENT -> if (parser.name == "marker") {
            markers.add(
              SmartMarker(
                parser.getAttributeValue("", "id"),
                parser.getAttributeValue("", "from").substringBefore("@"),
                ChatMarkersState.valueOf(parser.getAttributeValue("", "type")),
                XmppDateTime.parseXEP0082Date(parser.getAttributeValue("", "timestamp"))
              )
            )
          }
          // Stops only at the query's own end tag; end tags at deeper depths are skipped.
          XmlPullParser.Event.END_ELEMENT -> if (parser.depth == initialDepth) break
          else -> {}
        }
      }
      return SmartMarkersIQ(peer, markers.toTypedArray())
    }
  }

  companion object {
    const val ELEMENT = QUERY_ELEMENT
    const val NAMESPACE = "esl:xmpp:smart-markers:0"
  }
}
