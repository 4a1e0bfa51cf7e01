/*
 * Checks that the microphone choice made in the waiting room carries into the meeting it starts. A
 * preference turns the microphone on, then a toggle turns it off. Opening the meeting must
 * register ALICE on the server as the single participant of an active meeting, with her audio
 * disabled.
 */
package com.jalretia.chats.screens.waitingroom

import android.app.Application
import com.google.gson.JsonParser
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.screens.videocall.CallTestKit
import com.jalretia.chats.screens.videocall.CallTestKit.Companion.await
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
 * The waiting room's rules through WaitingRoomViewModel as its factory builds it, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaitingRoomViewModelTest {
  private val kit = CallTestKit(RuntimeEnvironment.getApplication())

  @After
  fun disconnect() = kit.rooms.wsManager.disconnect()

  @Test
  fun joiningWithTheMicrophoneSwitchedOffStartsTheMeetingWithAliceMuted() {
    val carol = OtherUser("carol@example.com", "carol-secret")
    val roomId = kit.roomFromCarol(carol, "Planning")
    // Set before the waiting room is built, so its first UI model starts with the microphone on.
    kit.rooms.preferences.microphoneEnabledAtMeetingStart = true
    val waitingRoom = kit.waitingRoom(roomId)
    assertTrue(waitingRoom.uiModel.value!!.microphoneEnabled)

    // With permission granted, the toggle flips the microphone, here from on to off.
    waitingRoom.toggleMicrophone(permissionGranted = true)
    assertFalse(waitingRoom.uiModel.value!!.microphoneEnabled)
    waitingRoom.openMeeting()
    assertEquals(Unit, waitingRoom.openMeetingEvent.await())

    // The session exists once the open meeting event has fired.
    val meetingId = kit.callRepository.session.value!!.meetingId
    val meeting = JsonParser.parseString(carol.send("GET", "/services/chats/meetings/$meetingId")).asJsonObject
    assertTrue(meeting["active"].asBoolean)
    val alice = meeting["participants"].asJsonArray.single().asJsonObject
    assertEquals(ALICE, alice["userId"].asString)
    // The server records ALICE's audio as disabled, which follows the toggle rather than the
    // preference.
    assertFalse(alice["audioStreamEnabled"].asBoolean)
  }
}
