package com.jalretia.chats.screens.virtualroomslist

import com.jalretia.chats.domain.models.RoomDomain
import com.jalretia.chats.screens.virtualroomslist.adapter.ActiveVirtualRoomsListAdapterItemUI
import com.jalretia.chats.screens.virtualroomslist.adapter.VirtualRoomsListAdapterItemUI

/**
 * Plain room items never show the red dot; only the active mapping reads the meeting state.
 */
fun RoomDomain.toListItem(): VirtualRoomsListAdapterItemUI {
  val item = VirtualRoomsListAdapterItemUI(
    roomId = id,
    name = name
  )
  return item
}


fun RoomDomain.toActiveListItem(): ActiveVirtualRoomsListAdapterItemUI {
  val item = ActiveVirtualRoomsListAdapterItemUI(
    roomId = id,
    name = name,
    callRedDotVisible = this.meeting?.active ?: false
  )
  return item
}
