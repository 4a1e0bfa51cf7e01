/*
 * Formats a byte count with 1024-based units and at most two decimals.
 */
package com.jalretia.zextrasfilepreview.Utils

import java.math.RoundingMode
import java.text.DecimalFormat

object Utils {
    fun fromBytesToSizeString(size: Float): String {
        val df = DecimalFormat("#.##")
        // Decimals round upward, so 1500 bytes, which is 1.4648 KB, shows as "1.47 KB".
        df.roundingMode = RoundingMode.CEILING

        return when {
            size < 1024 -> "${df.format(size)} B"
            size in 1024f..<1048576f -> "${df.format(size / 1024)} KB"
            size in 1048576f..<1073741824f -> "${df.format(size / 1048576)} MB"
            size >= 1073741824 -> "${df.format(size / 1073741824)} GB"
            else -> ""
        }
    }

}
