/*
 * Holds the account list and the id of the account to pre-check.
 */
package com.jalretia.chats.screens.developer.devotheraccount

import com.jalretia.zextrasauth.data.models.JalretiaAccount

data class OtherAccountItemUI(
  var accountItems: List<JalretiaAccount>,
  var currentAccountId: String
)
