package com.jalretia.chats.data.services.xmpp.extensions

import javax.xml.namespace.QName
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Payload wrapped in a fastening to mark the message as an edit of the fastened one; the new text
 * travels as the message body.
 */
class MessageEditExtension : ExtensionElement {
  override fun getElementName(): String = ELEMENT
  override fun getNamespace(): String = NAMESPACE
  override fun toXML(xmlEnvironment: XmlEnvironment?): XmlStringBuilder =
    XmlStringBuilder(this).closeEmptyElement()

  companion object {
    const val ELEMENT = "edit"
    const val NAMESPACE = "urn:xmpp:message-correct:0"
    @JvmField val QNAME = QName(NAMESPACE, ELEMENT)
  }
}
