package com.jalretia.chats.screens.room

import com.jalretia.chats.components.chatsavatar.AvatarView

/**
 * View state of the room screen's bar: the room's avatar and subtitle, and what the meeting
 * button shows.
 */
data class RoomScreenUI(
  val roomAvatar: AvatarView.ItemUI? = null,
  val subtitle: String? = null,
  val canVideoCall: Boolean,
  val isMeetingActive: Boolean,
  val isOngoingCall: Boolean
) {
  val meetingButtonVisible get() = canVideoCall

  /**
   * The pulsing dot on the meeting button: the room's meeting has started and can be joined.
   */
  val meetingOngoingViewVisible get() = isMeetingActive

  /**
   * The banner of the call this user is in.
   */
  val meetingOngoingBannerVisible get() = isOngoingCall
}
