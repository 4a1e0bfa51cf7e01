/*
 * Converts dp to pixels, rounding: 10 dp at density 2.75 gives 28.
 */
package com.jalretia.zextrasauth.extensions

import android.content.Context

fun Int.dpAsPixels(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
