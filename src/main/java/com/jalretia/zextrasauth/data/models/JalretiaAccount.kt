/*
 * Holds one stored account row, with its decrypted password and the app whose provider it came
 * from.
 */
package com.jalretia.zextrasauth.data.models

import com.jalretia.zextrasauth.common.Enums

class JalretiaAccount(
  var id: String,
  var email: String,
  var password: String,
  var server: String,
  var fullName: String?,
  var loginWithQRCode: Boolean,
  var creationDate: Long,
  var callingApp: Enums.JalretiaApps
)
