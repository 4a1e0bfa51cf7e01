/*
 * Member-add payload; all three fields are private and set only at construction.
 */
package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep

@Keep
class RoomMemberAdd(
    private val userId: String,
    private val owner: Boolean,
    private val historyCleared: Boolean
)
