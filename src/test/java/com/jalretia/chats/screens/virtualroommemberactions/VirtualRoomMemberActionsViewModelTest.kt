/*
 * Checks a moderator's member actions sheet on a temporary room that ALICE owns. The single test
 * opens a private chat with CAROL, asks to remove her, confirms, and expects the sheet to dismiss
 * itself. The removal is then checked twice: once in the local room store and once in the member
 * list the server returns.
 */
package com.jalretia.chats.screens.virtualroommemberactions

import android.app.Application
import com.google.gson.JsonParser
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.data.RoomsTestKit.Companion.CAROL
import com.jalretia.chats.data.RoomsTestKit.Companion.waitUntil
import com.jalretia.chats.screens.videocall.CallTestKit
import com.jalretia.chats.screens.videocall.CallTestKit.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A moderator's sheet in a virtual room through VirtualRoomMemberActionsViewModel as its factory
 * builds it, against the backend stand-in: Alice, a moderator, acts on Carol.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VirtualRoomMemberActionsViewModelTest {
  private val kit = CallTestKit(RuntimeEnvironment.getApplication())

  @After
  fun disconnect() = kit.rooms.wsManager.disconnect()

  @Test
  fun aModeratorIsRemovedAfterTheConfirmationAndAPrivateChatOpensWithThem() {
    val carol = OtherUser("carol@example.com", "carol-secret")
    val roomId = kit.roomFromCarol(carol, "Retro", "temporary", aliceOwner = true)
    val sheet = kit.memberActions(roomId, CAROL)

    sheet.gotoPrivateChat()
    // The event carries the target member's id, and it is read once through
    // getContentIfNotHandled.
    assertEquals(CAROL, sheet.gotoPrivateChatByUserIdEvent.value!!.getContentIfNotHandled())
    // This step only asks for confirmation; the removal request is sent by removeMemberRequest.
    sheet.removeMember()
    assertEquals(Unit, sheet.showRemoveMemberAlertEvent.value!!.getContentIfNotHandled())
    sheet.removeMemberRequest()
    assertEquals(Unit, sheet.dismissEvent.await())
    // Polled, because the local room changes asynchronously after the dismiss event.
    waitUntil { !kit.rooms.roomDao.get(roomId)!!.containsMember(CAROL) }
    val members = JsonParser.parseString(OtherUser("alice@example.com", "alice-secret").send("GET", "/services/chats/rooms/$roomId"))
      .asJsonObject["members"].asJsonArray.map { it.asJsonObject["userId"].asString }
    // Only ALICE remains among the members the server returns.
    assertEquals(listOf(ALICE), members)
  }
}
