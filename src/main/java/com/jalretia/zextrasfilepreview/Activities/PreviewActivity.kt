/*
 * Shows the file described by the shared FilePreview state, either as a preview fragment picked by
 * file type or as a placeholder panel while the file is downloading, missing or unsupported. The
 * activity registers itself as FilePreview's download listener in onCreate and clears that in
 * onDestroy. Progress and state callbacks update the placeholder and, on COMPLETE or UNSET,
 * rebuild the view. Fragment changes are deferred between onStop and onResume through
 * pendingTransaction and canPerformTransaction. Menu actions first pass a permission check, and
 * the permission launcher's result runs whichever callbacks are stored in the two callback fields.
 */
package com.jalretia.zextrasfilepreview.Activities

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.jalretia.zextrasfilepreview.FileManager
import com.jalretia.zextrasfilepreview.FilePreview
import com.jalretia.zextrasfilepreview.Interfaces.DownloadManagerInterface
import com.jalretia.zextrasfilepreview.R
import com.jalretia.zextrasfilepreview.Utils.Enums
import com.jalretia.zextrasfilepreview.Utils.Utils
import java.io.File

class PreviewActivity : AppCompatActivity(), DownloadManagerInterface {

    /**
     * Set when setupView is asked to run while transactions are blocked. onResume clears it and
     * reruns setupView once, so several blocked calls collapse into one.
     */
    var pendingTransaction: Boolean = false
    /**
     * True from onResume until onStop. It starts true so that the first setupView, called from
     * onCreate, is not deferred. Committing a fragment transaction after the state is saved throws
     * IllegalStateException.
     */
    var canPerformTransaction: Boolean = true
    /**
     * Replaced on every menu selection. They are fields because the launcher below is registered
     * once and reads them only when the permission result arrives, after onOptionsItemSelected has
     * returned.
     */
    var onPermissionGranted: () -> Unit = {}
    var onPermissionNotGranted: () -> Unit = {}

