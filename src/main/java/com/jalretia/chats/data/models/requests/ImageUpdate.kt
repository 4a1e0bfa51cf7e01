/*
 * Holds image bytes with their MIME type and builds the header map sent alongside them.
 */
package com.jalretia.chats.data.models.requests

import com.jalretia.chats.extensions.toUnicode

class ImageUpdate(
    val mimeType: String,
    val byteArray: ByteArray
) {
    fun getHeaderMap(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        // Each call makes a new name from the current milliseconds, e.g. image_1700000000000,
        // passed through toUnicode.
        headers["fileName"] = "image_${System.currentTimeMillis()}".toUnicode()
        headers["mimeType"] = mimeType
        return headers
    }
}
