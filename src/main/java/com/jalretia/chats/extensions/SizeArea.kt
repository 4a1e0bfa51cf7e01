package com.jalretia.chats.extensions

/**
 * Width and height in pixels; the text form, "WIDTHxHEIGHT", is the area Attachment reads back.
 */
data class SizeArea(val width: Int, val height: Int) {
  override fun toString(): String = "${width}x$height"
}
