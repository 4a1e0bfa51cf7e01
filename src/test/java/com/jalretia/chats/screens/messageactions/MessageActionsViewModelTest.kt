/*
 * Checks which message actions the message-actions view model shows, and what its copy and
 * private-chat actions emit. The kit holds a group room with the current user and one other user.
 * Each test writes messages and then builds the view model from a message id, reading visibility
 * flags from the ui model. The edit and delete time limits are set on the preferences before any
 * view model reads them.
 */
package com.jalretia.chats.screens.messageactions

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jalretia.chats.R
import com.jalretia.chats.RoomTestKit
import com.jalretia.chats.data.models.database.Room
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageActionsViewModelTest {
  private val kit = RoomTestKit().apply {
    // The view model compares a message's age with these limits, 15 minutes for edit and 60 for
    // delete, to decide whether those actions show.
    preferencesDao.editMessageTimeLimitInMinutes = 15
    preferencesDao.deleteMessageTimeLimitInMinutes = 60
  }
  private val me = kit.user("me")
  private val ann = kit.user("ann", "Ann")

  init {
    kit.room("group", Room.Type.GROUP, me, ann)
  }

  private fun actions(messageId: String) = MessageActionsViewModel_Factory.newInstance(
    kit.roomDao, kit.messageDao, kit.preferencesDao, SavedStateHandle(mapOf("messageId" to messageId))
  )

  @Test
  fun ownMessagesAreEditableAndDeletableWithinTheirTimeLimits() {
    // A message written now is inside both limits. The user's own message offers no private chat.
    kit.message("new", "group", me, "hi")
    val recent = actions("new").uiModel.value!!
    assertTrue(recent.editIsVisible && recent.deleteIsVisible && recent.copyIsVisible && recent.replyIsVisible)
    assertFalse(recent.gotoPrivateChatIsVisible)

    // 30 * 60_000 ms puts the message 30 minutes back, which is past the 15-minute edit limit but
    // within the 60-minute delete limit.
    kit.message("old", "group", me, "hi", Date(System.currentTimeMillis() - 30 * 60_000))
    val older = actions("old").uiModel.value!!
    assertFalse(older.editIsVisible)
    assertTrue(older.deleteIsVisible)
  }

  @Test
  fun anotherUsersMessageOffersAPrivateChatByUserUntilTheRoomExists() {
    kit.message("m", "group", ann, "hello")
    val viewModel = actions("m")
    val ui = viewModel.uiModel.value!!
    assertTrue(ui.gotoPrivateChatIsVisible)
    // The title is formatted with the sender's display name "Ann", not the id "ann".
    assertEquals(kit.context.getString(R.string.send_message_to_username, "Ann"), ui.gotoPrivateChatTitle)
    assertFalse(ui.editIsVisible || ui.deleteIsVisible)

    // With no one-to-one room yet, the event carries the user id. Once that room exists, the same
    // call emits the room id on the other event.
    viewModel.gotoPrivateChat()
    assertEquals("ann", viewModel.gotoPrivateChatByUserIdEvent.value?.getContentIfNotHandled())
    kit.room("single", Room.Type.ONE_TO_ONE, me, ann)
    viewModel.gotoPrivateChat()
    assertEquals("single", viewModel.gotoPrivateChatByRoomIdEvent.value?.getContentIfNotHandled())
  }

  @Test
  fun copyPutsTheTextOnTheClipboardAndCloses() {
    // The trailing spaces are dropped on copy, as the clipboard check shows.
    kit.message("m", "group", ann, "copy me  ")
    val viewModel = actions("m")
    viewModel.copyAction()
    val clipboard = kit.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    assertEquals("copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
    // Copying also emits a dismiss event, which closes the sheet.
    assertNotNull(viewModel.dismissEvent.value?.getContentIfNotHandled())
  }
}
