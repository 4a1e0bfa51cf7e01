/*
 * Realm-persisted record of a chat file attachment, holding its metadata and its upload and
 * download state. Each status enum is stored as a string in a private backing field, and a public
 * property maps it back by matching the enum's value. Helpers derive further values from the
 * stored fields: a display Type from the MIME type, a dp size from the "WxH" area, a local file
 * path chosen by upload state, and a thumbnail endpoint for images and PDFs.
 */
package com.jalretia.chats.data.models.database

import com.jalretia.chats.R
import com.jalretia.chats.extensions.pixelsAsDP
import com.jalretia.chats.utils.FileUtils
import com.jalretia.zextrasfilepreview.Utils.Enums
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.File
import java.util.Date

open class Attachment : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var name: String = ""
    var size: Long = 0
    var area: String? = null
    var mimeType: String = ""
    var userId: String = ""
    var roomId: String = ""
    var createAt: Date? = null
    var uploadProgress: Int = 0
    var uploadFilePath: String? = null

    // Statuses are persisted as their string values
    private var _uploadStatus: String? = null
    /**
     * The getter scans UploadStatus values for one whose value equals the stored string, so a null
     * or unrecognised string reads as null. Setting null clears the stored string.
     */
    var uploadStatus: UploadStatus?
        get() {
            with(UploadStatus.values()) {
                this.forEach {
                    if (it.value == _uploadStatus) return it
                }
            }
            return null
        }
        set(value) {
            _uploadStatus = value?.value
        }
    var downloadProgress: Int = 0
    private var _downloadStatus: String? = null
    /**
     * Same string mapping as uploadStatus; only IN_PROGRESS and ERROR exist, so any other stored
     * string reads as null.
     */
    var downloadStatus: DownloadStatus?
        get() {
            with(DownloadStatus.values()) {
                this.forEach {
                    if (it.value == _downloadStatus) return it
                }
            }
            return null
        }
        set(value) {
            _downloadStatus = value?.value
        }

    val type
        get() = Type.fromMimeType(mimeType)

    /**
     * Parses area such as "640x480" into 640 and 480, then converts each with pixelsAsDP. It
     * returns null when area is missing, does not split into exactly two parts, or either part is
     * not an integer. For example, "640x" splits into "640" and "", so it returns null.
     */
    fun getPreviewAreaInDP(): Pair<Int, Int>? {
        val area = area ?: return null
        val sizes = area.split("x")
        if (sizes.size != 2) return null
        val width = sizes[0].toIntOrNull() ?: return null
        val height = sizes[1].toIntOrNull() ?: return null
        return width.pixelsAsDP() to height.pixelsAsDP()
    }

    /**
     * Any non-null upload status selects uploadFilePath, which is asserted with !!, so it must be
     * set whenever uploadStatus is set. Otherwise the path is the room/id download directory plus
     * File(name).name, which keeps only the last segment: "a/b.png" becomes "b.png".
     */
    fun getPath(fileUtils: FileUtils): String = if (uploadStatus != null) {
        uploadFilePath!!
    } else {
        fileUtils.getDownloadDirectoryPath(roomId, id) + File(name).name
    }

    fun getPathFileName(): String {
        return name
    }

    fun isImage() = mimeType.startsWith("image/", true)
    fun isPDF() = mimeType.equals("application/pdf", true)
    fun hasPreview() = isImage() || isPDF()

    /**
     * Only images and PDFs get an endpoint. A missing dimension becomes 0, so image "x1" with
     * width 200 and no height gives
     * "/services/chats/preview/image/x1/200x0/thumbnail/?quality=Low".
     */
    fun getPreviewThumbnailEndpoint(width: Int? = null, height: Int? = null): String? {
        val fileType = when {
            isImage() -> "image"
            isPDF() -> "pdf"
            else -> return null
        }
        val w = width ?: 0
        val h = height ?: 0
        return "/services/chats/preview/$fileType/" +
                "$id/" +
                "${w}x${h}/" +
                "thumbnail/" +
                "?quality=Low"
    }

    /**
     * ERROR is not counted as uploading, only the two active states are.
     */
    val isUploading
        get() = uploadStatus == UploadStatus.STARTING || uploadStatus == UploadStatus.IN_PROGRESS

    val isDownloading
        get() = downloadStatus == DownloadStatus.IN_PROGRESS

    /**
     * Each type pairs a color and an icon resource with MIME strings that fromMimeType matches
     * either exactly or as prefixes.
     */
    enum class Type(val color: Int, val icon: Int, val values: ArrayList<String>) {
        IMAGE(
            R.color.file_image,
            R.drawable.ic_file_image_outline,
            arrayListOf("image/")
        ),
        VIDEO(
            R.color.file_video,
            R.drawable.ic_file_video_outline,
            arrayListOf("video/")
        ),
        AUDIO(
            R.color.file_audio,
            R.drawable.ic_file_audio_outline,
            arrayListOf("audio/")
        ),
        PDF(
            R.color.file_pdf,
            R.drawable.ic_file_pdf_outline,
            arrayListOf(
                "application/pdf",
                "application/acrobat",
                "application/x-pdf",
                "applications/vnd.pdf",
                "text/pdf",
                "text/x-pdf"
            )
        ),
        ARCHIVE(
            R.color.file_zip,
            R.drawable.ic_file_zip_outline,
            arrayListOf(
                "application/x-zip-compressed",
                "application/zip",
                "application/x-7z-compressed", // 7z
                "application/x-tar",
                "application/gzip",
                "application/x-rar-compressed"
            )
        ),

        PRESENTATION(
            R.color.file_presentation,
            R.drawable.ic_file_presentation_outline,
            arrayListOf(
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml", // with pptx
                "application/vnd.oasis.opendocument.presentation", // OASIS
                "application/vnd.sun.xml.impress"
            )
        ),

        SPREADSHEET(
            R.color.file_calc,
            R.drawable.ic_file_calc_outline,
            arrayListOf(
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml", // with xlsx
                "application/vnd.oasis.opendocument.spreadsheet", // OASIS
                "application/vnd.sun.xml.calc"
            )
        ),

        TEXT_DOCUMENT(
            R.color.file_docs,
            R.drawable.ic_file_text_outline,
            arrayListOf(
                "application/msword",
                "application/rtf",
                "application/vnd.lotus-wordpro",
                "application/x-zimbra-doc",
                "text/",
                "application/vnd.sun.xml.writer",
                "application/vnd.openxmlformats-officedocument.wordprocessingml", // with docx
                "application/vnd.ms-word",
                "application/vnd.oasis.opendocument.text" // OASIS
            )
        ),

        UNKNOWN(
            R.color.file_blank_doc_VCard,
            R.drawable.ic_file_outline,
            arrayListOf()
        );

        companion object {
            /**
             * Types are checked in declaration order and the first match wins, with case-sensitive
             * comparison, unlike isImage. For example, "text/pdf" resolves to PDF rather than
             * TEXT_DOCUMENT's "text/" prefix because PDF is declared first. UNKNOWN's list is
             * empty, so it is reached only through the fallback.
             */
            fun fromMimeType(mimeType: String) =
                values().firstOrNull { it.values.contains(mimeType) || it.values.any { value -> mimeType.startsWith(value) } }
                    ?: UNKNOWN
        }
    }

    enum class UploadStatus(val value: String) {
        STARTING("STARTING"),
        IN_PROGRESS("IN_PROGRESS"),
        ERROR("ERROR")
    }

    /**
     * previewStatus maps each status onto the preview library's own download status enum.
     */
    enum class DownloadStatus(val value: String, val previewStatus: Enums.DownloadStatus) {
        IN_PROGRESS("IN_PROGRESS", Enums.DownloadStatus.DOWNLOADING),
        ERROR("ERROR", Enums.DownloadStatus.ERROR)
    }
}
