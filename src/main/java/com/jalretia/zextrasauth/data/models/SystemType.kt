/*
 * Backend system kinds, each paired with its lowercase string value.
 */
package com.jalretia.zextrasauth.data.models

enum class SystemType(val value: String) {
  ZIMBRA("zimbra"),
  CARBONIO("carbonio"),
  CARBONIO_CE("carbonio_ce"),
  JALRETIA_SUITE("jalretia")
}
