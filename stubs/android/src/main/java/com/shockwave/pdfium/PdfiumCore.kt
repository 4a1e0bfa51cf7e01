// Stand-in for com.shockwave.pdfium (pdfium-android), whose native renderer runs on devices only:
// the members the app calls. A document is a file that starts with the PDF header; its pages are the
// page objects it holds in plain text, each the size of its first MediaBox, rendered blank white.
package com.shockwave.pdfium

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.roundToInt

class PdfiumCore(context: Context) {

    fun newDocument(fd: ParcelFileDescriptor?): PdfDocument {
        fd ?: throw IOException("No file")
        val text = String(FileInputStream(fd.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("Not a PDF file")
        val box = MEDIA_BOX.find(text)?.groupValues?.drop(1)?.map { it.toFloat() }
        val pages = PAGE.findAll(text).count()
        if (box == null || pages == 0) throw IOException("No pages found")
        return PdfDocument(fd, pages, (box[2] - box[0]).roundToInt(), (box[3] - box[1]).roundToInt())
    }

    fun getPageCount(doc: PdfDocument): Int = doc.pageCount

    fun openPage(doc: PdfDocument, pageIndex: Int): Long = pageIndex.toLong()

    fun getPageWidthPoint(doc: PdfDocument, index: Int): Int = doc.pageWidth

    fun getPageHeightPoint(doc: PdfDocument, index: Int): Int = doc.pageHeight

    fun renderPageBitmap(
        doc: PdfDocument, bitmap: Bitmap, pageIndex: Int,
        startX: Int, startY: Int, drawSizeX: Int, drawSizeY: Int
    ) {
        val paint = Paint().apply { color = Color.WHITE }
        Canvas(bitmap).drawRect(Rect(startX, startY, startX + drawSizeX, startY + drawSizeY), paint)
    }

    fun closeDocument(doc: PdfDocument) {
        doc.fileDescriptor.close()
    }

    private companion object {
        val PAGE = Regex("""/Type\s*/Page(?![a-zA-Z])""")
        val MEDIA_BOX = Regex("""/MediaBox\s*\[\s*(-?[\d.]+)\s+(-?[\d.]+)\s+(-?[\d.]+)\s+(-?[\d.]+)\s*]""")
    }
}
