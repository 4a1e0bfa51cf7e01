/*
 * Walks a virtual room's info sheet for a moderator through one long test. CAROL creates a
 * temporary room with ALICE as an owner, plus a permanent meeting in it. The room is fetched into
 * the local store, and the sheet's UI model is polled until its link ends in the meeting id. The
 * test then copies the link and opens member actions. It adds BOB as a moderator through a users
 * list view model seeded with the sheet's member ids. Finally it joins the room, deletes it and
 * checks the server's room list.
 */
package com.jalretia.chats.screens.virtualroomslist.info

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonParser
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.data.RoomsTestKit.Companion.BOB
import com.jalretia.chats.data.RoomsTestKit.Companion.CAROL
import com.jalretia.chats.data.RoomsTestKit.Companion.waitUntil
import com.jalretia.chats.screens.videocall.CallTestKit
import com.jalretia.chats.screens.videocall.CallTestKit.Companion.await
import com.jalretia.chats.screens.userslist.UsersListViewModel.ActionType
import com.jalretia.chats.screens.userslist.UsersListViewModel_Factory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A virtual room's info sheet through VirtualRoomsActionViewModel as its factory builds it, against
 * the backend stand-in, for Alice as one of the room's moderators.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VirtualRoomsActionViewModelTest {
  private val app = RuntimeEnvironment.getApplication()
  private val kit = CallTestKit(app)

  @After
  fun disconnect() = kit.rooms.wsManager.disconnect()

  @Test
  fun aModeratorSeesTheModeratorsCopiesTheLinkOpensAMemberJoinsAndDeletesTheRoom() {
    val carol = OtherUser("carol@example.com", "carol-secret")
    val roomId = kit.roomFromCarol(carol, "Retro", "temporary", aliceOwner = true)
    val meetingId = JsonParser.parseString(
      carol.send("POST", "/services/chats/meetings", """{"roomId":"$roomId","meetingType":"permanent"}""")
    ).asJsonObject["id"].asString
    // Loads the room into the local store before the sheet is built and reads it.
    runBlocking { kit.rooms.chatsRepository.fetchRoom(roomId) }
    val sheet = kit.virtualRoomActions(roomId)
    sheet.uiModel.observeForever {}

    // The link is filled in only once the meeting is known, so the test waits for it instead of
    // taking the first value.
    waitUntil { sheet.uiModel.value?.link?.endsWith(meetingId) == true }
    val ui = sheet.uiModel.value!!
    assertEquals("Retro", ui.title)
    assertEquals(setOf(ALICE, CAROL), ui.owners.map { it.userId }.toSet())
    assertTrue(ui.addModeratorVisible && ui.deleteRoomVisible)
    sheet.copyVirtualRoomLink()
    val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clipboard's first item holds exactly the link shown in the UI model.
    assertEquals(ui.link, clipboard.primaryClip!!.getItemAt(0).text.toString())

    sheet.openMemberAction(ALICE)
    // Opening actions on oneself emits no event.
    assertNull(sheet.openMemberActionsEvent.value)
    sheet.openMemberAction(CAROL)
    assertEquals(CAROL, sheet.openMemberActionsEvent.value!!.getContentIfNotHandled())
    // A moderator added from the users list the sheet opens
    sheet.addModerator()
    assertEquals(Unit, sheet.openUsersListEvent.value!!.getContentIfNotHandled())
    // The room's two members plus BOB make 3, the group limit set here before the users list is
    // built.
    kit.rooms.preferences.maxGroupMembers = 3
    // The saved state carries the action type, the room and the ids already in the room, so those
    // members start out as selected.
    val users = UsersListViewModel_Factory.newInstance(
      kit.rooms.chatsRepository, kit.rooms.zimbraRemoteDataSource, kit.rooms.preferences,
      SavedStateHandle(mapOf("actionType" to ActionType.ADD_MODERATORS, "roomId" to roomId, "selectedUsersID" to sheet.getMembersIds()))
    )
    waitUntil { users.uiModel.value!!.galUsersItems != null }
    // BOB is picked from the directory results, then the floating button submits the change.
    users.onGalUserClicked(users.uiModel.value!!.galUsersItems!!.single { it.id == BOB })
    users.performFabAction()
    assertEquals(Unit, users.popBackEvent.await())
    // BOB shows up among the sheet's owners once the change has reached it.
    waitUntil { sheet.uiModel.value!!.owners.any { it.userId == BOB } }
    sheet.joinRoom()
    assertEquals(roomId, sheet.openMeetingEvent.await())

    sheet.deleteVirtualRoom()
    assertEquals(Unit, sheet.dismissEvent.await())
    // The deleted room no longer appears in CAROL's room list on the server.
    assertFalse(JsonParser.parseString(carol.send("GET", "/services/chats/rooms")).asJsonArray.any {
      it.asJsonObject["id"].asString == roomId
    })
  }
}
