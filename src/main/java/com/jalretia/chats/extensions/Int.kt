/*
 * Converts between dp and pixels using the app's display density, and formats byte counts with
 * 1024-based units.
 */
package com.jalretia.chats.extensions

import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
 */
fun Int.dpAsPixels(): Int = (this * ChatsApplication.context.resources.displayMetrics.density + 0.5f).toInt()

fun Int.pixelsAsDP(): Int = ((this - 0.5f) / ChatsApplication.context.resources.displayMetrics.density).toInt()

fun fromBytesToSizeString(size: Float): String {
    val df = DecimalFormat("#.##")
    df.roundingMode = RoundingMode.CEILING

    // Two decimals, rounded up: 1536 bytes gives 1.5 KB, and 1500 gives 1.47 KB.
    return when {
        size < KB -> df.format(size) + " B"
        size >= KB && size < MB -> df.format(size / KB) + " KB"
        size >= MB && size < GB -> df.format(size / MB) + " MB"
        size >= GB -> df.format(size / GB) + " GB"
        else -> ChatsApplication.context.getString(R.string.size_not_found)
    }
}

private const val KB = 1024f
private const val MB = KB * KB
private const val GB = MB * KB
