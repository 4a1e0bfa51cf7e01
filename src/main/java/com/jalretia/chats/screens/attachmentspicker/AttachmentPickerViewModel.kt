/*
 * Turns the user's choice of camera, gallery or document picker into a list of local file paths
 * for the caller. The click methods post LiveData events, which the screen observes to launch the
 * matching picker. For the camera, takePictureIntentResolve must run first so that the photo path
 * is stored. When the screen hands back the result, managePickerResult routes it by request code
 * and resolves URIs to paths through realPathUtils. It then posts either the path list or a
 * snackbar message.
 */
package com.jalretia.chats.screens.attachmentspicker

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Const
import com.jalretia.chats.common.Event
import com.jalretia.chats.utils.RealPathUtils
import com.zhihu.matisse.Matisse
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AttachmentPickerViewModel @Inject constructor(
    private val realPathUtils: RealPathUtils
) : ViewModel() {

    /**
     * Carries the final path list and is set only when a branch's check returns a non-null list.
     */
    private val _returnResultToCaller = MutableLiveData<Event<List<String>>>()
    val returnResultToCaller: LiveData<Event<List<String>>> = _returnResultToCaller

    private val _openCamera = MutableLiveData<Event<Unit>>()
    val openCamera: LiveData<Event<Unit>> = _openCamera
    private val _openGallery = MutableLiveData<Event<Unit>>()
    val openGallery: LiveData<Event<Unit>> = _openGallery
    private val _openFile = MutableLiveData<Event<Unit>>()
    val openFile: LiveData<Event<Unit>> = _openFile

    /**
     * Holds a string resource id rather than text, for the screen to resolve and show.
     */
    private val _snackbarText = MutableLiveData<Event<Int>>()
    val snackbarText: LiveData<Event<Int>> = _snackbarText

    /**
     * Set by takePictureIntentResolve and read back when the camera result arrives; it is never
     * cleared, so it keeps the last photo's path until the next one replaces it.
     */
    private var currentPhotoPath: String? = null

    /**
     * Both do nothing until the screen assigns them.
     */
    var onPermissionGranted: () -> Unit = {}
    var onPermissionNotGranted: () -> Unit = {}

//<editor-fold desc="Buttons clicks">

    fun customSnackbar(textIndex: Int) {
        _snackbarText.value = Event(textIndex)
    }

    fun pickFromCamera() {
        _openCamera.value = Event(Unit)
    }

    fun pickFromGallery() {
        _openGallery.value = Event(Unit)
    }

    fun pickFromFile() {
        _openFile.value = Event(Unit)
    }

//</editor-fold>

//<editor-fold desc="Camera actions">

    /** Creates a picture file and
     * returns it to launch the camera,
     * or null if the file could not be created
     */
    fun takePictureIntentResolve(): File? {
        // On IOException the error snackbar is posted and null is returned, so the caller has no
        // file to hand to the camera.
        return try {
            // Create an image file name
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(Date())
            // Uses the first external pictures directory; if there is none this is null, and
            // createTempFile then uses the system temporary directory.
            val storageDir: File? =
                ContextCompat.getExternalFilesDirs(ChatsApplication.context, Environment.DIRECTORY_PICTURES)
                    .firstOrNull()
            // createTempFile inserts its own generated characters between prefix and suffix, so
            // two photos taken in the same second still get distinct names.
            File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
                .apply {
                    // Saving the path here is what lets checkCameraAttachmentIsValid find the
                    // photo when the camera returns.
                    currentPhotoPath = absolutePath
                }
        } catch (ex: IOException) {
            _snackbarText.value = Event(R.string.error_take_photo)
            null
        }
    }

//</editor-fold>

//<editor-fold desc="Return data">

    fun managePickerResult(requestCode: Int, data: Intent?) {

        // Each branch posts only when its check returns non-null, and a request code not listed
        // here is ignored, so nothing is posted.
        val results: List<String>?

        when (requestCode) {
            TAKE_PHOTO_REQUEST_CODE -> {
                results = checkCameraAttachmentIsValid()?.let { listOf(it) }
                results?.let { _returnResultToCaller.value = Event(it) }
            }
            PICK_FROM_GALLERY_REQUEST_CODE -> {
                // Matisse reads the gallery selection out of data, then each URI is resolved to a
                // local path.
                results = checkGalleryResultIsValid(Matisse.obtainResult(data))
                results?.let { _returnResultToCaller.value = Event(it) }
            }
            PICK_DOCUMENT_REQUEST_CODE -> {
                results = checkDocumentResultIsValid(getUriListFromData(data))
                results?.let {
                    _returnResultToCaller.value = Event(it)
                }
            }
        }
    }

    private fun checkCameraAttachmentIsValid(): String? {
        // Posts the generic error when no path was recorded but still returns the stored value, so
        // a null path sends nothing to the caller.
        if (currentPhotoPath.isNullOrEmpty()) {
            _snackbarText.postValue(Event(R.string.error_generic))
        }
        return currentPhotoPath
    }

    private fun checkGalleryResultIsValid(uriList: List<Uri>): List<String>? {

        // URIs whose real path cannot be resolved are dropped, so a partial failure still returns
        // the paths that did resolve.
        val localPathList = uriList
            .mapNotNull { uri ->
                realPathUtils.getRealPath(uri)
            }

        if (localPathList.isEmpty()) {
            _snackbarText.postValue(Event(R.string.error_generic))
            return null
        }

        return localPathList
    }

    private fun checkDocumentResultIsValid(uriList: ArrayList<Uri>?): List<String>? {
        val localPathList = uriList
            ?.mapNotNull { uri ->
                realPathUtils.getRealPath(uri)
            }

        // A null intent, an empty selection, or URIs that all fail to resolve end here with the
        // generic error.
        if (localPathList.isNullOrEmpty()) {
            _snackbarText.postValue(Event(R.string.error_generic))
            return null
        }

        // Over the limit, the user is warned and only the first MAX_DOCUMENT_SELECTABLE paths are
        // kept in selection order; if the limit were 5 and 7 paths resolved, indices 0 to 4 would
        // be returned.
        val filteredLocalPathList: List<String>?
        if (localPathList.size > Const.MAX_DOCUMENT_SELECTABLE) {
            _snackbarText.postValue(
                Event(
                    R.string.cannot_upload_more_than_x_attachment
                )
            )
            filteredLocalPathList = localPathList.slice(0 until Const.MAX_DOCUMENT_SELECTABLE)
        } else {
            filteredLocalPathList = localPathList
        }

        return filteredLocalPathList
    }

    private fun getUriListFromData(data: Intent?): ArrayList<Uri>? {
        return data?.let {
            // Multiple selections arrive in clipData, one URI per item and in order; a single pick
            // arrives in data instead.
            if (it.clipData != null) {
                ArrayList<Uri>().apply {
                    for (i in 0 until it.clipData!!.itemCount) {
                        val currentUri = it.clipData!!.getItemAt(i).uri
                        add(currentUri)
                    }
                }
            } else {
                arrayListOf(it.data!!)
            }
        }
    }

//</editor-fold>

    companion object {
        /**
         * The screen must pass one of these codes back to managePickerResult so that the right
         * branch handles the result.
         */
        const val TAKE_PHOTO_REQUEST_CODE = 1
        const val PICK_FROM_GALLERY_REQUEST_CODE = 2
        const val PICK_DOCUMENT_REQUEST_CODE = 3
    }
}
