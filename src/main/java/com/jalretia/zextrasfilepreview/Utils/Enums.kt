/*
 * Sorts MIME type strings into file categories and gives each category an icon and a colour
 * resource. It also holds the download states that DownloadManagerInterface reports.
 * FileType.initFromMimeType checks a MIME string against the MimeGroups strings in a fixed order
 * and returns the first category that matches, or OTHER if none do. A caller then turns that
 * category into resources through getDrawable and getColor, each of which needs a Context.
 */
package com.jalretia.zextrasfilepreview.Utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.jalretia.zextrasfilepreview.R

object Enums {

    /**
     * Both constructor values are Android resource ids, one drawable and one colour, which are
     * resolved only when a Context is supplied.
     */
    enum class FileType(
        private val drawableCode: Int,
        private val colorCode: Int
    ) {
        VIDEO(
            R.drawable.ic_eva_file_video_outline,
            R.color.file_video
        ),
        IMAGE(
            R.drawable.ic_eva_file_image_outline,
            R.color.file_image
        ),
        AUDIO(
            R.drawable.ic_eva_file_audio_outline,
            R.color.file_audio
        ),
        PDF(
            R.drawable.ic_eva_file_pdf_outline,
            R.color.file_pdf
        ),
        ARCHIVE(
            R.drawable.ic_eva_file_zip_outline,
            R.color.file_zip
        ),
        PRESENTATION(
            R.drawable.ic_eva_file_presentation_outline,
            R.color.file_presentation
        ),
        SPREADSHEET(
            R.drawable.ic_eva_file_calc_outline,
            R.color.file_calc
        ),
        TEXT_DOCUMENT(
            R.drawable.ic_eva_file_text_outline,
            R.color.file_docs
        ),
        OTHER(
            R.drawable.ic_eva_file_outline,
            R.color.file_blank_doc_VCard
        );

        fun getDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, drawableCode)
        fun getColor(context: Context) = ContextCompat.getColor(context, colorCode)

        /**
         * Audio does not count as media here; only VIDEO and IMAGE return true.
         */
        fun isMedia(): Boolean {
            return this == VIDEO || this == IMAGE
        }

        companion object {
            /**
             * Matching uses a case-sensitive substring check, not equality, so "video/mp4" matches
             * "video/" and "Video/MP4" falls through to OTHER. An empty string matches nothing and
             * also gives OTHER.
             */
            fun initFromMimeType(mimeType: String): FileType {
                // These four groups hold one string each, so only index 0 is checked; a second
                // string added to one of them would be ignored.
                if (mimeType.contains(MimeGroups.VIDEO.values[0])) return VIDEO
                if (mimeType.contains(MimeGroups.IMAGE.values[0])) return IMAGE
                if (mimeType.contains(MimeGroups.AUDIO.values[0])) return AUDIO
                if (mimeType.contains(MimeGroups.PDF.values[0])) return PDF
                // Order decides overlaps, and the first matching string wins. "text/csv" contains
                // no spreadsheet string, so it reaches the "text/" entry and becomes
                // TEXT_DOCUMENT.
                MimeGroups.ARCHIVE.values.forEach { if (mimeType.contains(it)) return ARCHIVE }
                MimeGroups.PRESENTATION.values.forEach { if (mimeType.contains(it)) return PRESENTATION }
                MimeGroups.SPREADSHEET.values.forEach { if (mimeType.contains(it)) return SPREADSHEET }
                MimeGroups.TEXT_DOCUMENT.values.forEach { if (mimeType.contains(it)) return TEXT_DOCUMENT }
                return OTHER
            }
        }
    }

    /**
     * These values are passed to DownloadManagerInterface.onDownloadState together with the file
     * path.
     */
    enum class DownloadStatus {
        START,
        PAUSED,
        DOWNLOADING,
        ERROR,
        CANCELLED,
        COMPLETE,
        UNSET
    }

    /**
     * Entries can be partial. "…presentationml" matches any full OOXML type that contains it, such
     * as "…presentationml.presentation".
     */
    enum class MimeGroups(val values: ArrayList<String>) {
        VIDEO(
            arrayListOf("video/")
        ),
        IMAGE(
            arrayListOf("image/")
        ),
        AUDIO(
            arrayListOf("audio/")
        ),
        PDF(
            arrayListOf("application/pdf")
        ),
        ARCHIVE(
            arrayListOf(
                "application/x-zip-compressed",
                "application/zip",
                "application/x-7z-compressed",
                "application/x-tar",
                "application/gzip",
                "application/x-rar-compressed"
            )
        ),
        PRESENTATION(
            arrayListOf(
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml",
                "application/vnd.oasis.opendocument.presentation",
                "application/vnd.sun.xml.impress"
            )
        ),
        SPREADSHEET(
            arrayListOf(
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml",
                "application/vnd.oasis.opendocument.spreadsheet",
                "application/vnd.sun.xml.calc"
            )
        ),
        /**
         * The "text/" entry sends every text subtype to this group.
         */
        TEXT_DOCUMENT(
            arrayListOf(
                "application/msword",
                "application/rtf",
                "application/vnd.lotus-wordpro",
                "application/x-zimbra-doc",
                "text/",
                "application/vnd.sun.xml.writer",
                "application/vnd.openxmlformats-officedocument.wordprocessingml",
                "application/vnd.ms-word",
                "application/vnd.oasis.opendocument.text"
            )
        )
    }
}
