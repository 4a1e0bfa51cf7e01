/*
 * Checks that picking twelve documents gives local copies of only the first ten, in pick order,
 * followed by a snackbar saying no more attachments can be added.
 */
package com.jalretia.chats.screens.attachmentspicker

import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.jalretia.chats.R
import com.jalretia.chats.RoomTestKit
import com.jalretia.chats.utils.RealPathUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttachmentPickerViewModelTest {
  private val kit = RoomTestKit()

  @Test
  fun pickedDocumentsAreCopiedLocallyAndCappedAtTen() {
    // Each of the twelve cache files holds "doc N", so the content of a returned copy shows which
    // source it came from.
    val uris = (1..12).map { Uri.fromFile(File(kit.context.cacheDir, "doc$it.txt").apply { writeText("doc $it") }) }
    val picked = Intent().apply {
      // newRawUri holds the first URI and the other eleven are added as items, giving a ClipData
      // of twelve.
      clipData = ClipData.newRawUri("", uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
    }
    val viewModel = AttachmentPickerViewModel_Factory.newInstance(RealPathUtils())
    viewModel.managePickerResult(AttachmentPickerViewModel.PICK_DOCUMENT_REQUEST_CODE, picked)

    val paths = viewModel.returnResultToCaller.value!!.getContentIfNotHandled()!!
    // Reading each returned path and matching "doc 1" to "doc 10" shows that the order is kept and
    // the last two are dropped.
    assertEquals((1..10).map { "doc $it" }, paths.map { File(it).readText() })
    // Pending main-looper tasks run first, so a value posted rather than set reaches the snackbar
    // LiveData before it is read.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(R.string.cannot_upload_more_than_x_attachment, viewModel.snackbarText.value?.getContentIfNotHandled())
  }
}
