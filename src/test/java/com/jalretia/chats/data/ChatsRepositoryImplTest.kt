/*
 * Exercises ChatsRepositoryImpl against ChatsServer, using the objects RoomsTestKit wires from the
 * app's Dagger factories after the before-hook signs in and empties Realm. Each call goes over
 * REST, and the test then reads the room or user back from the local DAOs. Every check therefore
 * covers both the server's answer and the local write. OtherUser logs in separately to create
 * rooms, or to read its own view of one, which sets up rooms the signed-in user does not own. The
 * casts to Result.Success fail the test on any other outcome.
 */
package com.jalretia.chats.data

import android.app.Application
import com.google.gson.JsonParser
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.RoomsTestKit.Companion.ALICE
import com.jalretia.chats.data.RoomsTestKit.Companion.BOB
import com.jalretia.chats.data.RoomsTestKit.Companion.CAROL
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.requests.ImageUpdate
import com.jalretia.chats.data.models.requests.RoomCreateGroup
import com.jalretia.chats.data.models.requests.RoomCreateOneToOne
import com.jalretia.chats.data.models.requests.RoomMemberAdd
import com.jalretia.chats.data.models.requests.RoomMemberCreation
import com.jalretia.chats.data.models.requests.RoomUpdate
import com.jalretia.zextrasauth.ScriptedServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Rooms and users changed over REST against the backend stand-in, through ChatsRepositoryImpl as
 * the app builds it, signed in as Alice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatsRepositoryImplTest {
  private lateinit var kit: RoomsTestKit
  private lateinit var repository: ChatsRepositoryImpl

  @Before
  fun signIn() {
    // Building the kit also starts ChatsServer and initialises Realm; signIn then logs in and
    // empties the local store for this test.
    kit = RoomsTestKit(RuntimeEnvironment.getApplication()).signIn()
    repository = kit.chatsRepository
  }

  /**
   * Reads only the local store, so null means the room is not stored locally.
   */
  private fun room(id: String): Room? = kit.roomDao.get(id)

  private fun createGroup(name: String, vararg members: String): String = runBlocking {
    // Each member is added with RoomMemberCreation's flag set to false; the cast fails the test
    // unless creation succeeded, and the new room's id is returned.
    val result = repository.createGroupRoom(RoomCreateGroup(name, null, members.map { RoomMemberCreation(it, false) }))
    (result as Result.Success).data.id
  }

  @Test
  fun aRoomIsCreatedRenamedAndGivenAMemberOverRest() = runBlocking {
    val id = createGroup("Planning", BOB)
    assertEquals("Planning", room(id)!!.name)
    assertTrue(room(id)!!.isOwner(ALICE))

    assertTrue(repository.updateRoom(id, RoomUpdate("Planning 2024", "Dates and places")) is Result.Success)
    assertEquals("Planning 2024", room(id)!!.name)
    assertEquals("Dates and places", room(id)!!.description)

    assertTrue(repository.addMembers(id, listOf(RoomMemberAdd(CAROL, false, true))) is Result.Success)
    assertTrue(room(id)!!.containsMember(CAROL))
    // Added without the earlier messages, Carol's history starts now
    val carols = JsonParser.parseString(OtherUser("carol@example.com", "carol-secret").send("GET", "/services/chats/rooms/$id"))
    assertNotNull(carols.asJsonObject["userSettings"].asJsonObject["clearedAt"])
  }

  @Test
  fun ownersMuteHashHistoryAndPictureOfARoomAreKeptLocally() = runBlocking {
    val id = createGroup("Settings", BOB, CAROL)
    repository.setOwner(id, BOB, true)
    assertTrue(room(id)!!.isOwner(BOB))
    // Listing Bob with the flag false takes away the ownership that setOwner just gave him, as the
    // next check shows.
    repository.setOwners(id, listOf(RoomMemberCreation(BOB, false)))
    assertFalse(room(id)!!.isOwner(BOB))

    repository.muteUnmuteRoom(id, true)
    assertTrue(room(id)!!.userSettings!!.muted)
    repository.muteUnmuteRoom(id, false)
    assertFalse(room(id)!!.userSettings!!.muted)

    // Both values are compared with the local room, so the repository must store the returned hash
    // as meetingId and clearedAt as clearedDate.
    val hash = (repository.resetRoomHash(id) as Result.Success).data.hash
    assertEquals(hash, room(id)!!.meetingId)
    val clearedAt = (repository.clearRoomHistory(id) as Result.Success).data.clearedAt
    assertEquals(clearedAt, room(id)!!.clearedDate)

    // The upload is checked through the local pictureUpdatedAt; the delete is checked only for
    // success.
    assertTrue(repository.uploadRoomImage(id, ImageUpdate("image/png", byteArrayOf(1, 2, 3))) is Result.Success)
    assertNotNull(room(id)!!.pictureUpdatedAt)
    assertTrue(repository.deleteRoomImage(id) is Result.Success)
  }

  @Test
  fun membersAreRemovedAndRoomsLeftOrDeleted() = runBlocking {
    val id = createGroup("Members", BOB, CAROL)
    repository.removeMember(id, BOB)
    assertFalse(room(id)!!.containsMember(BOB))
    // Removing oneself is leaving: the room goes from the local rooms
    repository.removeMember(id, ALICE)
    assertNull(room(id))

    val deleted = createGroup("Deleted", BOB)
    assertTrue(repository.deleteRoom(deleted) is Result.Success)
    assertNull(room(deleted))
  }

  @Test
  fun usersAreFetchedAndTheOwnPictureSetAndDeleted() = runBlocking {
    repository.fetchUsers(listOf(BOB, CAROL))
    assertEquals("Bob Lindqvist", kit.userDao.get(BOB)!!.name)
    assertEquals("Carol Osei", kit.userDao.get(CAROL)!!.name)

    assertTrue(repository.fetchUser(ALICE) is Result.Success)
    assertTrue(repository.uploadUserImage(ALICE, ImageUpdate("image/png", byteArrayOf(1))) is Result.Success)
    assertNotNull(kit.userDao.get(ALICE)!!.pictureUpdatedAt)
    assertTrue(repository.deleteUserImage(ALICE) is Result.Success)
    // Another user's picture is not ours to set
    assertTrue(repository.uploadUserImage(BOB, ImageUpdate("image/png", byteArrayOf(1))) is Result.Failure)
  }

  @Test
  fun afterSignInTheSettingsRoomsAndMissingUsersAreFetched() = runBlocking {
    // Carol creates this room, so the signed-in user learns of it only through fetchRooms.
    val id = OtherUser("carol@example.com", "carol-secret").createGroup("Carol's plans", ALICE, BOB)
    // getInfo writes the server's settings into preferences, which the next two checks read.
    assertTrue(kit.zimbraRemoteDataSource.getInfo() is Result.Success)
    // The stand-in enables video calls, which are off by default
    assertTrue(kit.preferences.canVideoCall)
    // 2,048 kB is the room image limit the server reports.
    assertEquals(2048, kit.preferences.maxRoomImageSizeInKb)

    repository.fetchRooms()
    assertTrue(room(id)!!.isOwner(CAROL))
    // fetchRooms stores Bob as a member without his email; fetchIncompleteUsers then fills in his
    // details.
    assertNull(kit.userDao.get(BOB)!!.email)
    repository.fetchIncompleteUsers()
    assertEquals("bob@example.com", kit.userDao.get(BOB)!!.email)

    // The search "osei" matches only Carol's surname, so exactly her id comes back.
    val found = kit.zimbraRemoteDataSource.fetchGals("osei") as Result.Success
    assertEquals(listOf(CAROL), found.data.map { it.id })
  }

  @Test
  fun requestsGoToThePortOfTheStoredServer() = runBlocking {
    // ScriptedServer listens on its own port; once its url is stored as the server, getInfo's
    // answer comes from it rather than from ChatsServer.
    ScriptedServer().use { server ->
      server.acceptLogin()
      kit.preferences.server = server.url
      assertTrue(kit.zimbraRemoteDataSource.getInfo() is Result.Success)
      // The stand-in on the default port would have enabled video calls
      assertFalse(kit.preferences.canVideoCall)
    }
  }

  @Test
  fun aOneToOneRoomIsCreatedOnce() = runBlocking {
    // The rooms are fetched first, so any one-to-one room with Carol already on the server can be
    // deleted and the first create below starts from none.
    repository.fetchRooms()
    kit.roomDao.findAll().filter { it.roomType == Room.Type.ONE_TO_ONE && it.containsMember(CAROL) }
      .map { it.id }.forEach { repository.deleteRoom(it) }

    val created = repository.createOneToOneRoom(RoomCreateOneToOne(listOf(RoomMemberCreation(CAROL, false))))
    assertEquals(Room.Type.ONE_TO_ONE, room((created as Result.Success).data.id)!!.roomType)
    // A second one-to-one room with the same member is refused.
    assertTrue(repository.createOneToOneRoom(RoomCreateOneToOne(listOf(RoomMemberCreation(CAROL, false)))) is Result.Failure)
    assertTrue(repository.deleteRoom(created.data.id) is Result.Success)
  }

  @Test
  fun refusedCallsReturnFailureAndLeaveTheLocalRoomAsItWas() = runBlocking {
    val id = OtherUser("carol@example.com", "carol-secret").createGroup("Carol's", ALICE)
    // Fetching Carol's room stores it locally, so its state can be compared after the refused
    // calls.
    repository.fetchRoom(id)
    // Alice is no owner of Carol's room
    assertTrue(repository.updateRoom(id, RoomUpdate("Mine", "")) is Result.Failure)
    assertEquals("Carol's", room(id)!!.name)
    assertTrue(repository.setOwner(id, ALICE, true) is Result.Failure)
    assertFalse(room(id)!!.isOwner(ALICE))
    assertTrue(repository.muteUnmuteRoom("no-such-room", true) is Result.Failure)
    assertTrue(repository.fetchUser("no-such-user") is Result.Failure)
  }

  @Test
  fun observedRoomsCarryTheirMeetingsAndMembers() = runBlocking {
    val id = createGroup("Observed", BOB)
    repository.fetchUsers(listOf(BOB))
    // getRooms is a flow, and first takes its current list; the meeting is still null before
    // createMeeting.
    assertNull(kit.roomsRepository.getRooms().first().single { it.id == id }.meeting)

    assertTrue(kit.meetingsRepository.createMeeting(id) is Result.Success)
    assertEquals(id, kit.roomsRepository.getRooms().first().single { it.id == id }.meeting!!.roomId)
    // getRoom gives a flow for a known id and null for an unknown one, as the last check shows.
    val observed = kit.roomsRepository.getRoom(id)!!.first()!!
    assertEquals(id, observed.meeting!!.roomId)
    assertEquals("Bob Lindqvist", observed.members.single { it.user.id == BOB }.user.displayName)
    assertNull(kit.roomsRepository.getRoom("no-such-room"))
  }
}
