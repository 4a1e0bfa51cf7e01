/*
 * Checks under Robolectric which view PreviewActivity shows for a file started through
 * FilePreview.startPreview. The helper preview writes the file, starts the preview from a plain
 * host activity and builds PreviewActivity from the intent that the host fired. The tests then
 * read three things: the fragment in the container, the placeholder views, or the toolbar menu.
 * Download progress and state reach an activity that is already open through static FilePreview
 * calls. Each of those calls must be followed by idling the main looper before the views are
 * checked.
 */
package com.jalretia.zextrasfilepreview.Activities

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.jalretia.zextrasfilepreview.FilePreview
import com.jalretia.zextrasfilepreview.R
import com.jalretia.zextrasfilepreview.Utils.Enums
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewActivityTest {

    /**
     * Each call writes a new 1500-byte file under the cache dir, so a repeated name overwrites the
     * earlier file. The 1500 bytes are what the size text "1.47 KB" is checked against.
     */
    private fun preview(name: String, downloading: Boolean = false, forcePDFRender: Boolean = false): PreviewActivity {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val file = File(context.cacheDir, name).apply { writeBytes(ByteArray(1500)) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FilePreview.startPreview(host, "Chats", file.path, name, fileDownloading = downloading, forcePDFRender = forcePDFRender)
        // Under Robolectric the host does not really launch anything. The intent it fired is read
        // back and used to build PreviewActivity, so the extras set by startPreview reach the
        // activity.
        return Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * This is null when the activity shows its placeholder instead of a fragment.
     */
    private val PreviewActivity.shown: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun PreviewActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun eachFileTypeGetsItsPreview() {
        assertTrue(preview("photo.jpg").shown is ImagePreviewFragment)
        assertTrue(preview("clip.mp4").shown is VideoPreviewFragment)
        // The player of the JVM plays what it's told a file holds.
        val song = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "song.mp3").path
        // The path must be the one that preview("song.mp3") writes, and it must be registered
        // first, because Robolectric's player rejects a data source it has no info for.
        // MediaInfo(1000, 0) means a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), ShadowMediaPlayer.MediaInfo(1000, 0))
        assertTrue(preview("song.mp3").shown is AudioPreviewFragment)
        assertTrue(preview("report.pdf").shown is PdfPreviewFragment)
        // forcePDFRender sends a zip to the PDF fragment, although without it a zip gets no
        // fragment (next test).
        assertTrue(preview("archive.zip", forcePDFRender = true).shown is PdfPreviewFragment)
    }

    @Test
    fun unsupportedFileShowsItsSizeAndOpenButton() {
        for (name in listOf("archive.zip", "scan.tiff")) {
            val activity = preview(name)
            assertNull(activity.shown)
            assertTrue(activity.visible(R.id.placeholder_file_open_button))
            // 1500 / 1024 = 1.4648, which is shown as 1.47 KB.
            assertEquals("1.47 KB", activity.findViewById<TextView>(R.id.placeholder_file_info).text)
        }
    }

    @Test
    fun downloadingFileShowsProgressThenItsPreview() {
        val activity = preview("photo.jpg", downloading = true)
        assertNull(activity.shown)
        assertTrue(activity.visible(R.id.placeholder_file_visualizer))

        // Progress is keyed by the path that startPreview stored in FilePreview.filePath.
        FilePreview.setDownloadProgress(FilePreview.filePath, 40)
        // The updates are posted to the main looper, so it must run them before the views are
        // checked.
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.visible(R.id.placeholder_file_stop_download_button))
        assertTrue(activity.findViewById<TextView>(R.id.placeholder_file_info).text.endsWith(": 40%"))

        // Completing the download replaces the placeholder with the fragment for the file's type.
        FilePreview.setDownloadState(FilePreview.filePath, Enums.DownloadStatus.COMPLETE)
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.shown is ImagePreviewFragment)
    }

    @Test
    fun menuOffersTheSaveThatFitsTheFile() {
        val image = preview("photo.jpg").findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(image.findItem(R.id.action_save_to_gallery).isVisible)
        assertFalse(image.findItem(R.id.action_save_to_downloads).isVisible)
        val pdf = preview("report.pdf").findViewById<Toolbar>(R.id.toolbar).menu
        assertFalse(pdf.findItem(R.id.action_save_to_gallery).isVisible)
        assertTrue(pdf.findItem(R.id.action_save_to_downloads).isVisible)
    }
}
