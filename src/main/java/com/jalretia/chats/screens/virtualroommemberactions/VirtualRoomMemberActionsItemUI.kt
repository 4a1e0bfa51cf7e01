/*
 * Display model for one room member: avatar, name, optional string-resource label, and whether the
 * open-conversation action shows.
 */
package com.jalretia.chats.screens.virtualroommemberactions

import androidx.annotation.StringRes
import com.jalretia.chats.components.chatsavatar.AvatarView

data class VirtualRoomMemberActionsItemUI(
  val avatarItem: AvatarView.ItemUI,
  val userName: String,
  @StringRes val userLabel: Int? = null,
  val openConversationVisible: Boolean
)
