/*
 * Formats bytes with two decimals in 1024-based units up to PB, so 1536 gives "1.50 KB".
 */
package com.jalretia.chats.extensions

fun Long.convertBytesToHumanReadableSize(): String {
  val units = arrayOf("B", "KB", "MB", "GB", "TB", "PB")
  var size = this.toDouble()
  var unitIndex = 0

  while (size >= 1024 && unitIndex < units.size - 1) {
    size /= 1024
    unitIndex++
  }

  return String.format("%.2f %s", size, units[unitIndex])
}
