package com.jalretia.chats.extensions

import android.graphics.BitmapFactory

import com.jalretia.zextrasfilepreview.FileManager
import com.jalretia.zextrasfilepreview.Utils.Enums

import java.io.File

fun File.getImageArea(): SizeArea? {
    // Files not recognised as images return null without being decoded.
    if (FileManager.getFileType(this) != Enums.FileType.IMAGE) {
        return null
    }
    try {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        // Only the bounds are read, so no bitmap memory is allocated. An undecodable file gives -1
        // for both sides, not null.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(this.absolutePath, options)
        val width = options.outWidth
        val height = options.outHeight
        return SizeArea(width, height)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return null
}

/**
 * The mime type of the file's extension; a type the extension doesn't tell is sent as generic
 * binary data.
 */
fun getMimeFromPath(path: String): String =
    FileManager.getMimeType(File(path)) ?: "application/octet-stream"
