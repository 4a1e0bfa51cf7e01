/*
 * Holds the state of an attachment preview screen before upload: the file paths and reply data
 * read from saved state, the selected carousel index, and a description for each path. One
 * composer text serves whichever item is selected, so every selection change saves that text into
 * the descriptions map and loads the text of the next item. Each change to the path list
 * recomputes whether any file is under the size limit, and that result drives the send button.
 * Upload saves the current text, drops oversized files and passes the rest to the upload manager,
 * then emits the pop-back and fragment-result events.
 */
package com.jalretia.chats.screens.uploadpreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalretia.chats.R
import com.jalretia.chats.common.Event
import com.jalretia.chats.components.MessageComposer
import com.jalretia.chats.utils.FileUtils
import com.jalretia.chats.utils.UploadManager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UploadPreviewViewModel @Inject constructor(
  private val uploadManager: UploadManager,
  private val fileUtils: FileUtils,
  savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing roomId argument throws here, when the view model is built.
     */
    var roomId = savedStateHandle.get<String>("roomId")!!
    var replyId: String? = savedStateHandle.get<String>("replyId")
    /**
     * A paths argument is also required, and it fixes the first contents of the carousel.
     */
    private val _paths = MutableLiveData(
        savedStateHandle.get<Array<String>>("paths")!!.toList())
    val paths = _paths as LiveData<List<String>>
    
    /**
     * Selection starts on the last path. An empty paths array gives -1.
     */
    private val _selectedPosition = MutableLiveData(paths.value!!.size - 1)
    val selectedPosition = _selectedPosition as LiveData<Int>
    val composerText = MutableLiveData<String?>(
        savedStateHandle.get<String>("composerText"))
    /**
     * Keyed by path. The selected item's text lives in composerText and is copied here only by
     * selectItem or upload.
     */
    val descriptions = HashMap<String, String>()
    val composerType = MutableLiveData(MessageComposer.ComposerType.UPLOAD_ATTACHMENT)
    /**
     * Recomputed on each emission of _paths.
     */
    private val fileSelectRespectMaxSize: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
        .also { data -> data.addSource(_paths) { updateFileSelectRespectMaxSize(data) } }
    val sendButtonEnabled = MediatorLiveData<Boolean>()
        .also { it.addSource(fileSelectRespectMaxSize) { enable -> it.postValue(enable) } }
    private val _showFileErrorAlertEvent = MutableLiveData<Event<Int?>>()
    val showFileErrorAlertEvent: LiveData<Event<Int?>> = _showFileErrorAlertEvent
    private val _showDescriptionLengthAlertEvent = MutableLiveData<Event<Int>>()
    val showDescriptionLengthAlertEvent: LiveData<Event<Int>> = _showDescriptionLengthAlertEvent
    private val _openAttachmentPickerEvent = MutableLiveData<Event<Unit?>>()
    val openAttachmentPickerEvent: LiveData<Event<Unit?>> = _openAttachmentPickerEvent
    private val _popBackEvent = MutableLiveData<Event<Unit?>>()
    val popBackEvent: LiveData<Event<Unit?>> = _popBackEvent
    private val _fragmentResultEvent = MutableLiveData<Event<Unit>>()
    val fragmentResultEvent: LiveData<Event<Unit>> = _fragmentResultEvent

    init {
        // Shows the size and description-length alerts as soon as the screen opens with its
        // saved-state values.
        checkFileSelectMaxSize()
        checkDescriptionTextMaxLength()
    }

    // region file select max size
    private fun updateFileSelectRespectMaxSize(data: MediatorLiveData<Boolean>) {
        val pathList = _paths.value
        if (pathList == null) {
            data.value = true
            return
        }

        // The send button is enabled when at least one selected path is not over max size.
        // It is disabled when all selected paths are over max size.
        val canUpload = pathList.any { !fileUtils.checkFileIsOverMaxSize(it) }
        data.value = canUpload
    }
    // endregion

    // region dismiss Preview
    fun dismiss() {
        _popBackEvent.value = Event(Unit)
    }
    // endregion

    // region Preview carousel items actions
    fun previewCarouselItemPressed(path: String) {
        val data = paths.value!!
        val position = data.indexOf(path)

        if (position < 0) {
            // Path does not exist or something went wrong...
            return
        }

        // Tapping an unselected item selects it. Tapping the item that is already selected removes
        // it.
        if (selectedPosition.value != position) {
            selectItem(position)
            return
        }

        removeAttachment(path)
    }

    fun selectItem(position: Int) {
        val current = _selectedPosition.value!!
        if (current == position) {
            // Nothing to change...
            return
        }

        // Save composer text value to description map
        val data = paths.value!!
        // After a removal the old index can point past the end of the shorter list, and then there
        // is no item to save text for.
        if (current < data.size) {
            val currentPath = data[current]
            descriptions[currentPath] = composerText.value ?: ""
        }

        // Update selected position and composer description
        _selectedPosition.value = position
        val nextPath = data[position]
        // Items that have no saved description show an empty composer.
        composerText.value = descriptions[nextPath] ?: ""
    }
    // endregion

    // region Carousel add and remove actions
    fun openAttachmentsPicker() {
        _openAttachmentPickerEvent.value = Event(Unit)
    }

    fun addAttachments(paths: List<String>) {
        val currentPaths = _paths.value
        // distinct keeps the first occurrence, so re-added paths keep their place. For example,
        // [a, b] plus [b, c] gives [a, b, c].
        val newPaths = currentPaths?.let { (it + paths).distinct() } ?: paths
        _paths.value = newPaths
        checkFileSelectMaxSize()

        viewModelScope.launch {
            // Wait for paths livedata to be updated
            delay(50)
            // selectItem stores the composer text of the previously selected item before it moves
            // to the new last item.
            selectItem(_paths.value!!.size - 1)
        }
    }

    fun removeAttachment(path: String) {
        val data = _paths.value!!
        val newData = data.minus(path)
        _paths.value = newData

        val current = selectedPosition.value!!
        // Removing the selected last item moves the selection back. For example, with [a, b, c]
        // and index 2, removing c calls selectItem(1); index 2 is not below the new size of 2, so
        // c's text is not saved and b's description is loaded.
        if (current >= newData.size) {
            selectItem(newData.size - 1)
        } else if (data.indexOf(path) == current) {
            composerText.value = descriptions[newData[current]] ?: ""
        }
        // Removed after the lookup above, because the removed path's text is no longer needed.
        descriptions.remove(path)
    }
    // endregion

    // region send action
    fun upload() {
        // Add selected composer text to description
        val data = paths.value!!
        val selectedPath = data[selectedPosition.value!!]
        // The selected item's text exists only in the composer until this line.
        descriptions[selectedPath] = composerText.value ?: ""

        // Files over the size limit are left out without a new alert. The alert was already shown
        // when they were added.
        val filteredList = data.filter { !fileUtils.checkFileIsOverMaxSize(it) }
        uploadManager.upload(roomId, filteredList, descriptions, replyId)

        dismiss()
        _fragmentResultEvent.value = Event(Unit)
    }
    // endregion

    // region Check file max size limit
    private fun checkFileSelectMaxSize() {
        _paths.value?.let {
            val isInvalid = it.any { path -> fileUtils.checkFileIsOverMaxSize(path) }
            if (isInvalid) _showFileErrorAlertEvent.value = Event(R.string.max_upload_size_alert)
        }
    }

    fun resetShowFileErrorAlert() {
        _showFileErrorAlertEvent.value = Event(null)
    }
    // endregion

    // region Reply description max size
    private fun checkDescriptionTextMaxLength() {
        val length = composerText.value?.trim()?.length ?: 0
        val maxLength = MessageComposer.MAX_DESCRIPTION_MESSAGE
        // The length is measured after trimming, and the alert fires once it reaches the limit.
        if (length >= maxLength) {
            _showDescriptionLengthAlertEvent.value = Event(R.string.description_length_is_over_alert)
        }
    }

    fun truncateDescription() {
        val length = composerText.value?.trim()?.length ?: 0
        val maxLength = MessageComposer.MAX_DESCRIPTION_MESSAGE
        val text = composerText.value!!

        composerText.value = if (length > maxLength)
            // Keeps the first maxLength characters of the trimmed text. For example, a trimmed
            // text 5 characters over the limit loses its last 5.
            text.trim().substring(0, maxLength)
        else
            text.trim()
    }
    // endregion

}