    /**
     * registerForActivityResult must run before the activity is started, which a property
     * initializer guarantees. The result maps each requested permission to whether it was granted.
     */
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // a single granted permission is enough to go on
        if (it.any { singleResult -> singleResult.value }) {
            // On API 33+, for example, granting READ_MEDIA_IMAGES but denying READ_MEDIA_VIDEO
            // still counts as granted.
            onPermissionGranted()
        } else {
            onPermissionNotGranted()
        }
    }

    /**
     * Takes a string resource id and shows it anchored on the root container.
     */
    private val showSnackBar = { stringId: Int ->
        Snackbar.make(
            findViewById<RelativeLayout>(R.id.navigation_activity_container),
            stringId,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set before setupView and onActivityLoaded run, so the listener is already in place when
        // they execute.
        FilePreview.downloadManagerInterface = this

        setupView()
        FilePreview.onActivityLoaded()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped so FilePreview keeps no reference to a destroyed activity.
        FilePreview.downloadManagerInterface = null
    }

    override fun onResume() {
        super.onResume()
        canPerformTransaction = true
        // A setupView that was blocked while stopped, such as one triggered by a COMPLETE
        // callback, is replayed here.
        if (pendingTransaction) {
            pendingTransaction = false
            setupView()
        }
    }

    override fun onStop() {
        super.onStop()
        canPerformTransaction = false
    }

    /**
     * Chooses between a preview fragment and the placeholder panel. It runs from onCreate, from
     * onResume when deferred, and after COMPLETE or UNSET download states.
     */
    private fun setupView() {
        if (!canPerformTransaction) {
            pendingTransaction = true
            return
        }

        title = FilePreview.fileName

        val currentFilePath = FilePreview.filePath
        val currentFile = File(currentFilePath)
        // Same path as currentFile. The placeholder is shown while downloading or when nothing
        // exists at the path.
        val currentFileDownload = File(FilePreview.filePath)

        // show the placeholder instead of a preview while the file is not completely downloaded
        if (!FilePreview.fileDownloading && currentFileDownload.exists()) {
            // Hidden up front. mimeTypeNotSupported makes it visible again for unsupported types.
            findViewById<LinearLayout>(R.id.placeholder_file_visualizer).visibility = View.GONE
            when (FilePreview.fileType) {
                Enums.FileType.IMAGE -> {
                    // File.extension is the text after the last dot without the dot, e.g.
                    // "logo.svg" gives "svg", which is matched against the companion list.
                    if (UNSUPPORTED_IMAGE_EXTENSIONS.contains(currentFile.extension)) {
                        mimeTypeNotSupported(currentFile)
                    } else {
                        show(ImagePreviewFragment.newInstance(FilePreview.filePath))
                    }
                }
                Enums.FileType.VIDEO -> {
                    show(VideoPreviewFragment.newInstance(FilePreview.filePath))
                }
                Enums.FileType.AUDIO -> {
                    show(
                        AudioPreviewFragment.newInstance(
                            FilePreview.filePath,
                            FilePreview.fileName
                        )
                    )
                }
                Enums.FileType.PDF -> {
                    show(PdfPreviewFragment.newInstance(FilePreview.filePath))
                }
                else -> {
                    // Types other than image, video, audio and PDF are handed to the PDF fragment
                    // only when forcePDFRender is set.
                    if (FilePreview.forcePDFRender) {
                        show(PdfPreviewFragment.newInstance(FilePreview.filePath))
                    } else {
                        mimeTypeNotSupported(currentFile)
                    }
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.placeholder_file_visualizer).visibility = View.VISIBLE
            val placeHolderImg = findViewById<ImageView>(R.id.placeholder_file_image)
            // An explicit icon resource takes precedence over the drawable the file type provides.
            val imageDrawable: Drawable? = if (FilePreview.fileIconResId != null) {
                ContextCompat.getDrawable(
                    this,
                    FilePreview.fileIconResId!!
                )
            } else {
                FilePreview.fileType.getDrawable(this)
            }
            placeHolderImg.setImageDrawable(imageDrawable)
            findViewById<TextView>(R.id.placeholder_file_title).text =
                FilePreview.fileName
            findViewById<TextView>(R.id.placeholder_file_subtitle).text =
                getString(R.string.file_not_available)
            // Info text and the open button stay hidden here until a progress callback shows the
            // info line.
            findViewById<TextView>(R.id.placeholder_file_info).visibility = View.GONE
            findViewById<Button>(R.id.placeholder_file_open_button).visibility = View.GONE
        }
        // Listeners are attached on every call, whichever branch ran. setOnClickListener replaces
        // the previous listener, so repeated calls do not stack them.
        findViewById<Button>(R.id.placeholder_file_open_button).setOnClickListener {
            FileManager.openItemIntent(this)
        }
        findViewById<Button>(R.id.placeholder_file_stop_download_button).setOnClickListener {
            FilePreview.onDownloadStopped()
        }
        findViewById<Button>(R.id.placeholder_file_retry_download_button).setOnClickListener {
            FilePreview.onRetryDownload()
        }
    }

    /**
     * Shows the placeholder with the open button visible, the file name, an unsupported-type
     * subtitle and the file size. File.length() gives 0 when the file does not exist.
     */
    private fun mimeTypeNotSupported(currentFile: File) {
        findViewById<LinearLayout>(R.id.placeholder_file_visualizer).visibility = View.VISIBLE
        findViewById<Button>(R.id.placeholder_file_open_button).visibility = View.VISIBLE
        findViewById<TextView>(R.id.placeholder_file_title).text =
            FilePreview.fileName
        findViewById<TextView>(R.id.placeholder_file_subtitle).text =
            getString(R.string.file_type_not_supported)
        findViewById<TextView>(R.id.placeholder_file_info).text =
            Utils.fromBytesToSizeString(currentFile.length().toFloat())
        findViewById<TextView>(R.id.placeholder_file_info).visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.preview_menu, menu)
        // Media types keep only save-to-gallery and the rest keep only save-to-downloads, so
        // exactly one save item remains.
        if (FilePreview.fileType.isMedia()) {
            menu?.findItem(R.id.action_save_to_downloads)?.setVisible(false)
        } else {
            menu?.findItem(R.id.action_save_to_gallery)?.setVisible(false)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs the given action only when the file is fully downloaded, otherwise it shows a
        // snackbar. It is evaluated when permission is granted, which may be after the system
        // dialog closes.
        val manageFileStatus: (() -> Unit) -> Unit = {
            if (!FilePreview.fileDownloading) {
                it()
            } else {
                showSnackBar(R.string.error_need_full_file_for_action)
            }
        }

        onPermissionNotGranted = {
            showSnackBar(R.string.no_access_permission)
        }

        when (item.itemId) {
            R.id.action_share -> {
                // The stored callback is also passed directly, and checkPermissions runs it
                // synchronously when every permission is already held.
                onPermissionGranted = { manageFileStatus { FileManager.shareItemIntent(this, getString(R.string.share)) } }
                checkMediaPermission(onPermissionGranted, onPermissionNotGranted)
            }
            R.id.action_open -> {
                onPermissionGranted = { manageFileStatus { FileManager.openItemIntent(this) } }
                checkMediaPermission(onPermissionGranted, onPermissionNotGranted)
            }
            R.id.action_save_to_gallery,
            R.id.action_save_to_downloads -> {
                onPermissionGranted = {
                    manageFileStatus {
                        FileManager.saveFileInExternalDir(
                            this,
                            findViewById<RelativeLayout>(R.id.navigation_activity_container)
                        )
                    }
                }
                // Both save items need the write set of permissions, unlike share and open.
                checkWritePermission(
                    onPermissionGranted,
                    onPermissionNotGranted
                )
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the item as handled. Unknown ids were already passed to super
        // above.
        return true
    }

    private fun show(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment is in the container, so a rerun of setupView swaps the
        // preview rather than adding a second one.
        ft.replace(R.id.fragmentContainer, fragment)
        ft.commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        // Called right after finish so that the slide animations apply to this exit.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    override fun onDownloadProgress(filePath: String, progress: Int) {
        // Callbacks for any other file path are ignored.
        if (FilePreview.filePath == filePath) {
            // Progress may be reported off the main thread, and view changes must happen on it.
            runOnUiThread {
                // show download progress and allows download to be cancelled
                if (findViewById<Button>(R.id.placeholder_file_stop_download_button).visibility != View.VISIBLE) {
                    findViewById<Button>(R.id.placeholder_file_stop_download_button).visibility =
                        View.VISIBLE
                }

                if (findViewById<TextView>(R.id.placeholder_file_info).visibility != View.VISIBLE) {
                    findViewById<TextView>(R.id.placeholder_file_info).visibility = View.VISIBLE
                }
                // For progress 42 this reads as the download_progress string followed by ": 42%".
                findViewById<TextView>(R.id.placeholder_file_info).text =
                    "${getString(R.string.download_progress)}: $progress%"
            }
        }
    }

    override fun onDownloadState(filePath: String, state: Enums.DownloadStatus) {
        if (FilePreview.filePath == filePath) {
            when (state) {
                Enums.DownloadStatus.START -> {
                    findViewById<Button>(R.id.placeholder_file_retry_download_button).visibility =
                        View.GONE
                    findViewById<TextView>(R.id.placeholder_file_info).text =
                        getString(R.string.download_starting)
                }
                Enums.DownloadStatus.COMPLETE -> {
                    findViewById<Button>(R.id.placeholder_file_stop_download_button).visibility =
                        View.GONE
                    // Cleared before setupView. Otherwise setupView would take the placeholder
                    // branch again.
                    FilePreview.fileDownloading = false
                    setupView() // recreate
                }
                Enums.DownloadStatus.CANCELLED -> {
                    findViewById<Button>(R.id.placeholder_file_stop_download_button).visibility =
                        View.GONE
                    findViewById<Button>(R.id.placeholder_file_retry_download_button).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.placeholder_file_info).text =
                        getString(R.string.download_cancelled)
                }
                Enums.DownloadStatus.ERROR -> {
                    findViewById<Button>(R.id.placeholder_file_stop_download_button).visibility =
                        View.GONE
                    findViewById<Button>(R.id.placeholder_file_retry_download_button).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.placeholder_file_info).text =
                        getString(R.string.download_error)
                }
                // Handled like COMPLETE: the flag is cleared and the view is rebuilt from the file
                // on disk.
                Enums.DownloadStatus.UNSET -> {
                    findViewById<Button>(R.id.placeholder_file_stop_download_button).visibility =
                        View.GONE
                    FilePreview.fileDownloading = false
                    setupView() // recreate
                }
                else -> {}
            }
        }
    }

    private fun checkMediaPermission(
        onGranted: () -> Unit,
        onNotGranted: () -> Unit
    ) {
        // From API 33, READ_EXTERNAL_STORAGE is replaced by the granular media permissions for
        // images and video.
        if (Build.VERSION.SDK_INT >= 33) {
            checkPermissions(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                ),
                onGranted,
                onNotGranted
            )
        } else {
            checkPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ),
                onGranted,
                onNotGranted
            )
        }
    }

    private fun checkWritePermission(
        onGranted: () -> Unit,
        onNotGranted: () -> Unit
    ) {
        // Each branch adds WRITE_EXTERNAL_STORAGE to the read set that checkMediaPermission uses
        // for the same API level.
        if (Build.VERSION.SDK_INT >= 33) {
            checkPermissions(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ),
                onGranted,
                onNotGranted
            )
        } else {
            checkPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ),
                onGranted,
                onNotGranted
            )
        }
    }

    /**
     * Runs onGranted immediately when all permissions are held. It reports not granted when the
     * system suggests showing a rationale, and otherwise launches the request dialog.
     */
    private fun checkPermissions(
        permissions: Array<String>,
        onGranted: () -> Unit,
        onNotGranted: () -> Unit
    ) {
        val needRequestPermissionsList = mutableListOf<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                needRequestPermissionsList.add(permission)
            }
        }
        when {
            // No dialog is shown in this case. The action runs synchronously inside
            // onOptionsItemSelected.
            needRequestPermissionsList.isEmpty() -> onGranted()
            else -> {
                for (permission in permissions) {
                    // Checks every requested permission, including ones already granted. The first
                    // one that needs a rationale ends the request without prompting.
                    if (shouldShowRequestPermissionRationale(permission)) {
                        onNotGranted()
                        return
                    }
                }
                // The full array is requested, not only the missing permissions. The result goes
                // to the launcher callback, which runs the onPermissionGranted and
                // onPermissionNotGranted fields rather than these parameters.
                // onOptionsItemSelected keeps them the same by passing the fields in.
                requestMultiplePermissions.launch(permissions)
            }
        }
    }

    companion object {
        /**
         * Lowercase extensions without the dot, compared against File.extension in setupView.
         * Images with these extensions get the unsupported-type panel instead of a preview.
         */
        val UNSUPPORTED_IMAGE_EXTENSIONS = arrayListOf("tiff", "svg")
    }
}
