/*
 * Holds one snapshot of the three confirmation-dialog toggles shown on the screen.
 */
package com.jalretia.chats.screens.settings.conversation

data class SettingsConversationItemUI(
  val removeMemberDialogEnable: Boolean,
  val leaveDialogEnable: Boolean,
  val deleteDialogEnable: Boolean,
)
