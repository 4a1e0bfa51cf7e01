/*
 * Small helpers for threading, free storage and PendingIntent flags.
 */
package com.jalretia.chats.common

import android.app.PendingIntent
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.bumptech.glide.util.Util

fun ensureBackgroundThread(callback: () -> Unit) {
    // From the main thread the callback runs on a new thread; from any other thread it runs
    // synchronously on the caller.
    if (Util.isOnMainThread()) {
        Thread {
            callback.invoke()
        }.start()
    } else {
        callback.invoke()
    }
}

fun safeBackgroundThread(callback: () -> Unit) {
    ensureBackgroundThread {
        try {
            callback.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun getAvailableInternalMemorySizeInBytes(): Long {
    val stat = StatFs(Environment.getDataDirectory().path)
    val blockSize = stat.blockSizeLong
    val availableBlocks = stat.availableBlocksLong
    // For example, 1,000 available blocks of 4,096 bytes give 4,096,000 bytes.
    return availableBlocks * blockSize
}

fun getPendingIntentFlags(mutable: Boolean = false): Int =
    if (mutable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    else (if (!mutable) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
