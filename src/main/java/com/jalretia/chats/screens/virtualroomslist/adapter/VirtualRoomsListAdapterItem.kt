/*
 * Sealed base for list rows: the enum id is used as the RecyclerView view type, and both
 * visibility flags default to hidden.
 */
package com.jalretia.chats.screens.virtualroomslist.adapter

sealed class VirtualRoomsListAdapterItem(
  open val roomId: String,
  open val name: String,
  open val callRedDotVisible: Boolean = false,
  open val infoIconVisible: Boolean = false,
  val virtualRoomUIType: VirtualRoomUIType
) {
  enum class VirtualRoomUIType(val id: Int) {
    ROOM_TYPE(0),
    ACTIVE_ROOM_TYPE(1)
  }
}
