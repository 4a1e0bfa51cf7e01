/*
 * Checks how MessageBubbleViewModel lays out messages stored through RoomTestKit, with "me" as the
 * own user and Ann as another member of a group room. The bubble helper fixes sameDateAsPrevious
 * to true and varies only whether the neighbouring messages share the sender. That lets a test
 * compare the first, middle and last bubble of a run. Changes to stored messages and members go
 * through Realm transactions, because the kit returns managed objects.
 */
package com.jalretia.chats.components.message.bubble

import android.app.Application
import android.graphics.Typeface
import android.view.View
import com.jalretia.chats.R
import com.jalretia.chats.RoomTestKit
import com.jalretia.chats.components.MessageCaption
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMessage
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageBubbleViewModelTest {
  /**
   * JUnit builds a new test instance for each test method, so each test gets a new kit and an
   * emptied Realm.
   */
  private val kit = RoomTestKit()
  private val me = kit.user("me")
  private val ann = kit.user("ann", "Ann")
  private val group = kit.room("group", Room.Type.GROUP, me, ann)

  private fun bubble(message: RoomMessage, previous: Boolean, next: Boolean, room: Room = group) =
    MessageBubbleViewModel(
      kit.context, message, room, sameSenderAsPrevious = previous, sameSenderAsNext = next,
      sameDateAsPrevious = true, preferencesDao = kit.preferencesDao, messageDao = kit.messageDao,
      uploadManager = kit.uploadManager
    )

  @Test
  fun aRunOfAnotherSendersMessagesShowsTheNameFirstAndTheAvatarLast() {
    val message = kit.message("m1", "group", ann, "hello")
    val first = bubble(message, previous = false, next = true)
    val middle = bubble(message, previous = true, next = true)
    val last = bubble(message, previous = true, next = false)
    assertTrue(first.titleVisible)
    assertEquals("Ann", first.titleText)
    assertFalse(middle.titleVisible || last.titleVisible)
    // In a group, every bubble but the last keeps the avatar slot as INVISIBLE, while the
    // one-to-one room below drops it with GONE.
    assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), listOf(first, middle, last).map { it.avatarVisibility })
    assertEquals(MessageBubbleViewModel.Position.LEFT, last.position)

    val oneToOne = bubble(message, previous = false, next = false, room = kit.room("single", Room.Type.ONE_TO_ONE, me, ann))
    assertFalse(oneToOne.titleVisible)
    assertEquals(View.GONE, oneToOne.avatarVisibility)
  }

  @Test
  fun ownMessagesStandRightWithTheirReplyAndReadStatus() {
    val question = kit.message("q", "group", ann, "lunch?", Date(1_000))
    // answer is managed, so setting replyId needs a write transaction; its date, 2,000 ms, falls
    // after the question's 1,000 ms.
    val answer = kit.message("a", "group", me, "yes", Date(2_000)).also { answer ->
      kit.realmManager.getLocalInstance().executeTransaction { answer.replyId = "q" }
    }
    val own = bubble(answer, previous = false, next = false)
    assertEquals(MessageBubbleViewModel.Position.RIGHT, own.position)
    assertEquals(R.color.bubble_background_mine, own.bubbleBackgroundColor)
    assertFalse(own.titleVisible)
    assertEquals(View.GONE, own.avatarVisibility)
    assertEquals("yes", own.contentText)
    assertEquals(question.id, own.captionMessage?.id)
    assertEquals(MessageCaption.Action.REPLY, own.captionAction)
    assertEquals(RoomMessage.ReadStatus.UNREAD, own.readStatus)

    // Moving the other member's displayed marker to 2,000 ms, the answer's own date, turns UNREAD
    // into READ_BY_ALL, so a marker equal to the message time counts as read.
    kit.realmManager.getLocalInstance().executeTransaction {
      // group is the managed room, so a bubble built from it afterwards sees the new marker.
      group.members.first { it.user?.id == "ann" }!!.displayedMarkerDate = Date(2_000)
    }
    assertEquals(RoomMessage.ReadStatus.READ_BY_ALL, bubble(answer, previous = false, next = false).readStatus)
  }

  @Test
  fun aDeletedMessageShowsOnlyTheDeletedText() {
    val message = kit.message("d", "group", ann, "secret").also { message ->
      kit.realmManager.getLocalInstance().executeTransaction { message.isTombstone = true; message.replyId = "d" }
    }
    val deleted = bubble(message, previous = false, next = false)
    assertEquals(kit.context.getString(R.string.deleted_message_body), deleted.contentText)
    assertEquals(Typeface.ITALIC, deleted.contentTypeface)
    assertFalse(deleted.captionVisible || deleted.attachmentVisible || deleted.editIconVisible)
  }
}
