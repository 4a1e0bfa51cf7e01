// Stand-in for com.shockwave.pdfium (pdfium-android), whose native renderer runs on devices only:
// an open document, as PdfiumCore reads it.
package com.shockwave.pdfium

import android.os.ParcelFileDescriptor

class PdfDocument internal constructor(
    internal val fileDescriptor: ParcelFileDescriptor,
    internal val pageCount: Int,
    internal val pageWidth: Int,
    internal val pageHeight: Int
)
