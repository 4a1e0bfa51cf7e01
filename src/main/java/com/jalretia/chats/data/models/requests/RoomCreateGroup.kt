/*
 * Group-room creation body with a name, optional description and members.
 */
package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep
import com.jalretia.chats.data.models.database.Room

@Keep
class RoomCreateGroup(
    var name: String,
    var description: String?,
    var members: List<RoomMemberCreation>
) {
    /**
     * Private and fixed to the GROUP value, so callers never choose the room type.
     */
    private val type = Room.Type.GROUP.value
}
