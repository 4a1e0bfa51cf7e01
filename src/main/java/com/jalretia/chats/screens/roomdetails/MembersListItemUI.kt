/*
 * Holds the display state of one member row for MembersListAdapter, where userId identifies the
 * row and full equality decides whether it is redrawn.
 */
package com.jalretia.chats.screens.roomdetails

import com.jalretia.chats.components.chatsavatar.AvatarView

data class MembersListItemUI(
  val userId: String,
  val title: String,
  val titleLabelValue: Int? = null,
  val subtitleIsVisible: Boolean,
  val subtitle: String? = null,
  val avatarItem: AvatarView.ItemUI,
  val onlinePresenceVisible: Boolean,
  var isOwner: Boolean,
  var ownerOutlineVisible: Boolean
)
