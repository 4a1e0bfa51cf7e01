/*
 * Holds the display values that AccountViewModel derives from one account.
 */
package com.jalretia.zextrasauth.screens.account

data class AccountItemUI(
  val appName: String,
  val avatarId: String,
  val accountTitle: String,
  val qrFallbackVisible: Boolean
)
