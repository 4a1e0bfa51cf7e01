/*
 * Display data for one member row: avatar, name, an optional Int label (null by default), and
 * which of four actions are visible.
 */
package com.jalretia.chats.screens.memberactions

import com.jalretia.chats.components.chatsavatar.AvatarView

data class MemberActionsItemUI(
    val avatarItem: AvatarView.ItemUI,
    val userName: String,
    val userLabel: Int? = null,
    val addModeratorVisible: Boolean,
    val removeModeratorVisible: Boolean,
    val removeFromConversationVisible: Boolean,
    val openConversationVisible: Boolean
)
