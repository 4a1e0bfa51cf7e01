package com.jalretia.chats.screens.roomdetails

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalretia.chats.AppTestKit
import com.jalretia.chats.AppTestKit.click
import com.jalretia.chats.AppTestKit.dialogView
import com.jalretia.chats.AppTestKit.returnCroppedPicture
import com.jalretia.chats.AppTestKit.shownFragment
import com.jalretia.chats.AppTestKit.type
import com.jalretia.chats.AppTestKit.waitUntil
import com.jalretia.chats.R
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.data.RoomsTestKit.Companion.BOB
import com.jalretia.chats.data.RoomsTestKit.Companion.CAROL
import com.jalretia.chats.screens.MainActivity
import com.jalretia.chats.screens.room.RoomFragment
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditFragment
import com.jalretia.chats.screens.userslist.UsersListFragment
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Alice's groups through the app's own screens (users list, create/edit with the image picker,
 * room details, member actions), each change checked on the backend stand-in as Carol sees it.
 */
@RunWith(RobolectricTestRunner::class)
class GroupScreensTest {
  private val name = "Group ${UUID.randomUUID()}"
  private lateinit var main: MainActivity
  private lateinit var carol: OtherUser

  @Before
  fun launch() {
    AppTestKit.launch()
    carol = OtherUser("carol@example.com", "carol-secret")
  }

