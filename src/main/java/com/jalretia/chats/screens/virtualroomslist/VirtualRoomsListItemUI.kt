/*
 * Mutable flags for rooms-list item visibility and connection state, all defaulting to false.
 */
package com.jalretia.chats.screens.virtualroomslist

data class VirtualRoomsListItemUI(
  var networkConnectionState: Boolean = false,
  var placeholderVisible: Boolean = false,
  var activeRoomsIsVisible: Boolean = false,
  var ongoingMeetingBannerVisible: Boolean = false
)
