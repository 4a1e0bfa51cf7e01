package com.jalretia.zextrasfilepreview

import android.app.Activity
import android.content.Intent

import com.jalretia.zextrasfilepreview.Activities.PreviewActivity
import com.jalretia.zextrasfilepreview.Interfaces.DownloadManagerInterface
import com.jalretia.zextrasfilepreview.Utils.Enums

import java.io.File

/**
 * This object is the entry point of the library.
 * the app needs to call following method to show FilePreview activity:
 * [startPreview]
 */
object FilePreview {

    /**
     * Null until the app assigns one; while null, progress and state updates are dropped without
     * error.
     */
    var downloadManagerInterface: DownloadManagerInterface? = null
    var appName = "Jalretia"
    var filePath = ""
    var fileName = ""
    var fileType = Enums.FileType.OTHER
    var fileMimeType = ""
    var fileIconResId: Int? = null
    var fileDownloading = false
    var forcePDFRender = false
    var onDownloadStopped: () -> Unit = {}
    var onRetryDownload: () -> Unit = {}
    var onActivityLoaded: () -> Unit = {}
    /**
     * Shared singleton state: each startPreview call overwrites these fields, so only one
     * preview's data is held at a time.
     */
    const val TAG = "FilePreview"

    /**
     * This method must be called to start preview activity. Parameters handling:
     *
     * @property activity the activity that starts the preview.
     * @property appName name of the application which use FilePreview.
     * @property fileName name of the file that is shown.
     * @property filePath path of the file that is shown.
     * @property fileIconResId icon resource of the file.
     * @property fileMimeType mime type of the file; when null it is detected from the file on disk.
     * @property fileDownloading whether the file is still downloading.
     * @property forcePDFRender whether PDF rendering is forced.
     * @property onDownloadStopped callback for when the download is stopped.
     * @property onRetryDownload callback for when the download is retried.
     * @property onActivityLoaded callback for when the preview activity is loaded.
     */
    fun startPreview(
        activity: Activity,
        appName: String,
        filePath: String,
        fileName: String,
        fileIconResId: Int? = null,
        fileMimeType: String? = null,
        fileDownloading: Boolean = false,
        forcePDFRender: Boolean = false,
        onDownloadStopped: () -> Unit = {},
        onRetryDownload: () -> Unit = {},
        onActivityLoaded: () -> Unit = {}
    ) {
        this.appName = appName
        this.filePath = filePath
        this.fileName = fileName
        this.fileIconResId = fileIconResId
        this.fileDownloading = fileDownloading
        this.forcePDFRender = forcePDFRender
        this.onDownloadStopped = onDownloadStopped
        this.onRetryDownload = onRetryDownload
        this.onActivityLoaded = onActivityLoaded

        // A supplied mime type is trusted as given; the file is not inspected.
        if (fileMimeType != null) {
            this.fileMimeType = fileMimeType
            this.fileType = Enums.FileType.initFromMimeType(fileMimeType)
        } else {
            val theFile = File(filePath)
            // When the file is absent, fileMimeType and fileType are reset to their
            // defaults.
            if (theFile.exists()) {
                // An undetectable mime type is stored as an empty string so the field stays
                // non-null.
                this.fileMimeType = FileManager.getMimeType(theFile) ?: ""
                this.fileType = FileManager.getFileType(theFile)
            } else {
                this.fileMimeType = ""
                this.fileType = Enums.FileType.OTHER
            }
        }

        // All fields must be set before this point, since the activity receives no extras and
        // reads the preview data from this object.
        val intent = Intent(activity, PreviewActivity::class.java)
        activity.startActivity(intent)
        // Must follow startActivity to apply the custom enter and exit animations to this
        // transition.
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)

    }

    /**
     * This method must be called on app side to update download progress of the file during preview:
     *
     * @property filePath
     * @property value
     */
    fun setDownloadProgress(
        filePath: String,
        value: Int
    ) {
        // Forwarded only if a listener is registered; the filePath lets the listener ignore
        // updates for other files.
        downloadManagerInterface?.onDownloadProgress(filePath, value)
    }

    /**
     * This method must be called on app side to update download state of the file during preview:
     *
     * @property filePath
     * @property value
     */
    fun setDownloadState(
        filePath: String,
        value: Enums.DownloadStatus
    ) {

        downloadManagerInterface?.onDownloadState(filePath, value)

    }

}
