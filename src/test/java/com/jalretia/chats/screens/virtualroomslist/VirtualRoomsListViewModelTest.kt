/*
 * Checks the virtual rooms tab. CAROL creates three rooms, two of them temporary, then creates and
 * starts a meeting in one of them. The room list and the active-room list are observed and polled
 * until the server's state appears. The list adapter's filter is then driven with several queries
 * while the view model's UI model tracks whether the active section and the placeholder are shown.
 * Finally, joining the room with the running meeting emits that room's id.
 */
package com.jalretia.chats.screens.virtualroomslist

import android.app.Application
import com.google.gson.JsonParser
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit.Companion.waitUntil
import com.jalretia.chats.screens.videocall.CallTestKit
import com.jalretia.chats.screens.videocall.CallTestKit.Companion.await
import com.jalretia.chats.screens.virtualroomslist.adapter.VirtualRoomsListAdapter
import com.jalretia.chats.screens.virtualroomslist.adapter.VirtualRoomsListAdapterItem.VirtualRoomUIType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The virtual rooms tab's rules through VirtualRoomsListViewModel as its factory builds it and the
 * list's adapter, against the backend stand-in: Carol makes the rooms and runs a meeting in one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VirtualRoomsListViewModelTest {
  private val kit = CallTestKit(RuntimeEnvironment.getApplication())

  @After
  fun disconnect() = kit.rooms.wsManager.disconnect()

  @Test
  fun theRoomsAndTheOnesWithACallRunningAreFilteredByTheSearchAndATapJoins() {
    val carol = OtherUser("carol@example.com", "carol-secret")
    kit.roomFromCarol(carol, "Design review", "temporary")
    val standup = kit.roomFromCarol(carol, "Daily standup", "temporary")
    kit.roomFromCarol(carol, "Not virtual")
    val meetingId = JsonParser.parseString(
      carol.send("POST", "/services/chats/meetings", """{"roomId":"$standup","meetingType":"permanent"}""")
    ).asJsonObject["id"].asString
    // Waits until the meetings repository knows the room's meeting before the meeting is started.
    waitUntil { runBlocking { kit.rooms.meetingsRepository.getMeetingFromRoom(standup).first() } != null }
    carol.send("POST", "/services/chats/meetings/$meetingId/start")

    val viewModel = kit.virtualRoomsList()
    viewModel.roomItems.observeForever {}
    viewModel.activeRoomItems.observeForever {}
    waitUntil { viewModel.activeRoomItems.value.orEmpty().map { it.name } == listOf("Daily standup") }
    // The room created without a type is left out, so only the two temporary rooms are listed.
    assertEquals(setOf("Design review", "Daily standup"), viewModel.roomItems.value!!.map { it.name }.toSet())
    assertTrue(viewModel.uiModel.value!!.activeRoomsIsVisible)

    val adapter = VirtualRoomsListAdapter(viewModel, VirtualRoomUIType.ROOM_TYPE)
    adapter.submitList(viewModel.roomItems.value)
    // Matching ignores case: the query STAND finds Daily standup.
    adapter.filter.filter("STAND")
    waitUntil { adapter.currentList.map { it.name } == listOf("Daily standup") }
    // A shorter query widens the result again
    adapter.filter.filter("d")
    // Both names contain the letter d, so both rooms come back.
    waitUntil { adapter.currentList.size == 2 }
    // The active rooms' list, with no row shown yet, hides its own section and leaves the placeholder
    val activeAdapter = VirtualRoomsListAdapter(viewModel, VirtualRoomUIType.ACTIVE_ROOM_TYPE)
    // The query design matches no active room, so the active section hides; the placeholder stays
    // hidden because the room list still has rows.
    activeAdapter.filter.filter("design")
    waitUntil { !viewModel.uiModel.value!!.activeRoomsIsVisible }
    assertFalse(viewModel.uiModel.value!!.placeholderVisible)
    adapter.filter.filter("nothing like it")
    // With no room row left, the placeholder shows.
    waitUntil { adapter.currentList.isEmpty() && viewModel.uiModel.value!!.placeholderVisible }
    adapter.filter.filter("")
    // An empty query restores the full list and hides the placeholder again.
    waitUntil { adapter.currentList.size == 2 && !viewModel.uiModel.value!!.placeholderVisible }

    viewModel.joinOnMeeting(standup)
    assertEquals(standup, viewModel.openMeetingEvent.await())
    // The ongoing meeting banner is still hidden after the join.
    assertFalse(viewModel.uiModel.value!!.ongoingMeetingBannerVisible)
  }
}
