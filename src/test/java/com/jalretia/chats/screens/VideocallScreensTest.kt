/*
 * Drives the app's screens under Robolectric on an 800dp-high screen. Alice signs in through the
 * app's own screens, while Carol creates temporary rooms and joins or leaves meetings over REST.
 * `virtualRooms` filters the virtual rooms tab down to one room, and `joinCall` goes on through
 * the waiting room into the call. The tests then press buttons and check the call's tiles, the
 * fragment shown and the meeting state the server reports. The last test covers only the
 * workspaces tab and its push token.
 */
package com.jalretia.chats.screens

import android.Manifest
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalretia.chats.AppTestKit
import com.jalretia.chats.AppTestKit.app
import com.jalretia.chats.AppTestKit.shownFragment
import com.jalretia.chats.AppTestKit.waitUntil
import com.jalretia.chats.R
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.data.RoomsTestKit.Companion.CAROL
import com.jalretia.chats.screens.videocall.VideocallActivity
import com.jalretia.chats.screens.videocall.VideocallFragment
import com.jalretia.chats.screens.videocall.adapters.VideocallAdapter
import com.jalretia.chats.screens.videocall.recordinginfo.VideocallRecordingInfoFragment
import com.jalretia.chats.screens.videocall.streamactions.VideocallStreamActionsFragment
import com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListFragment
import com.jalretia.chats.screens.virtualroomslist.adapter.VirtualRoomsListAdapter
import com.jalretia.chats.screens.waitingroom.WaitingRoomFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import com.jalretia.stubs.server.ChatsServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The virtual rooms tab, the waiting room and the call screens, the app signed in as Alice through
 * its own screens against the backend stand-in; Carol makes the rooms and joins over REST.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class VideocallScreensTest {

  /**
   * Lazy, so the server is started the first time a test uses `carol`.
   */
  private val carol by lazy { ChatsServer.start(); OtherUser("carol@example.com", "carol-secret") }

  /** A room of Carol's with Alice as its other owner, in the virtual rooms list under [name]. */
  private fun temporaryRoom(name: String): String = JsonParser.parseString(carol.send(
    "POST", "/services/chats/rooms", """{"type":"temporary","name":"$name","members":[{"userId":"$ALICE","owner":true}]}"""
  )).asJsonObject["id"].asString

  /**
   * `single` throws unless exactly one of the meetings Carol can see belongs to the room.
   */
  private fun meetingOf(roomId: String): JsonObject = JsonParser.parseString(carol.send("GET", "/services/chats/meetings"))
    .asJsonArray.map { it.asJsonObject }.single { it["roomId"].asString == roomId }

  private fun FragmentActivity.shown() =
    shownFragment(if (this is MainActivity) R.id.nav_host_fragment else R.id.nav_videocall_host_fragment)

  /** Signs Alice in, opens the virtual rooms tab and filters it down to the room called [name]. */
  private fun virtualRooms(name: String, roomId: String): Pair<MainActivity, RecyclerView> {
    AppTestKit.launch()
    val main = AppTestKit.signIn("alice@example.com", "alice-secret")
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.virtualRoomsListFragment
    waitUntil { (main.shown() as? VirtualRoomsListFragment)?.view != null }
    val list = main.shown()!!.requireView().findViewById<RecyclerView>(R.id.rooms_list)
    val adapter = list.adapter as VirtualRoomsListAdapter
    waitUntil { adapter.currentList.any { it.roomId == roomId } }
    val search = main.findViewById<SearchView>(R.id.toolbar_search_view)
    // The time the query was last typed, so it is retyped at most once a second.
    var typed = 0L
    fun type() {
      // Clearing first makes the next `setQuery` a change even when the same text is typed again.
      // The name is typed in upper case, so the match relies on the filter ignoring case.
      search.setQuery("", false)
      search.setQuery(name.uppercase(), false)
      typed = System.currentTimeMillis()
    }
    type()
    waitUntil {
      // A later change to the rooms (their latest messages arriving) lists them all again under the
      // query, as it would on a device: the query is then typed anew.
      if (adapter.currentList.size > 1 && System.currentTimeMillis() - typed > 1_000) type()
      // Done only when the filtered list holds just this room and exactly one row is laid out, so
      // `getChildAt(0)` below is that room.
      adapter.currentList.map { it.roomId } == listOf(roomId) && list.childCount == 1
    }
    return main to list
  }

  /** Taps the room in the filtered list and joins its call from the waiting room, the microphone off. */
  private fun joinCall(name: String, roomId: String, recording: Boolean = false): VideocallActivity {
    val list = virtualRooms(name, roomId).second
    // The microphone is set to on at meeting start, so the waiting room's switch starts checked,
    // as asserted below.
    app.preferencesDao.microphoneEnabledAtMeetingStart = true
    app.preferencesDao.canVideoCallRecord = recording
    // Both permissions are granted before the tap, so the waiting room and the call can use the
    // microphone and camera.
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    list.getChildAt(0).findViewById<View>(R.id.card_container).performClick()
    val call = AppTestKit.next(VideocallActivity::class.java)
    waitUntil { (call.shown() as? WaitingRoomFragment)?.view != null }
    val microphone = call.shown()!!.requireView().findViewById<CompoundButton>(R.id.microphone_switch)
    assertTrue(microphone.isChecked)
    // Turned off before joining, so Alice joins muted; the first test checks this on the server.
    microphone.performClick()
    assertFalse(microphone.isChecked)
    call.shown()!!.requireView().findViewById<View>(R.id.join_button).performClick()
    waitUntil { (call.shown() as? VideocallFragment)?.view != null }
    return call
  }

  /**
   * The tiles of every page in the pager, in page order.
   */
  private val VideocallActivity.tiles
    get() = (shown()!!.requireView().findViewById<ViewPager2>(R.id.pager).adapter as VideocallAdapter).currentList.flatMap { it.tiles }

  private fun VideocallActivity.click(id: Int) = shown()!!.requireView().findViewById<View>(id).performClick()

  @Test
  fun aCallJoinedFromTheFilteredListShowsWhoJoinsAndLeavesTurnsTheCameraOnAndStopsOnHangingUp() {
    val roomId = temporaryRoom("Weekly sync")
    val call = joinCall("Weekly sync", roomId)
    val meetingId = meetingOf(roomId)["id"].asString
    fun alice() = meetingOf(roomId)["participants"].asJsonArray.map { it.asJsonObject }.single { it["userId"].asString == ALICE }
    assertTrue(meetingOf(roomId)["active"].asBoolean)
    assertFalse(alice()["audioStreamEnabled"].asBoolean)
    // At first the only tile is Alice's.
    waitUntil { call.tiles.map { it.userId } == listOf(ALICE) }

    carol.send("POST", "/services/chats/meetings/$meetingId/join", """{"audioStreamEnabled":false,"videoStreamEnabled":false}""")
    waitUntil { call.tiles.map { it.userId }.toSet() == setOf(ALICE, CAROL) }

    // Tapping the video button must reach the server as Alice's video stream turned on.
    call.click(R.id.video_button)
    waitUntil { alice()["videoStreamEnabled"].asBoolean }
    carol.send("POST", "/services/chats/meetings/$meetingId/leave")
    waitUntil { call.tiles.map { it.userId } == listOf(ALICE) }
    call.click(R.id.close_call_button)
    // Closing finishes the activity at once, while the server ends the meeting later, so that is
    // waited for.
    assertTrue(call.isFinishing)
    waitUntil { !meetingOf(roomId)["active"].asBoolean }
  }

  @Test
  fun theWaitingRoomShowsAndSwitchesTheCameraItsSwitchTurnsOn() {
    val roomId = temporaryRoom("Camera check")
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    virtualRooms("Camera check", roomId).second.getChildAt(0).findViewById<View>(R.id.card_container).performClick()
    val call = AppTestKit.next(VideocallActivity::class.java)
    waitUntil { (call.shown() as? WaitingRoomFragment)?.view != null }
    val waitingRoom = call.shown()!!.requireView()
    val camera = waitingRoom.findViewById<CompoundButton>(R.id.camera_switch)
    camera.performClick()
    // Turning the switch on shows the camera preview.
    waitUntil { camera.isChecked && waitingRoom.findViewById<View>(R.id.camera_previewview).isShown }
    waitingRoom.findViewById<View>(R.id.switch_camera_button).performClick()
    camera.performClick()
    // After the camera is turned off, the switch-camera button is hidden.
    waitUntil { !camera.isChecked && !waitingRoom.findViewById<View>(R.id.switch_camera_button).isShown }
  }

  @Test
  fun aLongPressedTileOpensItsStreamActionsAndTheRecordingIndicatorItsPage() {
    val roomId = temporaryRoom("Stream actions")
    val call = joinCall("Stream actions", roomId, recording = true)
    carol.send("POST", "/services/chats/meetings/${meetingOf(roomId)["id"].asString}/join", """{"audioStreamEnabled":false,"videoStreamEnabled":false}""")
    val pages = call.shown()!!.requireView().findViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
    // Waits until the first page's grid lays out two tiles, one per participant.
    waitUntil { ((pages.getChildAt(0) as? RecyclerView)?.childCount ?: 0) == 2 }
    (pages.getChildAt(0) as RecyclerView).getChildAt(1).performLongClick()
    waitUntil { call.shown() is VideocallStreamActionsFragment }
    // Back closes the stream actions and returns to the call fragment.
    call.onBackPressedDispatcher.onBackPressed()
    waitUntil { (call.shown() as? VideocallFragment)?.view != null }

    waitUntil { call.shown()!!.requireView().findViewById<View>(R.id.recording_button_container).isShown }
    call.click(R.id.recording_button)
    waitUntil { (call.shown() as? VideocallRecordingInfoFragment)?.view != null }
    call.click(R.id.start_button)
    // Starting the recording shows the recording info at once.
    assertTrue(call.shown()!!.requireView().findViewById<View>(R.id.recording_info).isShown)

    // Back on the call, whose view was made anew, the recording's timer still counts
    call.onBackPressedDispatcher.onBackPressed()
    waitUntil { (call.shown() as? VideocallFragment)?.view != null }
    val timer = call.shown()!!.requireView().findViewById<TextView>(R.id.recording_timer)
    // Twice, the test waits 1.1 s of real time and idles the main looper by 1 s, and each time the
    // timer text must change.
    repeat(2) {
      val shown = timer.text.toString()
      Thread.sleep(1_100)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
      assertNotEquals(shown, timer.text.toString())
    }
  }

  @Test
  fun backToTheAppKeepsTheCallBehindTheOngoingCallBanner() {
    val roomId = temporaryRoom("Retrospective")
    var call = joinCall("Retrospective", roomId)
    // The back button finishes the call activity, but the meeting stays active, as asserted after
    // rejoining.
    call.click(R.id.back_button)
    assertTrue(call.isFinishing)
    val main = AppTestKit.launch()
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.virtualRoomsListFragment
    // The ongoing meeting banner appears in the virtual rooms tab while Alice is still in the
    // call.
    waitUntil { (main.shown() as? VirtualRoomsListFragment)?.view?.findViewById<View>(R.id.ongoing_meeting)?.isShown == true }
    main.shown()!!.requireView().findViewById<View>(R.id.ongoing_meeting_container).performClick()
    call = AppTestKit.next(VideocallActivity::class.java)
    waitUntil { (call.shown() as? VideocallFragment)?.view != null }
    assertTrue(meetingOf(roomId)["active"].asBoolean)
    call.click(R.id.close_call_button)
  }

  @Test
  fun theWorkspacesPageShowsAndCopiesThePushToken() {
    AppTestKit.launch()
    val main = AppTestKit.signIn("alice@example.com", "alice-secret")
    // The push token is stored some time after sign-in, so it is awaited before the tab is opened.
    waitUntil { app.preferencesDao.firebaseToken != null }
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.workspacesListFragment
    waitUntil { main.shown()?.view?.findViewById<View>(R.id.test_textView) != null }
    val token = main.shown()!!.requireView().findViewById<TextView>(R.id.test_textView)
    // The label ends with the token, and a tap copies exactly the token to the clipboard.
    assertTrue(token.text.endsWith(app.preferencesDao.firebaseToken!!))
    token.performClick()
    assertEquals(app.preferencesDao.firebaseToken, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
  }
}
