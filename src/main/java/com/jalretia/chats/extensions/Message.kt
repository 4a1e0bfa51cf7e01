/*
 * Tests a smack message for fastening, MUC Light configuration change or reply extensions,
 * matching the last two by element name and namespace.
 */
package com.jalretia.chats.extensions

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.message_fastening.element.FasteningElement

fun Message.hasFasteningExtension(): Boolean {
    return this.hasExtension(FasteningElement::class.java)
}

fun Message.hasConfigurationChangeExtension(): Boolean {
    return this.hasExtension("x", "urn:xmpp:muclight:0#configuration")
}

fun Message.hasRepliesExtension(): Boolean {
    return this.hasExtension("reply", "urn:xmpp:reply:0")
}
