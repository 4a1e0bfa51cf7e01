package com.jalretia.chats.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes each character outside printable ASCII as a \uXXXX escape, so the text fits an HTTP
 * header; unescapingUnicode reads it back.
 */
fun String.toUnicode(): String = buildString {
  for (char in this@toUnicode) {
    if (char.code in 0x20..0x7e) append(char) else append("\\u%04x".format(char.code))
  }
}

fun String.unescapingUnicode(): String =
  Regex("\\\\u([0-9a-fA-F]{4})").replace(this) { it.groupValues[1].toInt(16).toChar().toString() }

/**
 * Reads an ISO 8601 UTC date such as "2023-05-04T10:15:30.123Z" (fraction optional); null when the
 * text is not one.
 */
fun String.convertToDate(): Date? {
  val pattern = if (contains('.')) "yyyy-MM-dd'T'HH:mm:ss.SSSX" else "yyyy-MM-dd'T'HH:mm:ssX"
  val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
  return try {
    format.parse(replace(Regex("(\\.\\d{3})\\d+"), "$1"))
  } catch (e: ParseException) {
    null
  }
}

fun String.copyToClipboard(context: Context) {
  val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
  clipboard.setPrimaryClip(ClipData.newPlainText(null, this))
}
