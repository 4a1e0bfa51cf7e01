/*
 * Shows a PDF file as a vertical list of page images rendered with Pdfium. onCreateView opens the
 * document at the path argument and hands it to PageAdapter. Each bind renders one page into a new
 * bitmap as wide as the screen. The fragment holds the open document and closes it in
 * onDestroyView.
 */
package com.jalretia.zextrasfilepreview.Activities

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore

import java.io.File
import java.io.IOException

private const val ARG_FILE_PATH = "filePath"

/**
 * Shows the pages of the PDF file one below the other, each rendered to the screen width when it
 * scrolls into view.
 * Use the [PdfPreviewFragment.newInstance] factory method to create an instance of this fragment.
 */
class PdfPreviewFragment : Fragment() {

    /**
     * Set in onCreateView before any use. onDestroyView reaches it only when a document was
     * opened.
     */
    private lateinit var pdfiumCore: PdfiumCore
    /**
     * Null until the document opens, again after it is closed, and throughout when opening failed.
     */
    private var pdfDocument: PdfDocument? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val pages = RecyclerView(requireContext())
        pages.layoutManager = LinearLayoutManager(requireContext())
        pdfiumCore = PdfiumCore(requireContext())
        try {
            // A missing argument gives an empty path, and opening that throws
            // FileNotFoundException, an IOException, so it is caught below.
            val file = File(requireArguments().getString(ARG_FILE_PATH) ?: "")
            val document = pdfiumCore.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            pdfDocument = document
            // The adapter is only set when opening succeeded, so the list has no pages otherwise.
            pages.adapter = PageAdapter(pdfiumCore, document)
        } catch (e: IOException) {
            // A file that can't be read as a PDF leaves the page list empty.
            Log.e("PdfPreviewFragment", e.toString())
        }
        return pages
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling after closing keeps a later call from closing the same document twice.
        pdfDocument?.let { pdfiumCore.closeDocument(it) }
        pdfDocument = null
    }

    private class PageAdapter(
        private val pdfiumCore: PdfiumCore,
        private val document: PdfDocument
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * One list item per page of the document.
         */
        override fun getItemCount() = pdfiumCore.getPageCount(document)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = ImageView(parent.context).apply {
                // Lets the ImageView's height follow the bitmap's aspect ratio at full width.
                adjustViewBounds = true
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // The item is just the ImageView, so the holder needs no fields.
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Pdfium needs the page opened before its size can be read or it can be rendered.
            pdfiumCore.openPage(document, position)
            val width = holder.itemView.resources.displayMetrics.widthPixels
            // Multiplying before dividing keeps integer precision. For a 1080 px wide screen and
            // an A4 page of 595 by 842 points: 1080 × 842 = 909360, and 909360 / 595 = 1528 px.
            val height = width * pdfiumCore.getPageHeightPoint(document, position) /
                pdfiumCore.getPageWidthPoint(document, position)
            // ARGB_8888 takes 4 bytes per pixel, so that page needs 1080 × 1528 × 4 ≈ 6.6 MB.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Pages render with a transparent background unless it is painted first.
            bitmap.eraseColor(Color.WHITE)
            // Draws the whole page, from the bitmap's top-left corner, at the bitmap's full size.
            pdfiumCore.renderPageBitmap(document, bitmap, position, 0, 0, width, height)
            (holder.itemView as ImageView).setImageBitmap(bitmap)
        }
    }

    companion object {
        /**
         * @param filePath full path of the PDF file.
         */
        @JvmStatic
        fun newInstance(filePath: String) = PdfPreviewFragment().apply {
            arguments = Bundle().apply { putString(ARG_FILE_PATH, filePath) }
        }
    }
}
