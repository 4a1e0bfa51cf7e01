/*
 * Checks how FileType is chosen from a MIME type, how FileManager gets a MIME type from a file
 * extension, and how Utils formats byte counts. It also checks how saveFileInExternalDir copies a
 * file. The save reads its source from the static FilePreview fields, so each save test sets
 * filePath, fileName and fileType before calling it. The copy may finish after the call returns,
 * so those tests poll the result for up to five seconds.
 */
package com.jalretia.zextrasfilepreview

import android.app.Application
import android.os.Environment
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.jalretia.zextrasfilepreview.Utils.Enums.FileType
import com.jalretia.zextrasfilepreview.Utils.Utils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileManagerTest {

    @Test
    fun fileTypeFollowsTheMimeGroupsInOrder() {
        // Parameters after ";" don't stop the "video/" match.
        assertEquals(FileType.VIDEO, FileType.initFromMimeType("video/mp4; codecs=x"))
        assertEquals(FileType.PDF, FileType.initFromMimeType("application/pdf"))
        assertEquals(FileType.ARCHIVE, FileType.initFromMimeType("application/zip"))
        assertEquals(FileType.PRESENTATION, FileType.initFromMimeType("application/vnd.openxmlformats-officedocument.presentationml.presentation"))
        assertEquals(FileType.SPREADSHEET, FileType.initFromMimeType("application/vnd.ms-excel"))
        assertEquals(FileType.TEXT_DOCUMENT, FileType.initFromMimeType("text/csv"))
        // An empty MIME type falls through to OTHER.
        assertEquals(FileType.OTHER, FileType.initFromMimeType(""))
        assertEquals(true, FileType.IMAGE.isMedia())
        // Audio is not counted as media by isMedia, unlike images.
        assertEquals(false, FileType.AUDIO.isMedia())
    }

    @Test
    fun mimeTypeComesFromTheExtensionInAnyCase() {
        // An upper-case extension still resolves.
        assertEquals("application/pdf", FileManager.getMimeType(File("Report.PDF")))
        assertEquals(FileType.IMAGE, FileManager.getFileType(File("photo.JPG")))
        // With no extension there is no MIME type, and the file type is OTHER.
        assertNull(FileManager.getMimeType(File("noextension")))
        assertEquals(FileType.OTHER, FileManager.getFileType(File("noextension")))
    }

    @Test
    fun sizeStringsRoundUpWithinTheirUnit() {
        // Bytes stay bytes up to 1023, and 1024 becomes "1 KB". 1500 / 1024 = 1.4648 is shown as
        // "1.47 KB". 2147483648 = 2 × 1024³ gives "2 GB".
        assertEquals("1023 B", Utils.fromBytesToSizeString(1023f))
        assertEquals("1 KB", Utils.fromBytesToSizeString(1024f))
        assertEquals("1.47 KB", Utils.fromBytesToSizeString(1500f))
        assertEquals("1 MB", Utils.fromBytesToSizeString(1048576f))
        assertEquals("2 GB", Utils.fromBytesToSizeString(2147483648f))
    }

    @Test
    fun savingToDownloadsNumbersADuplicateName() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        downloads.mkdirs()
        File(downloads, "a.tar.gz").writeText("old")
        val source = File(context.cacheDir, "a.tar.gz").apply { writeText("new") }
        FilePreview.filePath = source.path
        FilePreview.fileName = source.name
        FilePreview.fileType = FileType.ARCHIVE

        FileManager.saveFileInExternalDir(context, FrameLayout(ContextThemeWrapper(context, R.style.AppTheme)))

        // The taken name gets "(1)" before its last extension only, so "a.tar.gz" becomes
        // "a.tar(1).gz".
        val saved = File(downloads, "a.tar(1).gz")
        val end = System.currentTimeMillis() + 5000
        // The loop waits until all 3 bytes of "new" are written, or 5 s have passed.
        while (saved.length() < 3 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("new", saved.readText())
        // The existing file must be left untouched.
        assertEquals("old", File(downloads, "a.tar.gz").readText())
    }

    @Test
    fun savingAPictureWithoutAStoragePermissionPutsItInTheGallery() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Storage is marked mounted, and no storage permission is granted to the test app.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val source = File(context.cacheDir, "photo.jpg").apply { writeText("picture") }
        FilePreview.filePath = source.path
        FilePreview.fileName = source.name
        FilePreview.fileType = FileType.IMAGE

        FileManager.saveFileInExternalDir(context, FrameLayout(ContextThemeWrapper(context, R.style.AppTheme)))

        // The copy's name isn't checked. The album must simply end up holding exactly one file.
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FilePreview.appName)
        val end = System.currentTimeMillis() + 5000
        // The loop waits for one file of 7 bytes, the length of "picture".
        while (album.listFiles()?.singleOrNull()?.length() != 7L && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("picture", album.listFiles()!!.single().readText())
    }
}
