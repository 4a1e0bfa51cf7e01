/*
 * Represents the fin element that ends an inbox query. Its Provider skips whatever the element
 * contains and returns an empty IQ, and serializing writes an empty fin element.
 */
package com.jalretia.chats.data.services.xmpp.iqs

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.util.ParserUtils
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * The server's answer to an [InboxIQ], sent after all the inbox results.
 */
class InboxFinIQ : IQ(ELEMENT, InboxIQ.NAMESPACE) {

  override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder =
    xml.apply { setEmptyElement() }

  class Provider : IQProvider<InboxFinIQ>() {
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): InboxFinIQ {
      // Moves the parser to the fin end tag so that parsing resumes after it; any child content is
      // dropped.
      ParserUtils.forwardToEndTagOfDepth(parser, initialDepth)
      return InboxFinIQ()
    }
  }

  companion object {
    const val ELEMENT = "fin"
  }
}
