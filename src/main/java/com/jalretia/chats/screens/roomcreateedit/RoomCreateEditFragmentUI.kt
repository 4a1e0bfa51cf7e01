/*
 * Holds the state shown by the room create/edit screen: the progress flag, avatar, pending image
 * change, name, description, and the member list with its subtitle.
 */
package com.jalretia.chats.screens.roomcreateedit

import com.jalretia.chats.components.chatsavatar.AvatarView
import com.jalretia.chats.data.models.requests.ImageUpdate
import com.jalretia.chats.screens.roomdetails.MembersListItemUI

data class RoomCreateEditFragmentUI(
  var progressVisible: Boolean = false,
  val avatarItem: AvatarView.ItemUI?,
  val imageUpdate: ImageUpdate?,
  var name: String,
  var description: String,
  var membersSubtitle: String,
  var memberItems: List<MembersListItemUI>,
)
