/*
 * Drives the events WebSocket through WSManager as the app builds it, with RoomsTestKit holding a
 * signed-in session. connect() is only complete once a queue id has been stored, and each test
 * closes the socket afterwards. A second signed-in client makes REST changes, and the tests wait
 * until WSParser has written the resulting events into the local RoomDao. Further tests check the
 * raw event stream, that REST calls carry the socket's queue id, that a disconnected socket stays
 * closed and that an expired session is renewed.
 */
package com.jalretia.chats.data.services.ws

import android.app.Application
import android.os.Looper
import com.google.gson.JsonParser
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.data.RoomsTestKit.Companion.BOB
import com.jalretia.chats.data.RoomsTestKit.Companion.waitUntil
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.requests.RoomCreateGroup
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The events socket of the backend stand-in, through WSManager and WSParser as the app builds them,
 * signed in as Alice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WSManagerTest {
  private lateinit var kit: RoomsTestKit

  @Before
  fun signIn() {
    kit = RoomsTestKit(RuntimeEnvironment.getApplication()).signIn()
  }

  @After
  fun disconnect() = kit.wsManager.disconnect()

  /**
   * Reads the current local copy of a room; null once it has been removed locally.
   */
  private fun room(id: String): Room? = kit.roomDao.get(id)

  private fun connect() {
    kit.wsManager.connect()
    // The socket counts as connected only once its queue id has been saved to the preferences.
    waitUntil { kit.preferences.wsQueueId.isNotEmpty() }
  }

  @Test
  fun theSocketsEventsBringAnotherUsersChangesIntoTheLocalRooms() {
    connect()
    val carol = OtherUser("carol@example.com", "carol-secret")
    val id = carol.createGroup("From Carol", ALICE)
    // A room made by another user reaches the local database only through a socket event.
    waitUntil { room(id) != null }
    val path = "/services/chats/rooms/$id"

    carol.send("PUT", path, """{"name":"Renamed by Carol","description":"Agenda"}""")
    waitUntil { room(id)!!.name == "Renamed by Carol" && room(id)!!.description == "Agenda" }
    carol.send("POST", "$path/members", """[{"userId":"$BOB","owner":false,"historyCleared":false}]""")
    waitUntil { room(id)!!.containsMember(BOB) }
    carol.send("PUT", "$path/members/$ALICE/owner")
    waitUntil { room(id)!!.isOwner(ALICE) }
    carol.send("DELETE", "$path/members/$ALICE/owner")
    waitUntil { !room(id)!!.isOwner(ALICE) }
    // The response carries the room's new hash, which the event stores as the room's meetingId.
    val hash = JsonParser.parseString(carol.send("PUT", "$path/hash")).asJsonObject["hash"].asString
    waitUntil { room(id)!!.meetingId == hash }
    carol.send("PUT", "$path/picture", "{}")
    waitUntil { room(id)!!.pictureUpdatedAt != null }
    carol.send("DELETE", "$path/picture")
    waitUntil { room(id)!!.pictureUpdatedAt == null }
    carol.send("DELETE", "$path/members/$BOB")
    waitUntil { !room(id)!!.containsMember(BOB) }

    // Alice's changes on another device of hers
    val aliceElsewhere = OtherUser("alice@example.com", "alice-secret")
    aliceElsewhere.send("PUT", "$path/mute")
    waitUntil { room(id)!!.userSettings!!.muted }
    aliceElsewhere.send("DELETE", "$path/mute")
    waitUntil { !room(id)!!.userSettings!!.muted }
    // The earlier clear date is kept so the wait can require a strictly later one.
    val clearedAt = room(id)!!.clearedDate
    aliceElsewhere.send("PUT", "$path/clear")
    waitUntil { room(id)!!.clearedDate.after(clearedAt) }

    carol.send("DELETE", "$path/members/$ALICE")
    // Once the user is removed from a room, the room is deleted locally, not just updated.
    waitUntil { room(id) == null }
    val deleted = carol.createGroup("Deleted by Carol", ALICE)
    waitUntil { room(deleted) != null }
    carol.send("DELETE", "/services/chats/rooms/$deleted")
    waitUntil { room(deleted) == null }
  }

  @Test
  fun aRoomCreatedThroughTheRemoteDataSourceComesBackAsItsEvent() = runBlocking {
    connect()
    val events = CopyOnWriteArrayList<String>()
    // Collected on Dispatchers.IO so the collection runs apart from the runBlocking thread; the
    // thread-safe list is filled there and read by waitUntil.
    val collecting = launch(Dispatchers.IO) { kit.wsManager.messages.collect { events += it } }
    val room = kit.chatsRepository.createGroupRoom(RoomCreateGroup("Announced", null, listOf(RoomMemberCreation(BOB, false))))
    // The cast fails the test if the room creation did not succeed.
    waitUntil { events.any { "ROOM_CREATED" in it && (room as Result.Success).data.id in it } }
    collecting.cancel()
  }

  @Test
  fun theQueueIdOfTheSocketGoesWithTheRestCalls() = runBlocking {
    connect()
    val room = kit.chatsRepository.createGroupRoom(RoomCreateGroup("Call", null, listOf(RoomMemberCreation(BOB, false))))
    val meeting = kit.meetingsRemoteDataSource.createMeeting((room as Result.Success).data.id) as Result.Success
    kit.meetingsRemoteDataSource.joinMeeting(meeting.data.id, micEnabled = false, videoEnabled = false)
    val joined = kit.meetingsRemoteDataSource.getMeeting(meeting.data.id) as Result.Success
    // The meeting's only participant carries the queue id of this socket, so REST calls send it
    // along.
    assertEquals(kit.preferences.wsQueueId, joined.data.participants.single().queueId)
  }

  /** The socket a disconnect closes can fail as it goes (onClosing cancels it): it isn't opened again. */
  @Test
  fun aSocketFailingAfterADisconnectIsNotOpenedAgain() {
    connect()
    val queueId = kit.preferences.wsQueueId
    kit.wsManager.disconnect()
    // What onFailure does for it
    kit.wsManager.socketDisconnected()
    kit.wsManager.manageSocketConnection()
    shadowOf(Looper.getMainLooper()).idle()
    // Leaves time for any reconnection to happen; an unchanged queue id shows that no new socket
    // was opened.
    Thread.sleep(1000)
    assertEquals(queueId, kit.preferences.wsQueueId)
  }

  @Test
  fun aRefusedSocketRenewsTheSessionAndConnectsAgain() {
    // With an expired cookie the first connection is refused. connect() only returns once a queue
    // id exists, so the session must have been renewed, and the assertion checks that the token
    // changed.
    kit.authPreferences.zmAuthToken = "ZM_AUTH_TOKEN=expired"
    connect()
    assertNotEquals("ZM_AUTH_TOKEN=expired", kit.preferences.zimbraAuthToken)
  }
}
