package com.jalretia.chats.components.message.attachment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.jalretia.chats.R
import com.jalretia.chats.common.LiveRealmObject
import com.jalretia.chats.data.local.AttachmentDao
import com.jalretia.chats.data.models.database.Attachment
import com.jalretia.chats.data.models.database.Attachment.UploadStatus
import com.jalretia.chats.extensions.convertBytesToHumanReadableSize
import com.jalretia.chats.utils.DownloadManager
import com.jalretia.chats.utils.FileUtils
import com.jalretia.chats.utils.UploadManager
import kotlin.math.max
import kotlin.math.min

class MessageAttachmentViewModel(
    attachmentId: String,
    attachmentDao: AttachmentDao,
    screenSizeInDP: Pair<Int, Int>,
    private val uploadManager: UploadManager,
    private val downloadManager: DownloadManager,
    private val fileUtils: FileUtils,
): ViewModel() {
    /**
     * These helpers recompute each derived value from the current attachment and leave it
     * unchanged while the attachment is null.
     */
    companion object {
        private fun updatePreviewText(viewModel: MessageAttachmentViewModel, data: MediatorLiveData<String>) {
            viewModel._attachment.value?.let { data.value = it.name }
        }

        private fun updateInfoContainerOnPreviewVisible(
            viewModel: MessageAttachmentViewModel,
            data: MediatorLiveData<Boolean>
        ) {
            viewModel._attachment.value?.let {
                // The info container shows on an image only while a transfer runs, or when the
                // file is missing locally and the upload has not failed.
                data.value = it.isImage() && (it.isUploading || it.isDownloading || (it.uploadStatus != UploadStatus.ERROR && !viewModel.fileUtils.fileExists(it)))
            }
        }

        private fun updateInfoContainerOnAttachmentVisible(
            viewModel: MessageAttachmentViewModel,
            data: MediatorLiveData<Boolean>
        ) {
            viewModel._attachment.value?.let {
                // This uses the same rule as the preview case, applied to non-image attachments,
                // so at most one of the two containers is visible.
                data.value = !it.isImage() && (it.isUploading || it.isDownloading || (it.uploadStatus != UploadStatus.ERROR && !viewModel.fileUtils.fileExists(it)))
            }
        }

        private fun updateIsProcessing(
            viewModel: MessageAttachmentViewModel,
            data: MediatorLiveData<Boolean>
        ) {
            viewModel._attachment.value?.let {
                data.value = it.isUploading || it.isDownloading
            }
        }

        private fun updateProgressIndeterminate(
            viewModel: MessageAttachmentViewModel,
            data: MediatorLiveData<Boolean>
        ) {
            viewModel._attachment.value?.let {
                // The bar spins while an upload is starting or at 0, or while a download is at 0,
                // because no measurable progress exists yet.
                data.value = (it.isUploading && (it.uploadStatus == UploadStatus.STARTING || it.uploadProgress == 0)) || (it.isDownloading && it.downloadProgress == 0)
            }
        }

        private fun updateProgress(
            viewModel: MessageAttachmentViewModel,
            data: MediatorLiveData<Int>
        ) {
            viewModel._attachment.value?.let {
                // If there is no upload, downloadProgress is shown even when no download is
                // running; progressVisible hides the bar in that case.
                data.value = (if (it.isUploading) it.uploadProgress else it.downloadProgress)
            }
        }
    }

    /*
        configuration
     */

    // min size of the preview
    val previewMinWidthInDP = 120
    /**
     * A screen 400 dp wide gives min(360, 500) - 16 = 344.
     */
    val previewMaxWidthInDP = min(screenSizeInDP.first - 40, 500) - 16

    val previewMinHeightInDP = 120
    val previewMaxHeightInDP = 380

    // generic size of the preview for general files
    val previewGeneralWidthInDP = 300
    val previewGeneralHeightInDP = 150

    /*
        data
     */

    // attachment
    private val _attachment = LiveRealmObject<Attachment?>(null)
    val attachment: LiveData<Attachment?> = _attachment

    // text to display in either attachment container or preview container
    var previewText = MediatorLiveData<String>().apply {
        // A MediatorLiveData only receives updates from its source while it has an active
        // observer.
        addSource(attachment) { updatePreviewText(this@MessageAttachmentViewModel, this) }
    }

    // visibility of the info container when the attachment is an image
    val infoContainerOnPreviewVisible = MediatorLiveData<Boolean>().apply {
        addSource(attachment) { updateInfoContainerOnPreviewVisible(this@MessageAttachmentViewModel, this) }
    }

    // visibility of the info container when the attachment is not an image
    val infoContainerOnAttachmentVisible = MediatorLiveData<Boolean>().apply {
        addSource(attachment) { updateInfoContainerOnAttachmentVisible(this@MessageAttachmentViewModel, this) }
    }

    // is the attachment being processed (uploading or downloading)
    private val isProcessing = MediatorLiveData<Boolean>().apply {
        addSource(attachment) { updateIsProcessing(this@MessageAttachmentViewModel, this) }
    }

    // icon of the info container
    val infoContainerIcon: LiveData<Int> = isProcessing.map { if (it) R.drawable.ic_stop else R.drawable.ic_arrow_downward }

    // visibility of the progress bar
    val progressVisible: LiveData<Boolean> = isProcessing

    val progressIndeterminate = MediatorLiveData<Boolean>().apply {
        addSource(attachment) { updateProgressIndeterminate(this@MessageAttachmentViewModel, this) }
    }

    val progress = MediatorLiveData<Int>().apply {
        addSource(attachment) { updateProgress(this@MessageAttachmentViewModel, this) }
    }

    /*
        view properties
     */

    // preview width in DP
    var previewWidthInDP: Int? = null

    // preview height in DP
    var previewHeightInDP: Int? = null

    var previewContainerVisible: Boolean = false

    var previewTextVisible: Boolean = false

    var attachmentContainerVisible: Boolean = false

    var attachmentIconImage: Int? = null

    var attachmentIconColor: Int? = null

    var attachmentTitle: String? = null

    var attachmentSubtitle: String? = null

    init {
        // The attachment must exist; the non-null assertion throws if the DAO returns nothing, so
        // this view model cannot be built for a missing id.
        val attachment = attachmentDao.get(id = attachmentId)!!
        // This must be set before getPreviewSize runs, because that method reads the attachment
        // through the LiveData value and would otherwise return null.
        _attachment.value = attachment

        // calculate the preview size
        val (previewWidthInDP, previewHeightInDP) = getPreviewSize() ?: Pair(null, null)
        this.previewWidthInDP = previewWidthInDP
        this.previewHeightInDP = previewHeightInDP

        // visibility of preview container
        val attachmentType = attachment.type
        // These view properties are computed once at construction and do not follow later
        // attachment changes.
        this.previewContainerVisible = attachment.hasPreview()
        this.previewTextVisible = attachment.isImage()

        // visibility of attachment container
        this.attachmentContainerVisible = !attachment.isImage()

        // properties of attachment container
        this.attachmentIconImage = attachmentType.icon
        this.attachmentIconColor = attachmentType.color
        this.attachmentTitle = attachment.name
        // The subtitle is the attachment size in a human readable form.
        this.attachmentSubtitle = attachment.size.convertBytesToHumanReadableSize()
    }

    /**
     * Get the preview size for the attachment
     * @return the preview size in DP
     */
    private fun getPreviewSize(): Pair<Int, Int>? {
        attachment.value?.let { attachment ->

            // image

            if (attachment.isImage()) {
                attachment.getPreviewAreaInDP()?.let { previewArea ->
                    val aspectRatio = previewArea.first.toDouble()/previewArea.second.toDouble()
                    //inline if for checking if area dp width is less than min width
                    val previewWidthInDP = max(previewMinWidthInDP, min(previewArea.first, previewMaxWidthInDP))
                    // Height follows the clamped width through the aspect ratio and is kept within
                    // 120..380. Example with a maximum width of 344: a 600x300 area (ratio 2.0)
                    // gives width 344 and height 172.
                    val previewHeightInDP = min(max(previewMinHeightInDP, (previewWidthInDP/aspectRatio).toInt()), previewMaxHeightInDP)
                    //inline if for checking if the new area dp height is bigger than max height
                    return if (previewHeightInDP > this.previewMaxHeightInDP) Pair(max(previewMinWidthInDP, (previewMaxHeightInDP*aspectRatio).toInt()), previewHeightInDP)
                    else {
                        // Width is recomputed from the clamped height so the ratio holds, then kept
                        // within the width limits. A 200x800 area (ratio 0.25) gives height 380 and
                        // width 120.
                        Pair(min(max(previewMinWidthInDP, (previewHeightInDP*aspectRatio).toInt()), previewMaxWidthInDP), previewHeightInDP)
                    }
                }
            }

            // general file

            else if (attachment.hasPreview()) {
                return Pair(previewGeneralWidthInDP, previewGeneralHeightInDP)
            }

        }

        return null
    }

    /**
     * on click event on preview text
     */
    fun openFile() {
        _attachment.value?.let { attachment ->
            if (attachment.isDownloading || attachment.isUploading) return@let
            // A click never starts a second transfer, and a file with no local copy is downloaded
            // instead of opened.
            if (!fileUtils.fileExists(attachment)) downloadManager.download(attachment)
            else fileUtils.open(attachment)
        }
    }

    /**
     * on click event on info container
     */
    fun infoContainerClicked() {
        _attachment.value?.let { attachment ->
            if (attachment.isUploading) uploadManager.cancelUpload(attachment.id)
            else if (attachment.isDownloading) downloadManager.cancelDownload(attachment.id)
            else {
                // A failed upload is not retried as a download, and a file already present is left
                // alone.
                if (attachment.uploadStatus != UploadStatus.ERROR && !fileUtils.fileExists(attachment)) {
                    downloadManager.download(attachment)
                }
            }
        }
    }

}
