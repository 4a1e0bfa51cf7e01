/*
 * Immutable user avatar, name and status, plus flags for showing the status and the meeting
 * settings entry.
 */
package com.jalretia.chats.screens.settings

import com.jalretia.chats.components.chatsavatar.AvatarView

data class SettingsViewItemUI(val avatarItem: AvatarView.ItemUI,
                              val userName: String,
                              val userStatusVisible: Boolean,
                              val userStatus: String?,
                              val showMeetingSettings: Boolean)
