/*
 * Formats a date as an ISO-like timestamp in the default time zone with its numeric offset.
 */
package com.jalretia.chats.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.convertToString(): String {
  val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault())
  return sdf.format(this).toString()
}
