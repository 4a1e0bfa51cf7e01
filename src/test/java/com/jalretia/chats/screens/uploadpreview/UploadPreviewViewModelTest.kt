/*
 * Checks the upload preview's view model, built by its factory from the kit's upload manager and
 * file utils and a saved-state handle carrying the room, the picked file paths and the composer's
 * text. The files are real ones of a chosen size in the cache directory, and each test sets the
 * attachment size limit before building. The tests cover how a caption follows the selected file
 * in the carousel, how a selected file is removed, the caption length alert, and the file size
 * alert with the send button.
 */
package com.jalretia.chats.screens.uploadpreview

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.jalretia.chats.R
import com.jalretia.chats.RoomTestKit
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadPreviewViewModelTest {
  private val kit = RoomTestKit()

  /**
   * Writes kb × 1024 zero bytes to the named cache file and returns its absolute path; reusing a
   * name overwrites the earlier file.
   */
  private fun file(name: String, kb: Int) =
    File(kit.context.cacheDir, name).apply { writeBytes(ByteArray(kb * 1024)) }.absolutePath

  /**
   * caption is the composer text handed over, and null means none.
   */
  private fun preview(paths: List<String>, caption: String? = null) =
    UploadPreviewViewModel_Factory.newInstance(
      kit.uploadManager, kit.fileUtils,
      SavedStateHandle(mapOf("roomId" to "room", "paths" to paths.toTypedArray(), "composerText" to caption))
    )

  @Test
  fun eachFileKeepsItsOwnCaptionAndTheSelectedOneIsRemovedByASecondTap() {
    kit.preferencesDao.maxAttachmentSizeInKb = 100
    val (a, b) = listOf(file("a.txt", 1), file("b.txt", 1))
    val viewModel = preview(listOf(a, b), "for b")
    // The handed-over caption belongs to the last file, which starts selected: with two files the
    // position is 1.
    assertEquals(1, viewModel.selectedPosition.value)

    viewModel.previewCarouselItemPressed(a)
    assertEquals(0, viewModel.selectedPosition.value)
    // Switching to a, which has no caption yet, empties the composer. Typing and then switching
    // back stores the text under a's path and restores b's caption.
    assertEquals("", viewModel.composerText.value)
    viewModel.composerText.value = "for a"
    viewModel.previewCarouselItemPressed(b)
    assertEquals("for b", viewModel.composerText.value)
    assertEquals("for a", viewModel.descriptions[a])

    // Pressing the already selected file removes it along with its caption, and the selection
    // moves to the remaining file at 0.
    viewModel.previewCarouselItemPressed(b)
    assertEquals(listOf(a), viewModel.paths.value)
    assertEquals(0, viewModel.selectedPosition.value)
    assertNull(viewModel.descriptions[b])
  }

  @Test
  fun removingTheSelectedFileBeforeAnotherShowsThatOnesCaption() {
    kit.preferencesDao.maxAttachmentSizeInKb = 100
    val (a, b) = listOf(file("a.txt", 1), file("b.txt", 1))
    val viewModel = preview(listOf(a, b), "for b")
    viewModel.previewCarouselItemPressed(a)
    viewModel.composerText.value = "for a"

    // Removing a while it is selected moves the selection to b, whose caption comes back into the
    // composer.
    viewModel.previewCarouselItemPressed(a)
    assertEquals(listOf(b), viewModel.paths.value)
    assertEquals("for b", viewModel.composerText.value)
  }

  @Test
  fun aCaptionOfTheComposersLimitIsFlaggedAndCutToIt() {
    kit.preferencesDao.maxAttachmentSizeInKb = 100
    // Example: 681 characters raise no alert, while a leading space plus 700 characters raise it,
    // and truncation then leaves 682 x characters with the space gone.
    val fits = preview(listOf(file("a.txt", 1)), "x".repeat(681))
    assertNull(fits.showDescriptionLengthAlertEvent.value)

    val tooLong = preview(listOf(file("a.txt", 1)), " " + "x".repeat(700))
    assertEquals(R.string.description_length_is_over_alert, tooLong.showDescriptionLengthAlertEvent.value?.getContentIfNotHandled())
    tooLong.truncateDescription()
    assertEquals("x".repeat(682), tooLong.composerText.value)
  }

  @Test
  fun filesOverTheSizeLimitAreFlaggedAndSendingWaitsForOneThatFits() {
    kit.preferencesDao.maxAttachmentSizeInKb = 10
    val viewModel = preview(listOf(file("big.bin", 20)))
    // Example: a 20 KB file against a 10 KB limit is flagged as soon as the view model is built.
    assertEquals(R.string.max_upload_size_alert, viewModel.showFileErrorAlertEvent.value?.getContentIfNotHandled())
    // An observer is attached before reading, as a derived LiveData may not compute its value
    // without an active one; idling runs the updates queued on the main looper.
    viewModel.sendButtonEnabled.observeForever {}
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(viewModel.sendButtonEnabled.value!!)

    // Adding a 5 KB file, under the limit, enables sending even though the oversized file is still
    // in the list.
    viewModel.addAttachments(listOf(file("small.bin", 5)))
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(viewModel.sendButtonEnabled.value!!)
  }
}
