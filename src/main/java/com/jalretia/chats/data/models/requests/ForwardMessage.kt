/*
 * Carries a forwarded message's text and its original send time, both as strings.
 */
package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep

@Keep
class ForwardMessage(
    var originalMessage: String,
    var originalMessageSentAt : String
)
