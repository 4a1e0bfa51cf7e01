/*
 * Holds the icon and color resource ids for a call control button, with preset active and inactive
 * colors.
 */
package com.jalretia.chats.screens.videocall.models

import com.jalretia.chats.R

data class CallButtonUI(
  var icon: Int,
  var iconColor: Int,
  var backgroundColor: Int) {
  /**
   * Takes both colors from the chosen style, so only the icon is passed separately.
   */
  constructor(style: CallButtonStyle, icon: Int) : this(
      icon,
      style.iconColor,
      style.backgroundColor)

  enum class CallButtonStyle(var iconColor: Int, var backgroundColor: Int) {
    ACTIVE(R.color.videocall_button_active_icon, R.color.videocall_button_active_background),
    INACTIVE(R.color.videocall_button_inactive_icon, R.color.videocall_button_inactive_background)
  }
}
