/*
 * Active-room row: sets its own red-dot flag, leaves the info icon hidden by default and fixes its
 * type to ACTIVE_ROOM_TYPE.
 */
package com.jalretia.chats.screens.virtualroomslist.adapter

data class ActiveVirtualRoomsListAdapterItemUI(
  override val roomId: String,
  override val name: String,
  override val callRedDotVisible: Boolean
) : VirtualRoomsListAdapterItem(
  roomId = roomId,
  name = name,
  callRedDotVisible = callRedDotVisible,
  virtualRoomUIType = VirtualRoomUIType.ACTIVE_ROOM_TYPE
)
