package com.jalretia.chats.screens.room

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.AppTestKit
import com.jalretia.chats.AppTestKit.click
import com.jalretia.chats.AppTestKit.shownFragment
import com.jalretia.chats.AppTestKit.type
import com.jalretia.chats.AppTestKit.waitUntil
import com.jalretia.chats.R
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.local.PreferencesDao_Factory
import com.jalretia.chats.data.services.xmpp.XMPPConnectionProvider_Factory
import com.jalretia.chats.screens.MainActivity
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerBottomSheetFragment
import com.jalretia.chats.screens.messageactions.MessageActionsBottomSheetFragment
import com.jalretia.chats.screens.roomdetails.RoomDetailsFragment
import com.jalretia.chats.screens.roomslist.RoomsListFragment
import com.jalretia.chats.screens.uploadpreview.UploadPreviewFragment
import java.io.File
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The room screen as Alice uses it, opened from the rooms list, with Carol in the room on her own
 * XMPP connection as the app builds it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomScreensTest {
  private lateinit var main: MainActivity
  private lateinit var carol: Carol
  private lateinit var roomId: String

  /** Carol's connection, keeping the room messages she receives. */
  private class Carol {
    val rest = OtherUser("carol@example.com", "carol-secret")
    private val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
      override fun getSharedPreferences(name: String, mode: Int) = super.getSharedPreferences("carol.$name", mode)
    }
    private val preferences = PreferencesDao_Factory.newInstance(
      context.getSharedPreferences("prefs", Context.MODE_PRIVATE), context.getSharedPreferences("theme", Context.MODE_PRIVATE),
      com.jalretia.zextrasauth.data.local.PreferencesDao_Factory.newInstance(context)
    ).apply { server = RoomsTestKit.SERVER }
    val connection = XMPPConnectionProvider_Factory.newInstance(preferences).connection
    val received = CopyOnWriteArrayList<Message>()

    init {
      connection.addAsyncStanzaListener({ received += it as Message }, StanzaTypeFilter.MESSAGE)
      connection.connect().login(RoomsTestKit.CAROL, rest.token)
    }

    /** Waits for the message with this body. */
    fun receives(body: String): Message {
      waitUntil { received.any { it.body == body } }
      return received.first { it.body == body }
    }

    fun send(roomId: String, text: String) = MultiUserChatLightManager.getInstanceFor(connection)
      .getMultiUserChatLight(JidCreate.entityBareFrom("$roomId@muclight.carbonio")).sendMessage(text)
  }

  @Before
  fun openRoomFromTheList() {
    AppTestKit.launch()
    main = AppTestKit.signIn("alice@example.com", "alice-secret")
    // The session's first fetch of the rooms, answered before Carol's room was made, would drop it
    AppTestKit.waitForSessionSetup()
    carol = Carol()
    val name = "Plans ${UUID.randomUUID()}"
    roomId = carol.rest.createGroup(name, RoomsTestKit.ALICE)
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomsListFragment }
    // The earlier tests' rooms fill the small screen, and the list keeps its place as the new room
    // comes in at its top: it is brought back there
    val rooms = main.findViewById<RecyclerView>(R.id.rooms_list)
    waitUntil { rooms.scrollToPosition(0); rooms.children.any { it.findViewById<TextView>(R.id.title_textView)?.text?.toString() == name } }
    row(rooms, R.id.title_textView, name).performClick()
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomFragment }
  }

  /**
   * Carol leaves, and Alice's app goes to the background, which ends its session: left open, its
   * connection would go on writing into the stored data the next test's app starts from.
   */
  @After
  fun close() {
    carol.connection.instantShutdown()
    main.sessionService.defaultLifecycleObserver.onStop(ProcessLifecycleOwner.get())
    waitUntil { !main.sessionService.connected.value }
  }

  /**
   * Waits for the list's row whose text view shows this text. A row bound again as a room event
   * hides its bubble and keeps the bubble's old text, so only a shown text counts.
   */
  private fun row(list: RecyclerView, textId: Int, text: String): View {
    fun shows(row: View) = row.findViewById<TextView>(textId)?.takeIf { it.isShown }?.text?.toString() == text
    waitUntil { list.children.any(::shows) }
    return list.children.first(::shows)
  }

  private fun send(text: String) {
    main.type(R.id.et_textComposer, text)
    main.click(R.id.button_sendMessage)
  }

  /** Waits for the sheet the navigation shows over the room, then clicks one of its buttons. */
  private inline fun <reified T : Fragment> clickInSheet(id: Int) {
    val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    waitUntil { host.childFragmentManager.fragments.any { it is T && it.view?.findViewById<View>(id)?.hasOnClickListeners() == true } }
    val sheet = host.childFragmentManager.fragments.filterIsInstance<T>().single()
    sheet.requireView().findViewById<View>(id).performClick()
  }

  /**
   * Long-presses the bubble with this text and picks the action from the sheet. An own message is
   * pressed once the server has confirmed it: until then it stands under a temporary id, which the
   * confirmation replaces.
   */
  private fun act(text: String, action: Int) {
    confirmed(text).findViewById<View>(R.id.message_cardView).performLongClick()
    clickInSheet<MessageActionsBottomSheetFragment>(action)
    waitUntil { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.none { it is MessageActionsBottomSheetFragment } }
  }

  /** Waits for the row showing this own message once the server has confirmed it. */
  private fun confirmed(text: String): View {
    val list = main.findViewById<RecyclerView>(R.id.messages_recycler_view)
    fun isConfirmed(row: View) = (list.adapter as RoomMessagesAdapter).currentList
      .getOrNull(list.getChildViewHolder(row).bindingAdapterPosition)?.let { it.isValid && !it.isTemporary } == true
    var bubble: View? = null
    waitUntil { bubble = row(list, R.id.message_text_textView, text); isConfirmed(bubble!!) }
    return bubble!!
  }

  /**
   * Has the list take in its new rows half a second after they were worked out, as a slow device
   * may, so the scroll down asked for with their arrival waits for them.
   */
  private fun slowList(list: RecyclerView) {
    val differ = ListAdapter::class.java.getDeclaredField("mDiffer").apply { isAccessible = true }.get(list.adapter)
    val handler = Handler(Looper.getMainLooper())
    AsyncListDiffer::class.java.getDeclaredField("mMainThreadExecutor").apply { isAccessible = true }
      .set(differ, Executor { handler.postDelayed(it, 500) })
  }

  /** Lets a tenth of a second pass on the main looper's clock. */
  private fun advance() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  /** The ids a received message is known by: its own and the archive's. */
  private fun ids(message: Message) = Regex("""id=['"]([^'"]+)['"]""").findAll(message.toXML().toString()).map { it.groupValues[1] }.toSet()

  /** On a short screen, which the room's rows fill, a new message shows once the list scrolls to it. */
  @Test
  @Config(qualifiers = "h400dp")
  fun theOtherMembersMessageArrivesAndOneSentReachesThem() {
    // The room opens with what came before marked displayed, half a second later
    val room = ViewModelProvider(main.shownFragment(R.id.nav_host_fragment)!!)[RoomViewModel::class.java].room
    waitUntil { advance(); room.value?.unreadCount == 0 }
    // Each of Carol's messages, shown at the bottom of the open room, is marked displayed too, also
    // when the list takes it in late
    val list = main.findViewById<RecyclerView>(R.id.messages_recycler_view)
    slowList(list)
    for (text in listOf("Warm-up starts at seven", "Bring the Brahms scores")) {
      carol.send(roomId, text)
      val sent = carol.receives(text)
      waitUntil {
        advance()
        carol.received.any { it.hasExtension(ChatMarkersElements.DisplayedExtension.QNAME) && it.toXML().toString().contains(sent.stanzaId) }
      }
      row(list, R.id.message_text_textView, text)
      waitUntil { advance(); room.value!!.unreadCount == 0 }
    }
    send("lunch at noon?")
    carol.receives("lunch at noon?")
  }

  @Test
  fun aReplyItsEditAndItsDeletionReachTheOtherMember() {
    send("lunch at noon?")
    val original = carol.receives("lunch at noon?")
    act("lunch at noon?", R.id.action_reply)
    waitUntil { main.findViewById<View>(R.id.caption_banner).isShown }
    send("or at one")
    val reply = carol.receives("or at one").toXML().toString()
    assertTrue(reply, reply.contains("urn:xmpp:reply:0") && ids(original).any { reply.contains(it) })

    act("or at one", R.id.action_edit)
    assertEquals("or at one", main.findViewById<TextView>(R.id.et_textComposer).text.toString())
    send("or at two")
    val edit = carol.receives("or at two").toXML().toString()
    val replyIds = ids(carol.receives("or at one"))
    assertTrue(edit, edit.contains("urn:xmpp:fasten:0") && replyIds.any { edit.contains(it) })

    act("or at two", R.id.action_delete)
    waitUntil { carol.received.any { it.body == null && it.toXML().toString().let { x -> x.contains("retract") && replyIds.any { x.contains(it) } } } }
  }

  /** The room's notices still show once it is back from its details, whose screen replaced its view. */
  @Test
  fun offlineADeletionAfterAVisitToTheDetailsSaysSo() {
    send("lunch at noon?")
    confirmed("lunch at noon?")
    main.click(R.id.toolbar_avatar)
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomDetailsFragment }
    main.onBackPressedDispatcher.onBackPressed()
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomFragment }
    main.sessionService.defaultLifecycleObserver.onStop(ProcessLifecycleOwner.get())
    waitUntil { !main.sessionService.connected.value }
    act("lunch at noon?", R.id.action_delete)
    waitUntil { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == main.getString(R.string.error_internet_connection_warning) }
  }

  @Test
  fun aPickedFileUploadsWithItsCaptionAsAnAttachmentMessage() {
    val file = File(main.cacheDir, "notes-${UUID.randomUUID()}.txt").apply { writeText("the notes") }
    main.click(R.id.button_attachment)
    clickInSheet<AttachmentPickerBottomSheetFragment>(R.id.button_pick_from_document)
    val pick = shadowOf(main).nextStartedActivityForResult
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
    shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is UploadPreviewFragment }
    send("the notes for monday")
    val attachment = carol.receives("the notes for monday").toXML().toString()
    assertTrue(attachment, attachment.contains("attachmentAdded") && attachment.contains(file.name))
  }
}
