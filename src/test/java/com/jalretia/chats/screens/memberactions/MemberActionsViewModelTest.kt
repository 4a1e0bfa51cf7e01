/*
 * Checks which member actions the member-actions view model offers, by the viewer's role and the
 * room type, and then runs a promotion and a removal against the server. The actions helper writes
 * a four-member room into the room DAO and sets the signed-in user id in preferences. It then
 * reads four visibility flags from the ui model in the order promote, demote, remove, private
 * chat. The last test creates a real group and checks each change through another member's REST
 * view of the room, and checks the removal only after its confirmation step.
 */
package com.jalretia.chats.screens.memberactions

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.User
import com.google.gson.JsonParser
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.RoomsTestKit.Companion.BOB
import com.jalretia.chats.data.RoomsTestKit.Companion.CAROL
import com.jalretia.chats.data.models.requests.RoomCreateGroup
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberActionsViewModelTest {
  /**
   * signIn returns the kit, so every test starts already signed in.
   */
  private val kit = RoomsTestKit(RuntimeEnvironment.getApplication()).signIn()

  /**
   * Builds a member from a new User whose name equals its id. The tests treat owner = true as a
   * moderator.
   */
  private fun member(id: String, owner: Boolean, type: User.Type = User.Type.INTERNAL) = RoomMember().apply {
    init(User().apply { this.id = id; name = id; this.type = type }, owner)
  }

  /**
   * The view model takes the room and member ids from the SavedStateHandle under these two keys.
   */
  private fun viewModel(roomId: String, userId: String) = MemberActionsViewModel_Factory.newInstance(
    kit.roomDao, kit.preferences, kit.chatsRepository, SavedStateHandle(mapOf("roomId" to roomId, "userId" to userId))
  )

  /** The actions offered on a member: promote, demote, remove, private chat. */
  private fun actions(type: Room.Type, me: String, userId: String): List<Boolean> {
    // The id set here decides whose view is tested: "me" and "mod" are owners, "bob" is not, and
    // "guest" is a GUEST user.
    kit.preferences.userUUID = me
    kit.roomDao.createOrUpdate(Room().apply {
      id = "room"
      roomType = type
      members.addAll(listOf(member("me", true), member("mod", true), member("bob", false), member("guest", false, User.Type.GUEST)))
    })
    // The ui model is read right after construction, so the flags must already be worked out by
    // then.
    val ui = viewModel("room", userId).uiModel.value!!
    return listOf(ui.addModeratorVisible, ui.removeModeratorVisible, ui.removeFromConversationVisible, ui.openConversationVisible)
  }

  @Test
  fun `an owner promotes members, demotes moderators, removes and opens chats, never with guests`() {
    // As owner "me", bob can be promoted, mod can be demoted, and the guest can only be removed,
    // with no private chat offered.
    assertEquals(listOf(true, false, true, true), actions(Room.Type.GROUP, "me", "bob"))
    assertEquals(listOf(false, true, true, true), actions(Room.Type.GROUP, "me", "mod"))
    assertEquals(listOf(false, false, true, false), actions(Room.Type.GROUP, "me", "guest"))
  }

  @Test
  fun `a temporary room keeps its members and moderators, and a plain member gets no action`() {
    // In a TEMPORARY room even an owner cannot promote, demote or remove anyone, and only the
    // private chat stays.
    assertEquals(listOf(false, false, false, true), actions(Room.Type.TEMPORARY, "me", "mod"))
    // When bob, a non-owner, looks at mod, all four flags are false, the private chat included.
    assertEquals(listOf(false, false, false, false), actions(Room.Type.GROUP, "bob", "mod"))
  }

  @Test
  fun `an owner promotes a member, then removes them after confirming, as another member sees`() {
    // Creates a group on the server with two non-owner members and keeps its id. The cast fails
    // the test if creation did not succeed.
    val id = runBlocking {
      kit.chatsRepository.createGroupRoom(RoomCreateGroup("Team", null, listOf(RoomMemberCreation(BOB, false), RoomMemberCreation(CAROL, false))))
    }.let { (it as Result.Success).data.id }
    val carol = OtherUser("carol@example.com", "carol-secret")
    // Fetches the room as the other member and returns BOB's entry in its members array, or null
    // once BOB is gone.
    fun bobOnServer() = JsonParser.parseString(carol.send("GET", "/services/chats/rooms/$id")).asJsonObject["members"]
      .asJsonArray.map { it.asJsonObject }.singleOrNull { it["userId"].asString == BOB }

    val promote = viewModel(id, BOB)
    promote.setOwner(true)
    // The test waits for the dismiss event before it checks the server.
    RoomsTestKit.waitUntil { promote.dismissEvent.value != null }
    assertTrue(bobOnServer()!!["owner"].asBoolean)

    // A new view model loads BOB after the promotion, so the demote action must now show.
    val remove = viewModel(id, BOB)
    assertTrue(remove.uiModel.value!!.removeModeratorVisible)
    remove.removeMember()
    // removeMember only raises the confirmation alert. The server still lists BOB until
    // removeMemberRequest runs.
    assertTrue(remove.showRemoveMemberAlertEvent.value != null)
    assertTrue(bobOnServer() != null)
    remove.removeMemberRequest()
    RoomsTestKit.waitUntil { remove.dismissEvent.value != null }
    assertEquals(null, bobOnServer())
    // The local room must drop BOB too, not just the server.
    assertFalse(kit.roomDao[id]!!.containsMember(BOB))
  }
}
