package com.jalretia.chats.data.services.xmpp.extensions

import javax.xml.namespace.QName
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Payload wrapped in a fastening to mark the message as a reaction to the fastened one; the
 * reaction travels as the message body.
 */
class ReactionMongooseExtension : ExtensionElement {
  override fun getElementName(): String = ELEMENT
  override fun getNamespace(): String = NAMESPACE
  override fun toXML(xmlEnvironment: XmlEnvironment?): XmlStringBuilder =
    XmlStringBuilder(this).closeEmptyElement()

  companion object {
    const val ELEMENT = "reaction"
    const val NAMESPACE = "urn:esl:message-reaction:0"
    @JvmField val QNAME = QName(NAMESPACE, ELEMENT)
  }
}
