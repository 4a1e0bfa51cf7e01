/*
 * One-to-one room creation body whose private type is fixed to Room.Type.ONE_TO_ONE's value.
 */
package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep
import com.jalretia.chats.data.models.database.Room

@Keep
class RoomCreateOneToOne(
    var members: List<RoomMemberCreation>
) {
    private val type = Room.Type.ONE_TO_ONE.value
}
