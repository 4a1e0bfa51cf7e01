/*
 * Pairs a user with a push token and adds fixed device type and app values.
 */
package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep
import com.jalretia.chats.application.ChatsApplication

@Keep
class FirebaseToken(
    val userId: String,
    val token: String
) {
    /**
     * Read once from ChatsApplication when the object is built.
     */
    val deviceId = ChatsApplication.deviceID
    val deviceType = "android"
    val app = "wsc"
}
