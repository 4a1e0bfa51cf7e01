package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep

/**
 * The new name and description of a room, sent together in one update.
 */
@Keep
class RoomUpdate(
    val name: String,
    val description: String
)