  /** Native graphics: the crop result's image is decoded as on a device. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun `a group is created with two members and a picture, and opens`() {
    openPickingList()
    pick("Bob", "Carol")
    main.click(R.id.fab_create_group)
    main.type(R.id.name_textInputEdit, name)
    main.click(R.id.fab_change_image)
    dialogView(R.id.action_open_gallery).performClick()
    main.returnCroppedPicture()
    waitUntil { main.findViewById<View>(R.id.local_imageView).isShown }
    main.menuAction(R.id.done_action)

    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomFragment }
    // The rooms list has taken the new room's id: back from the room stays on the list
    assertFalse(main.findNavController(R.id.nav_host_fragment).getBackStackEntry(R.id.roomsListFragment).savedStateHandle.contains("roomId"))
    val room = JsonParser.parseString(carol.send("GET", "/services/chats/rooms")).asJsonArray
      .map { it.asJsonObject }.single { it["name"].asString == name }
    assertEquals(setOf(ALICE, BOB, CAROL), room["members"].asJsonArray.map { it.asJsonObject["userId"].asString }.toSet())
    carol.send("GET", "/services/chats/rooms/${room["id"].asString}/picture")
  }

  /** The picking list's notice shows once it is back from the create screen, which replaced its view. */
  @Test
  fun `the picking list stops at the members limit, also back from the create screen`() {
    openPickingList()
    pick("Bob", "Carol")
    main.click(R.id.fab_create_group)
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomCreateEditFragment }
    main.onBackPressedDispatcher.onBackPressed()
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is UsersListFragment }
    // The account's groups have come to hold two at most (each pick reads the limit): Carol, taken
    // out, can't be picked again
    AppTestKit.app.preferencesDao.maxGroupMembers = 2
    main.clickRow(R.id.selected_user_gridView, "Carol")
    pick("Carol")
    waitUntil { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == main.getString(R.string.users_limit_reached_info) }
  }

  @Test
  fun `the owner renames the group`() {
    val id = openDetails(OtherUser("alice@example.com", "alice-secret"), BOB, CAROL)
    main.menuAction(R.id.edit)
    main.type(R.id.name_textInputEdit, "$name renamed")
    main.menuAction(R.id.done_action)
    waitUntil { main.findViewById<TextView>(R.id.room_title)?.text == "$name renamed" }
    assertEquals("$name renamed", carol.room(id)["name"].asString)
  }

  @Test
  fun `the owner makes a member a moderator, and removes another after confirming`() {
    val id = openDetails(OtherUser("alice@example.com", "alice-secret"), BOB, CAROL)
    main.clickRow(R.id.members_list, "Carol")
    dialogView(R.id.add_moderator).performClick()
    waitUntil { carol.room(id).member(CAROL)?.get("owner")?.asBoolean == true }
    waitUntil { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.roomDetailsFragment }

    main.clickRow(R.id.members_list, "Bob")
    dialogView(R.id.remove_user).performClick()
    confirm()
    waitUntil { carol.room(id).member(BOB) == null }
    waitUntil { main.findViewById<RecyclerView>(R.id.members_list).childCount == 2 }
  }

  @Test
  fun `notifications are muted for the user alone, and the history is cleared after confirming`() {
    val alice = OtherUser("alice@example.com", "alice-secret")
    val id = openDetails(alice, BOB, CAROL)
    main.findViewById<View>(R.id.room_notification).findViewById<View>(R.id.container_view).performClick()
    waitUntil { alice.room(id)["userSettings"].asJsonObject["muted"].asBoolean }
    assertFalse(carol.room(id)["userSettings"].asJsonObject["muted"].asBoolean)

    // Back from the members' picking list, the screen shows its messages still
    main.click(R.id.add_member_action)
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is UsersListFragment }
    main.onBackPressedDispatcher.onBackPressed()
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomDetailsFragment }
    main.click(R.id.clear_room_history_container)
    confirm()
    waitUntil { alice.room(id).clearedAt() != null }
    assertEquals(null, carol.room(id).clearedAt())
    waitUntil { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == main.getString(R.string.history_cleared_success_msg) }
  }

  /** The link sheet comes back with the screen after a rotation, and its reset still reaches the room. */
  @Test
  fun `the link sheet resets the link after a rotation`() {
    val alice = OtherUser("alice@example.com", "alice-secret")
    val id = openDetails(alice, BOB, CAROL)
    val hash = alice.room(id)["hash"].asString
    main.findViewById<View>(R.id.room_meeting_link).performLongClick()
    val sheet = dialogView(R.id.action_reset)
    main.recreate()
    waitUntil { dialogView(R.id.action_reset) !== sheet }
    dialogView(R.id.action_reset).performClick()
    waitUntil { alice.room(id)["hash"].asString != hash }
  }

  @Test
  fun `a member leaves the group after confirming`() {
    val id = openDetails(carol, ALICE, BOB)
    main.click(R.id.leave_room_action)
    confirm()
    waitUntil { carol.room(id).member(ALICE) == null }
    waitUntil { main.findViewById<View>(R.id.fab_new_room)?.isShown == true }
  }

  /** Alice signs in and opens the new group's picking list from the new-chat button. */
  private fun openPickingList() {
    main = AppTestKit.signIn("alice@example.com", "alice-secret")
    // The offer to create a group, and the members' limit, come with the session's account info.
    AppTestKit.waitForSessionSetup()
    main.click(R.id.fab_new_room)
    main.click(R.id.create_group_room_option)
    // The picking list replaces the search list, whose rows would open a chat: it is gone once its
    // create option is.
    waitUntil { main.findViewById<View>(R.id.create_group_room_option)?.isShown != true }
  }

  /** Searches the picking list for each name, past the search's delay, and picks the user found. */
  private fun pick(vararg names: String) = names.forEach {
    waitUntil { main.findViewById<View>(R.id.search_view)?.isShown == true }
    main.findViewById<SearchView>(R.id.search_view).setQuery(it, false)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    main.clickRow(R.id.users_list, it)
  }

  /** [owner] creates the group over REST with these members; Alice signs in and opens its details. */
  private fun openDetails(owner: OtherUser, vararg members: String): String {
    val id = owner.createGroup(name, *members)
    main = AppTestKit.signIn("alice@example.com", "alice-secret")
    main.clickRow(R.id.rooms_list, name)
    main.click(R.id.toolbar_avatar)
    waitUntil { main.shownFragment(R.id.nav_host_fragment) is RoomDetailsFragment }
    return id
  }

  private fun OtherUser.room(id: String): JsonObject =
    JsonParser.parseString(send("GET", "/services/chats/rooms/$id")).asJsonObject

  private fun JsonObject.clearedAt() = this["userSettings"].asJsonObject["clearedAt"]?.takeUnless { it.isJsonNull }

  private fun JsonObject.member(userId: String) =
    this["members"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["userId"].asString == userId }

  /** Waits for a row of this list showing the text, then clicks it. */
  private fun Activity.clickRow(listId: Int, text: String) {
    var row: View? = null
    waitUntil { row = findViewById<RecyclerView>(listId)?.children?.firstOrNull { it.isShown && it.shows(text) }; row != null }
    row!!.performClick()
  }

  private fun View.shows(text: String): Boolean =
    this is TextView && this.text.contains(text) || this is ViewGroup && children.any { it.shows(text) }

  /** Waits for the shown toolbar to offer this menu item, then picks it. */
  private fun Activity.menuAction(id: Int) {
    waitUntil { findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(id)?.isVisible == true }
    findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
  }

  /** Confirms the alert dialog once it shows. */
  private fun confirm() {
    waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
  }
}
