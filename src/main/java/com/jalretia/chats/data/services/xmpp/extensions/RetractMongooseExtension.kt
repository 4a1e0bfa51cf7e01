package com.jalretia.chats.data.services.xmpp.extensions

import javax.xml.namespace.QName
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Payload wrapped in a fastening to retract (delete) the fastened message; the server turns the
 * archived original into a tombstone.
 */
class RetractMongooseExtension : ExtensionElement {
  override fun getElementName(): String = ELEMENT
  override fun getNamespace(): String = NAMESPACE
  override fun toXML(xmlEnvironment: XmlEnvironment?): XmlStringBuilder =
    XmlStringBuilder(this).closeEmptyElement()

  companion object {
    const val ELEMENT = "retract"
    const val NAMESPACE = "urn:esl:message-retract-by-stanza-id:0"
    @JvmField val QNAME = QName(NAMESPACE, ELEMENT)
  }
}
