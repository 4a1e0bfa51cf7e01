/*
 * Builds a group room through the repository while each test instance is constructed, then drives
 * the room details view model for that room. Each test checks both the UI model the view model
 * publishes and the room as other accounts read it over REST. Field initializers run top to
 * bottom, so sign-in comes before the room is created, and the new id exists before the view
 * model's saved state is built. ui() blocks until the first UI model arrives, and later checks
 * poll for changed values.
 */
package com.jalretia.chats.screens.roomdetails

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalretia.chats.R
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The room details' view model as its factory builds it, signed in to the backend stand-in as
 * Alice, the owner of a group with Bob and Carol.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDetailsViewModelTest {
  private val app = RuntimeEnvironment.getApplication()
  private val kit = RoomsTestKit(app).signIn()
  /**
   * The cast throws if creation returns anything but Result.Success, so a failed creation fails
   * the test at construction.
   */
  private val id = runBlocking {
    kit.chatsRepository.createGroupRoom(RoomCreateGroup("Team", "Plans", listOf(RoomMemberCreation(BOB, false), RoomMemberCreation(CAROL, false))))
  }.let { (it as Result.Success).data.id }
  /**
   * The "roomId" entry in the SavedStateHandle tells the view model which room to load.
   */
  private val viewModel = RoomDetailsViewModel_Factory.newInstance(
    app, kit.roomDao, kit.preferences, kit.chatsRepository, kit.roomsRepository, SavedStateHandle(mapOf("roomId" to id))
  )

  /**
   * Polls so that assertions never read a null model before the room has loaded.
   */
  private fun ui(): RoomDetailsUI {
    RoomsTestKit.waitUntil { viewModel.uiModel.value != null }
    return viewModel.uiModel.value!!
  }

  private fun roomOnServer(user: OtherUser): JsonObject =
    JsonParser.parseString(user.send("GET", "/services/chats/rooms/$id")).asJsonObject

  @Test
  fun `the owner of a group edits, adds, deletes, and may leave once another member owns it`() {
    with(ui()) {
      assertEquals("Team", roomTitle)
      assertEquals("Plans", roomDetails)
      assertFalse(oneOnOneRoomDetailsIsVisible)
      // The order is edit, add member, delete, leave: the sole owner gets every management action
      // except leaving.
      assertEquals(listOf(true, true, true, false), listOf(editActionIsVisible, addMemberIsVisible, roomDeleteIsVisible, leaveGroupIsVisible))
      assertEquals(3, memberItems.size)
    }
    // A second owner is what makes leaving possible, so the test waits for the flag to flip.
    runBlocking { kit.chatsRepository.setOwner(id, BOB, true) }
    RoomsTestKit.waitUntil { viewModel.uiModel.value!!.leaveGroupIsVisible }

    // leaveRoom only raises the confirmation event; leaveRoomRequest does the leave, and the view
    // model then asks to pop to the root.
    viewModel.leaveRoom()
    assertTrue(viewModel.showLeaveRoomAlertEvent.value != null)
    viewModel.leaveRoomRequest()
    RoomsTestKit.waitUntil { viewModel.popToRootEvent.value != null }
    val carol = OtherUser("carol@example.com", "carol-secret")
    // Carol's copy of the member list must no longer hold the signed-in user's id.
    assertNull(roomOnServer(carol)["members"].asJsonArray.firstOrNull { it.asJsonObject["userId"].asString == kit.preferences.userUUID })
  }

  @Test
  fun `notifications are muted for the user alone, and the history is cleared`() {
    assertTrue(ui().notificationEnabled)
    // The server keeps muting per user, so Alice's copy shows it muted while Carol's does not.
    viewModel.muteUnmute(false)
    RoomsTestKit.waitUntil { !viewModel.uiModel.value!!.notificationEnabled }
    assertTrue(roomOnServer(OtherUser("alice@example.com", "alice-secret"))["userSettings"].asJsonObject["muted"].asBoolean)
    assertFalse(roomOnServer(OtherUser("carol@example.com", "carol-secret"))["userSettings"].asJsonObject["muted"].asBoolean)

    viewModel.clearRoomHistory()
    RoomsTestKit.waitUntil { viewModel.snackbarText.value != null }
    // getContentIfNotHandled hands out the message resource only once.
    assertEquals(R.string.history_cleared_success_msg, viewModel.snackbarText.value!!.getContentIfNotHandled())
  }
}
