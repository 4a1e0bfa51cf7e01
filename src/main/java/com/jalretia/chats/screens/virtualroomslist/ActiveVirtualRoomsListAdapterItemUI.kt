/*
 * Row data for an active room; the adapter animates its red dot and hides its info icon.
 */
package com.jalretia.chats.screens.virtualroomslist

data class ActiveVirtualRoomsListAdapterItemUI(
    val roomId: String,
    val name: String,
    val callRedDotVisible: Boolean = true,
    val infoIconVisible: Boolean = false
) : VirtualRoomsListAdapterItem()
