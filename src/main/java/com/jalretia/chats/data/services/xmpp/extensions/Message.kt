package com.jalretia.chats.data.services.xmpp.extensions

import org.jivesoftware.smack.packet.Message

/**
 * The text a message shows: its body, or null when it has none.
 */
fun Message.getContent(): String? = body
