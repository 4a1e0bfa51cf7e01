/*
 * Exposes rooms as flows. getRoom may return null itself or emit null, so callers must check both.
 */
package com.jalretia.chats.domain.repositories

import com.jalretia.chats.domain.models.RoomDomain
import kotlinx.coroutines.flow.Flow

interface RoomsRepository {
    fun getRoom(id: String): Flow<RoomDomain?>?
    fun getRooms(): Flow<List<RoomDomain>>
    fun getVirtualRooms(): Flow<List<RoomDomain>>
}
