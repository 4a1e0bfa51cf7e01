/*
 * Plain room row: only id and name vary; the info icon is fixed on and the red dot stays off.
 */
package com.jalretia.chats.screens.virtualroomslist.adapter

data class VirtualRoomsListAdapterItemUI(
  override val roomId: String,
  override val name: String,
) : VirtualRoomsListAdapterItem(
  roomId = roomId,
  name = name,
  infoIconVisible = true,
  virtualRoomUIType = VirtualRoomUIType.ROOM_TYPE
)
