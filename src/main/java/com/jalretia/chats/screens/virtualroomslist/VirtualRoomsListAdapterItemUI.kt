/*
 * Row data for a regular room; the adapter hides its red dot and wires the info click.
 */
package com.jalretia.chats.screens.virtualroomslist

data class VirtualRoomsListAdapterItemUI(
    val roomId: String,
    val name: String,
    val callRedDotVisible: Boolean = false,
    val infoIconVisible: Boolean = true
) : VirtualRoomsListAdapterItem()
