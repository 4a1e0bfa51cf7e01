package com.jalretia.zextrasfilepreview

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.jalretia.zextrasfilepreview.Utils.Enums
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

object FileManager {

    lateinit var appPath: File

    /** - Get mime type file*/
    fun getMimeType(file: File): String?{
        // The extension is lower-cased because the mime lookup is case sensitive, e.g. "PDF" would
        // not match.
        return MimeTypeMap
            .getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase())
    }

    /** - Get file type from mime type
     * Extract the type of file from the file mime type*/
    fun getFileType(file: File): Enums.FileType{
        // A file with no known mime type is passed as an empty string, so initFromMimeType decides
        // the fallback type.
        return Enums.FileType.initFromMimeType(getMimeType(file) ?: "")
    }

    /** Share the file through ACTION SEND Intent*/
    fun shareItemIntent(context: Context, title: String) {
        try {
            val source = File(FilePreview.filePath)
            val mimeType = FilePreview.fileMimeType
            // The authority must equal the package name plus ".fileprovider" as declared for the
            // FileProvider. A path outside its configured roots throws, and this is logged rather
            // than rethrown.
            val shareIntentFile =
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", source)

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, shareIntentFile)
                type = mimeType
            }

            context.startActivity(Intent.createChooser(shareIntent, title))
        }catch (err: Exception){
            Log.e("FILE_OPEN_ERROR", err.message ?: "")
        }
    }

    /** Open file through ACTION VIEW Intent*/
    fun openItemIntent(context: Context) {
        try{
            val source = File(FilePreview.filePath)
            val mimeType = FilePreview.fileMimeType
            val shareIntentFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", source)

            val intent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Read permission lets the receiving app open the content URI. Only
                // ActivityNotFoundException is caught, so other errors reach the caller.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(shareIntentFile, mimeType)
            }

            context.startActivity(intent)
        }catch (err: ActivityNotFoundException){
            Toast.makeText(context, R.string.no_app_support_format, Toast.LENGTH_LONG).show()
        }
    }


    /** Save a file to external directory*/
    fun saveFileInExternalDir(context: Context, snackBarView: View){

        val filePath = FilePreview.filePath
        val fileType = FilePreview.fileType
        val fileName = FilePreview.fileName

        var file: File? = null
        if (!TextUtils.isEmpty(filePath)) {
            file = File(filePath)
            if (!file.exists()) {
                file = null
            }
        }

        val snackBarShowCode: (Boolean) -> Unit = { fileSaved ->
            val snackBarText: String = if (fileSaved) {
                if(fileType == Enums.FileType.IMAGE){
                    context.getString(R.string.image_saved_gallery)
                } else if(fileType == Enums.FileType.VIDEO){
                    context.getString(R.string.video_saved_gallery)
                } else {
                    context.getString(R.string.file_saved_to_downloads)
                }
            } else {
                context.getString(R.string.file_saving_error)
            }

            Snackbar.make(snackBarView, snackBarText, Snackbar.LENGTH_SHORT).show()
        }

        val ovOnSaved: () -> Unit = {
            snackBarShowCode(true)
        }

        // Returns with no snackbar when the path is empty or the file does not exist.
        val sourceFile = file ?: return
        // A one-element array gives the worker thread a mutable flag it can read. Nothing in this
        // method sets it to true.
        val cancelled = booleanArrayOf(false)

        if (sourceFile.exists()) {
            // Save the file in another thread
            Thread {

                try {

                    // The whole save runs on a background thread, so any exception is caught below
                    // and shown as a save error. The snackbar is shown from this thread.
                    appPath = File(Environment.getExternalStorageDirectory(), FilePreview.appName)
                    appPath.mkdirs()

                    val destination: File = when (fileType) {
                        Enums.FileType.IMAGE -> {
                            // save a picture
                            // prepare the path
                            generatePicturePath(context, file!!.extension)
                                ?: return@Thread
                        }
                        Enums.FileType.VIDEO -> {
                            // save a video
                            // prepare the path
                            generateVideoPath(context) ?: return@Thread
                        }
                        else -> {
                            // save another file type (like zip, pdf ecc)

                            // prepare path
                            val defaultDestination =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            defaultDestination.mkdir()

                            var finalFile = File(defaultDestination, fileName)

                            // Provides at most 10 duplicate names, from filename(1).ext to filename(10).ext
                            if (finalFile.exists()) {
                                // duplicate name management
                                val fileExtPosition = fileName.lastIndexOf('.')
                                // Tries name(1) up to name(10) and stops at the first name that is
                                // free. If all ten exist, finalFile stays on name(10) and that
                                // existing file is overwritten.
                                for (index in 0..9) {
                                    val currFileName: String
                                    // Without a dot the suffix goes at the end, e.g. "notes"
                                    // becomes "notes(1)". With a dot it goes before the last one,
                                    // so "a.tar.gz" becomes "a.tar(1).gz".
                                    if (fileExtPosition != -1) {
                                        currFileName =
                                            fileName.substring(0, fileExtPosition) +
                                                    "(${index + 1})" +
                                                    fileName.substring(fileExtPosition)
                                    } else {
                                        currFileName = fileName + "(${index + 1})"
                                    }

                                    finalFile = File(defaultDestination, currFileName)

                                    if (!finalFile.exists()) {
                                        break
                                    }
                                }
                            }
                            finalFile
                        }
                    }

                    if(!destination.exists()){
                        destination.createNewFile()
                    }

                    var fileSaved = try {
                        FileInputStream(sourceFile).use { inputStream ->
                            inputStream.channel.use { inputChannel ->
                                FileOutputStream(destination).channel.use { outputChannel ->
                                    val fileSize = inputChannel.size()

                                    // copy in 4096 byte chunks until done or cancelled
                                    var position = 0L
                                    while (position < fileSize && !cancelled[0]) {
                                        outputChannel
                                            .transferFrom(inputChannel, position, min(4096L, fileSize - position))
                                        position += 4096
                                    }
                                }
                            }
                        }
                        true
                    } catch (e: Exception) {
                        // The copy failure is reported here, and fileSaved becomes false, so the
                        // media scan below is skipped.
                        snackBarShowCode(false)
                        false
                    }

                    // A cancelled copy leaves a partial destination, so it is deleted and reported
                    // as not saved. In that case no snackbar is shown.
                    if (cancelled[0]) {
                        destination.delete()
                        fileSaved = false
                    }

                    if (fileSaved) {
                        // notify change to the system
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        val contentUri: Uri = Uri.fromFile(destination)
                        intent.data = contentUri
                        context.sendBroadcast(intent)
                        ovOnSaved()
                    }
                } catch (e: Exception) {
                    snackBarShowCode(false)
                }
            }.start()
        }
    }

    /** Create an MP4 video file with unique name getting from current time.
     * The file is placed in the directory returned by getAlbumDir.
     *
     * @see getAlbumDir fileManager method*/
    private fun generateVideoPath(context: Context): File? {
        return try {
            val file = getAlbumDir(context)
            val date = Date()
            // The time is shifted 500 ms ahead, and the millisecond field makes names unique per
            // millisecond. For example 20240101_120000_123 gives VID_20240101_120000_123.mp4.
            date.time = System.currentTimeMillis() + 500

            val format = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(date)
            File(file, "VID_$format.mp4")
        } catch (e: Exception) {
            null
        }
    }

    /** Create an image file with unique name getting from current time.
     * The given extension is used, or "jpg" when it is empty.
     * The file is placed in the directory returned by getAlbumDir.
     *
     * @see getAlbumDir fileManager method*/
    private fun generatePicturePath(context: Context, extension: String): File? {
        return try {
            val file = getAlbumDir(context)
            val date = Date()
            date.time = System.currentTimeMillis() + 500

            val format = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(date)
            // An empty extension falls back to "jpg", so a file with no extension still gets a
            // picture name.
            File(file, "IMG_" + format + "." + if(TextUtils.isEmpty(extension)) "jpg" else extension)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Method used in FileManager. Try to get the external storage useful for saving file inside it.
     * This directory is accessible by other applications and will persist after the app is uninstalled.
     *
     * Before Android 11, without the read storage permission null is returned; from Android 11 an
     * app creates its own pictures and videos there with no permission.
     * If the external storage is not mounted or the directory cannot be created, null is returned.
     *
     * @param context is the Application or Activity Context used to browse storage
     * @return a file representing the user directory or null
     * */
    private fun getAlbumDir(context: Context): File? {
        var storageDir: File?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
            context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            storageDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    FilePreview.appName)
            } else {
                null
            }
            // A null storageDir (storage not mounted) is returned as is. The save then fails and
            // its error is shown.
            if (storageDir != null) {
                // mkdirs returns false when the directory already exists, so only a directory that
                // is still missing afterwards counts as a failure.
                if (!storageDir.mkdirs()) {
                    if (!storageDir.exists()) {
                        return null
                    }
                }
            }
        } else {
            // Without read permission there is no public Pictures folder to save pictures and
            // videos into, so null is returned and the save fails with its error shown.
            return null
        }
        return storageDir
    }

}
