/*
 * Holds one snapshot of the user page; setupView maps each field onto a view or its visibility.
 */
package com.jalretia.chats.screens.userpage

import com.jalretia.chats.components.chatsavatar.AvatarView

data class UserPageItemUI(
    val avatarItem: AvatarView.ItemUI,
    val editAvatarVisible: Boolean,
    val userName: String,
    val userStatusVisible: Boolean,
    val userStatus: String?,
    val userEmail: String,
    var progressVisible: Boolean = false,
)
