package com.jalretia.chats.screens.roomslist

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.AppTestKit
import com.jalretia.chats.AppTestKit.click
import com.jalretia.chats.AppTestKit.shownFragment
import com.jalretia.chats.AppTestKit.waitUntil
import com.jalretia.chats.R
import com.jalretia.chats.components.mainappbar.MainAppBar
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.data.RoomsTestKit.Companion.BOB
import com.jalretia.chats.screens.MainActivity
import com.jalretia.chats.screens.room.RoomFragment
import com.jalretia.chats.screens.searchlist.SearchFragment
import com.jalretia.chats.screens.searchlist.SearchViewModel
import com.jalretia.chats.screens.settings.SettingsActivity
import com.jalretia.chats.screens.userslist.UsersListFragment
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The screens a signed-in user lands on, from MainActivity as the app runs, against the backend
 * stand-in: Alice signs in, Carol changes her rooms from her own device.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
  private val tag = UUID.randomUUID().toString().take(6)
  private lateinit var main: MainActivity
  private lateinit var carol: OtherUser

  private fun signIn(vararg groups: String): List<String> {
    AppTestKit.launch()
    carol = OtherUser("carol@example.com", "carol-secret")
    val ids = groups.map { carol.createGroup("$it $tag", ALICE, BOB) }
    main = AppTestKit.signIn("alice@example.com", "alice-secret")
    return ids
  }

  /** Carol's device sends a message into a room, as the stand-in relays a forwarded one. */
  private fun carolSays(roomId: String, text: String) = carol.send(
    "POST", "/services/chats/rooms/$roomId/forward",
    """[{"originalMessage":"<message xmlns='jabber:client' id='${UUID.randomUUID()}' type='groupchat'><body>$text</body></message>"}]"""
  )

  private fun list(id: Int): RecyclerView? = main.findViewById(id)

  /** The rows a list shows, laid out as on a tall screen. */
  private fun RecyclerView.rows(): List<View> {
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return children.toList()
  }

  private fun View.text(id: Int) = findViewById<TextView>(id).text?.toString()
  private fun View.shows(id: Int) = findViewById<View>(id).isShown
  private fun titles(id: Int) = list(id)?.rows().orEmpty().map { it.text(R.id.title_textView) }

  /** Waits for the list's row with this title. */
  private fun row(id: Int, title: String): View {
    waitUntil { list(id)?.rows()?.any { it.text(R.id.title_textView) == title } == true }
    return list(id)!!.rows().first { it.text(R.id.title_textView) == title }
  }

  private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

  @Test
  fun theRoomsListShowsTheUsersRoomsAndOneCreatedMeanwhileAndATapOpensIt() {
    val (budget, target) = signIn("Budget", "Target")

    // The user's rooms, with the latest message, its time and the unread count
    waitUntil { "Budget $tag" in titles(R.id.rooms_list) }
    carolSays(budget, "Figures are in")
    waitUntil { row(R.id.rooms_list, "Budget $tag").text(R.id.subtitle_textView) == "Figures are in" }
    // Carol's message waits unread (the room's creation notices aren't counted)
    waitUntil { row(R.id.rooms_list, "Budget $tag").text(R.id.unread_count_textView) == "1" }
    val budgetRow = row(R.id.rooms_list, "Budget $tag")
    assertTrue(budgetRow.shows(R.id.unread_count_card))
    assertTrue(budgetRow.text(R.id.time_textView)!!.isNotEmpty())

    // A room Carol creates shows at once, and above the older ones once its first message is in
    carol.createGroup("Offsite $tag", ALICE)
    waitUntil { titles(R.id.rooms_list).let { "Offsite $tag" in it && it.indexOf("Offsite $tag") < it.indexOf("Target $tag") } }

    row(R.id.rooms_list, "Target $tag").performClick()
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomFragment }
    assertEquals(target, main.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getString("roomId"))
  }

  @Test
  fun theAppBarShowsTheConnectionAndItsAvatarOpensTheSettings() {
    signIn()
    AppTestKit.waitForSessionSetup()
    // The app in the background drops the connection: the subtitle says "Connecting" with a dot
    // more each half second until the app is back and connected again
    val toolbar = main.findViewById<MainAppBar>(R.id.main_app_bar).binding.toolbar
    waitUntil { toolbar.subtitle == null }
    main.sessionService.defaultLifecycleObserver.onStop(ProcessLifecycleOwner.get())
    waitUntil { toolbar.subtitle == "Connecting" }
    advance(500)
    assertEquals("Connecting.", toolbar.subtitle)
    main.sessionService.defaultLifecycleObserver.onStart(ProcessLifecycleOwner.get())
    waitUntil { toolbar.subtitle == null }

    main.click(R.id.toolbar_user_avatar)
    AppTestKit.next(SettingsActivity::class.java)
  }

  @Test
  fun searchFindsARoomAndADirectoryUser() {
    signIn("Offsite")
    waitUntil { "Offsite $tag" in titles(R.id.rooms_list) }
    val searchView = main.findViewById<SearchView>(R.id.toolbar_search_view)
    searchView.findViewById<View>(androidx.appcompat.R.id.search_button).performClick()
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is SearchFragment }
    main.findViewById<SearchView>(R.id.search_view).setQuery("offsite $tag", false)
    advance(300) // the screen's typing delay
    advance(300) // the view model's delay before the directory
    waitUntil { titles(R.id.search_rooms_list) == listOf("Offsite $tag") }
    main.findViewById<SearchView>(R.id.search_view).setQuery("lindqvist", false)
    advance(300)
    advance(300)
    waitUntil {
      titles(R.id.search_users_list) == listOf("Bob Lindqvist") && main.findViewById<View>(R.id.remote_user_section).isShown &&
        !main.findViewById<View>(R.id.room_section).isShown
    }
  }

  @Test
  fun aMessageForwardedToTwoRoomsLandsInBothAndASixthRoomIsRefused() {
    val spares = (1..4).map { "Spare$it" }
    val (budget) = signIn("Budget", "Target", "Offsite", *spares.toTypedArray())
    carolSays(budget, "Figures are in")
    waitUntil { row(R.id.rooms_list, "Budget $tag").text(R.id.subtitle_textView) == "Figures are in" }

    // Carol's message from Budget to Offsite and Target, as the message's actions open it
    val messageId = (list(R.id.rooms_list)!!.adapter as RoomsListAdapter).currentList
      .first { it.id == budget }.latestMessage!!.id
    main.findNavController(R.id.nav_host_fragment).navigate(
      R.id.forwardSearchFragment,
      bundleOf("actionType" to SearchViewModel.ActionType.FORWARD_MESSAGE, "fwdMessageId" to messageId, "starterRoomId" to budget)
    )
    waitUntil { titles(R.id.search_rooms_list).let { "Target $tag" in it && "Budget $tag" !in it } }
    // Five rooms at most: the sixth pick is refused with the limit message; three picks undone
    (listOf("Target", "Offsite") + spares).forEach { row(R.id.search_rooms_list, "$it $tag").performClick() }
    waitUntil {
      main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ==
        main.getString(R.string.selectable_convs_limit_reached)
    }
    spares.take(3).forEach { row(R.id.search_rooms_list, "$it $tag").performClick() }
    waitUntil { main.findViewById<View>(R.id.fab_done).isShown }
    main.findViewById<View>(R.id.fab_done).performClick()
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomsListFragment }
    waitUntil {
      listOf("Target $tag", "Offsite $tag").all { row(R.id.rooms_list, it).text(R.id.subtitle_textView) == "Figures are in" }
    }
  }

  @Test
  fun theNewChatButtonsUserPickIsHandedBackAndOpensAChat() {
    signIn()
    main.click(R.id.fab_new_room)
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is UsersListFragment }
    main.findViewById<SearchView>(R.id.search_view).setQuery("lindqvist", false)
    advance(300)
    waitUntil { titles(R.id.users_list) == listOf("Bob Lindqvist") }
    row(R.id.users_list, "Bob Lindqvist").performClick()
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomFragment }
    val gal = main.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.get("gal") as GalUser
    assertEquals("bob@example.com", gal.email)
    // The rooms list has taken the pick: back from the chat stays on the list
    assertFalse(main.findNavController(R.id.nav_host_fragment).getBackStackEntry(R.id.roomsListFragment).savedStateHandle.contains("gal"))
  }
}
