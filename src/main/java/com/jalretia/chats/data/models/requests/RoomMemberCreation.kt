/*
 * One member entry for room creation; owner stays mutable after construction.
 */
package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep

@Keep
class RoomMemberCreation(
    val userId: String,
    var owner: Boolean
)
