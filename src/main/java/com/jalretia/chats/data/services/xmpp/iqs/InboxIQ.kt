package com.jalretia.chats.data.services.xmpp.iqs

import org.jivesoftware.smack.packet.IQ

/**
 * Asks the server for the inbox: one result message per conversation (its latest message and
 * unread count), then an [InboxFinIQ].
 */
class InboxIQ : IQ(ELEMENT, NAMESPACE) {
  init {
    type = Type.set
  }

  override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder =
    xml.apply { setEmptyElement() }

  companion object {
    const val ELEMENT = "inbox"
    const val NAMESPACE = "erlang-solutions.com:xmpp:inbox:0"
  }
}
