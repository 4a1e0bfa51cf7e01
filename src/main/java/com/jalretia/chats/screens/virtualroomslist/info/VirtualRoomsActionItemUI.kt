/*
 * One room's state for the action sheet; link and the three visibility flags are mutable in place.
 */
package com.jalretia.chats.screens.virtualroomslist.info

import com.jalretia.chats.screens.roomdetails.MembersListItemUI

data class VirtualRoomsActionItemUI(
  val title: String,
  var link: String?,
  val owners: List<MembersListItemUI>,
  var addModeratorVisible: Boolean,
  var resetLinkVisible: Boolean,
  var deleteRoomVisible: Boolean
)
