/*
 * Holds the waiting-room screen state; the view model changes the three var settings by producing
 * copies.
 */
package com.jalretia.chats.screens.waitingroom

import com.jalretia.chats.common.Enums
import com.jalretia.chats.components.chatsavatar.AvatarView

data class WaitingRoomItemUI(
    val meetingTitle: String,
    val avatarItem: AvatarView.ItemUI,
    val userName: String,
    val guestLabelVisible: Boolean,
    var cameraEnable: Boolean,
    var cameraLens: Enums.Camera,
    var microphoneEnabled: Boolean
)
