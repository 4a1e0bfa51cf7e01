/*
 * Mutable visibility and connection flags for a rooms list item, all false by default.
 */
package com.jalretia.chats.screens.roomslist

data class RoomsListItemUI(
    var networkConnectionState: Boolean = false,
    var ongoingMeetingBannerVisible: Boolean = false,
    var createButtonVisible:Boolean = false
)
