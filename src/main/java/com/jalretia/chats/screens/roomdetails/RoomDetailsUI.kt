/*
 * Bundles into one immutable value the texts, avatar, member list and show or hide flags for a
 * room's details view.
 */
package com.jalretia.chats.screens.roomdetails

import com.jalretia.chats.components.chatsavatar.AvatarView

/**
 * Nullable roomDetails and otherMemberStatus sit beside their own visibility flags. Data class
 * equality compares two states field by field.
 */
data class RoomDetailsUI(
  val roomTitle: String,
  val roomAvatar: AvatarView.ItemUI,
  val roomDetailsIsVisible: Boolean,
  val roomDetails: String?,
  val oneOnOneRoomDetailsIsVisible: Boolean,
  val otherMemberEmail: String,
  val otherMemberStatusIsVisible: Boolean,
  val otherMemberStatus: String?,
  val notificationEnabled: Boolean,
  val roomMeetingLink: String,
  val roomDeleteIsVisible: Boolean,
  val leaveGroupIsVisible: Boolean,
  val roomMembersIsVisible: Boolean,
  val roomMembersCounterText: String,
  val addMemberIsVisible: Boolean,
  val memberItems: List<MembersListItemUI>,
  val editActionIsVisible: Boolean
)
