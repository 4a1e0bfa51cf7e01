/*
 * Drives a joined call end to end. The setup opens a meeting through a waiting room, builds the
 * call view model, observes its grids, marks the fragment visible and waits until ALICE has the
 * only tile. Each test then acts either as the other user over REST or through the view model. It
 * checks tiles, LiveData values and the meeting JSON the server returns. The web socket is
 * disconnected after every test.
 */
package com.jalretia.chats.screens.videocall

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import androidx.lifecycle.ViewModelStore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalretia.chats.R
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.data.RoomsTestKit.Companion.CAROL
import com.jalretia.chats.data.RoomsTestKit.Companion.waitUntil
import com.jalretia.chats.screens.videocall.CallTestKit.Companion.await
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A call joined through the waiting room, seen through VideocallViewModel as its factory builds
 * it, against the backend stand-in; Carol joins over REST as her own device would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideocallViewModelTest {
  private val kit = CallTestKit(RuntimeEnvironment.getApplication())
  private val carol = OtherUser("carol@example.com", "carol-secret")
  private lateinit var meetingId: String
  private lateinit var call: VideocallViewModel
  /**
   * Recomputed on every read by flattening the tiles of all grids; a null grids value gives an
   * empty list, so waitUntil can poll before the first emission.
   */
  private val tiles get() = call.grids.value.orEmpty().flatMap { it.tiles }

  /**
   * Reads the meeting as the other user sees it on the server, to check what the view model
   * pushed, such as participants' stream flags or whether the meeting is active.
   */
  private fun meeting(): JsonObject =
    JsonParser.parseString(carol.send("GET", "/services/chats/meetings/$meetingId")).asJsonObject

  @Before
  fun join() {
    val waitingRoom = kit.waitingRoom(kit.roomFromCarol(carol, "Weekly"))
    waitingRoom.openMeeting()
    // The session read on the next line exists only after the meeting has opened, so the event is
    // awaited first.
    waitingRoom.openMeetingEvent.await()
    meetingId = kit.callRepository.session.value!!.meetingId
    call = kit.videocall()
    // An observer keeps grids active, so its value stays current while the tests read it.
    call.grids.observeForever {}
    call.setFragmentVisible(true)
    waitUntil { tiles.map { it.userId } == listOf(ALICE) }
  }

  @After
  fun disconnect() = kit.rooms.wsManager.disconnect()

  @Test
  fun aParticipantJoiningThroughTheServerGetsATileWhoseMicrophoneIsTheirsAlone() {
    carol.send("POST", "/services/chats/meetings/$meetingId/join", """{"audioStreamEnabled":true,"videoStreamEnabled":false}""")

    // Compared as a set because the tiles' order is not asserted here.
    waitUntil { tiles.map { it.userId }.toSet() == setOf(ALICE, CAROL) }
    assertEquals("Carol Osei", tiles.single { it.userId == CAROL }.displayName)
    carol.send("PUT", "/services/chats/meetings/$meetingId/audio", """{"enabled":true}""")
    waitUntil { !tiles.single { it.userId == CAROL }.microphoneOffIconVisible }
    // ALICE's own session microphone stays off, so CAROL's audio change never touches the local
    // flag.
    assertFalse(kit.callRepository.session.value!!.microphoneEnabled)
    assertTrue(tiles.single { it.userId == ALICE }.microphoneOffIconVisible)
    // Two tiles fit in one grid, and that grid's height divider is 2.
    assertEquals(2, call.grids.value!!.single().heightDivider)
  }

  @Test
  fun theCameraTurnedOnSendsAlicesVideo() {
    call.toggleWebcam(permissionGranted = true)

    waitUntil { tiles.single().videoTrack != null && !tiles.single().videoOffIconVisible }
    assertEquals(R.drawable.ic_video, call.videoButton.value!!.icon)
    // The server lists ALICE as the single participant with video enabled, so the camera toggle
    // reached the backend.
    assertTrue(meeting()["participants"].asJsonArray.single().asJsonObject["videoStreamEnabled"].asBoolean)
  }

  @Test
  fun theOverlayHidesItselfAndATapShowsItAgain() {
    // Advancing the main looper by exactly the overlay time runs the delayed hide.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideocallViewModel.ACTIONS_OVERLAY_TIME))
    assertFalse(call.actionsOverlayVisible.value!!)

    // A down followed by an up counts as a tap and shows the overlay again.
    call.manageActionsOverlayToggleAreaMotionEvent(MotionEvent.ACTION_DOWN)
    call.manageActionsOverlayToggleAreaMotionEvent(MotionEvent.ACTION_UP)
    assertTrue(call.actionsOverlayVisible.value!!)
  }

  @Test
  fun hangingUpAloneStopsTheMeetingOnTheServerThoughTheScreenIsGone() {
    // With the view model in a store, store.clear() calls its onCleared, as a finishing activity
    // would.
    val store = ViewModelStore().apply { put("call", call) }
    call.closeCall()

    assertEquals(Unit, call.finishActivityEvent.value!!.getContentIfNotHandled())
    // The activity finishes and its view models are cleared before the server has answered.
    store.clear()
    // The meeting turns inactive on the server even though the view model was already cleared, so
    // the stop request outlives the view model's scope.
    waitUntil { !meeting()["active"].asBoolean }
    assertNull(kit.callRepository.session.value)
  }
}
