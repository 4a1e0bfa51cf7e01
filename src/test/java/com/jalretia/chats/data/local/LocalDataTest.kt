/*
 * Exercises RoomDao, UserDao and MessageDao against a Realm built by the same generated Dagger
 * factories the app uses. All three DAOs share one RealmManager, and MessageDao also gets the
 * other two DAOs, so its writes can update rooms and users. setUp opens the local instance and
 * empties it, and tearDown closes it, so each test starts from an empty database. The helpers
 * build unmanaged rooms, members and messages that the tests pass to createOrUpdate, then read
 * back to check ordering, merging on refresh, message filtering and change-listener delivery.
 */
package com.jalretia.chats.data.local

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.models.database.RoomUserSettings
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.data.services.xmpp.models.SmartMarker
import com.jalretia.chats.di.app.DatabaseModule
import com.jalretia.chats.di.app.DatabaseModule_RealmConfigurationFactory
import com.jalretia.chats.di.app.DatabaseModule_RealmManagerFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule
import com.jalretia.chats.di.app.preferences.PreferencesModule_PreferencesManagerFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule_SharedPreferencesFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule_ThemePreferencesFactory
import io.realm.Realm
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.jivesoftware.smackx.chat_markers.ChatMarkersState
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Rooms, members and messages through the DAOs, built as the Dagger component builds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDataTest {
  private lateinit var realmManager: RealmManager
  private lateinit var roomDao: RoomDao
  private lateinit var userDao: UserDao
  private lateinit var messageDao: MessageDao

  @Before
  fun setUp() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Realm must be initialised with a context before the configuration factory below builds a
    // RealmConfiguration.
    Realm.init(app)
    val databaseModule = DatabaseModule()
    realmManager = DatabaseModule_RealmManagerFactory.realmManager(
      databaseModule, DatabaseModule_RealmConfigurationFactory.realmConfiguration(databaseModule)
    )
    val preferencesModule = PreferencesModule()
    val preferencesDao = PreferencesModule_PreferencesManagerFactory.preferencesManager(
      preferencesModule,
      PreferencesModule_SharedPreferencesFactory.sharedPreferences(preferencesModule, app),
      PreferencesModule_ThemePreferencesFactory.themePreferences(preferencesModule, app),
      com.jalretia.zextrasauth.data.local.PreferencesDao(app)
    )
    // "me" becomes the current user's id, so member("me") in the tests stands for the signed-in
    // user.
    preferencesDao.userUUID = "me"
    roomDao = RoomDao(realmManager)
    userDao = UserDao(realmManager, preferencesDao)
    messageDao = MessageDao(realmManager, roomDao, userDao)
    // The instance is opened before dropAll, which then clears whatever an earlier test left in
    // the shared database file.
    realmManager.openLocalInstance()
    realmManager.dropAll()
  }

  @After
  fun tearDown() = realmManager.closeLocalInstance()

  /**
   * The name is the id in upper case, so the test can check later that the user "cid" was stored
   * with the name "CID".
   */
  private fun user(id: String) = User().apply { this.id = id; name = id.uppercase() }

  private fun member(id: String, owner: Boolean = false) = RoomMember().apply { init(user(id), owner) }

  private fun room(id: String, type: Room.Type, lastMessage: Long?, vararg members: RoomMember) = Room().apply {
    this.id = id
    name = id
    roomType = type
    createdAt = Date(1)
    // A null argument leaves lastMessageDate unset, as for the TEMPORARY room, which has no
    // messages.
    lastMessageDate = lastMessage?.let { Date(it) }
    this.members.addAll(members)
  }

  /**
   * messageId and content both default to the id, so a test can find a message by either; build
   * runs last, so it can override these defaults or set a type and originId.
   */
  private fun message(id: String, roomId: String, at: Long, build: RoomMessage.() -> Unit = {}) = RoomMessage().apply {
    this.id = id
    messageId = id
    this.roomId = roomId
    date = Date(at)
    content = id
    build()
  }

  @Test
  fun roomsAndMembersAreSavedAndReadBack() {
    // Stores the "me" user, which the assertion on userDao["me"] relies on.
    userDao.initCurrentUser()
    roomDao.createOrUpdate(listOf(
      room("group", Room.Type.GROUP, 100, member("me", owner = true), member("ann")),
      room("single", Room.Type.ONE_TO_ONE, 200, member("me"), member("bob")),
      room("virtual", Room.Type.TEMPORARY, null, member("me"))
    ))

    // Conversations come newest first by lastMessageDate: single (200) before group (100); the
    // TEMPORARY room has no date and is listed only by findAllVirtualRooms.
    assertEquals(listOf("single", "group"), roomDao.findAllConversation().map { it.id })
    assertEquals(listOf("virtual"), roomDao.findAllVirtualRooms().map { it.id })
    // getSingleRoom finds bob through the ONE_TO_ONE room; ann is only in the group, so the lookup
    // for her returns null.
    assertEquals("single", roomDao.getSingleRoom("bob")?.id)
    assertNull(roomDao.getSingleRoom("ann"))
    assertTrue(userDao["me"] != null)

    // ann is already a member; after she is removed the list is exactly me then cid, so no second
    // ann entry is left behind.
    roomDao.addMembers("group", listOf(member("ann"), member("cid")))
    roomDao.updateMemberOwner("group", "cid", true)
    roomDao.removeMember("group", "ann")
    val group = roomDao["group"]!!
    assertEquals(listOf("me", "cid"), group.members.map { it.user?.id })
    assertTrue(group.isOwner("cid"))
    assertEquals("CID", userDao["cid"]?.name)
  }

  @Test
  fun serverRefreshKeepsLocalStateAndDropsRoomsNoLongerListed() {
    roomDao.createOrUpdate(listOf(
      room("a", Room.Type.GROUP, 100, member("me"), member("ann")),
      room("b", Room.Type.GROUP, 50, member("me"))
    ))
    messageDao.createOrUpdate(message("b1", "b", 40))
    roomDao.updateUnreadCount("a", 3)
    roomDao.updateMembersChatMarkers("a", arrayOf(
      SmartMarker("m", "ann", ChatMarkersState.displayed, Date(90))
    ))

    // A server refresh: room a comes back with no last-message date and its members in another
    // order, and room b is not listed at all.
    roomDao.createOrUpdate(listOf(room("a", Room.Type.GROUP, null, member("ann"), member("me"))))

    val a = roomDao["a"]!!
    // Local state survives the refresh: the unread count, the earlier lastMessageDate and ann's
    // displayed-marker date. Room b and its message b1 are gone.
    assertEquals(3, a.unreadCount)
    assertEquals(Date(100), a.lastMessageDate)
    assertEquals(Date(90), a.members.first { it.user?.id == "ann" }.displayedMarkerDate)
    assertNull(roomDao["b"])
    assertNull(messageDao["b1"])
  }

  @Test
  fun roomMessagesAreSortedAndFiltered() {
    roomDao.createOrUpdate(room("r", Room.Type.GROUP, null, member("me"), member("ann")))
    messageDao.createOrUpdate(listOf(
      message("m2", "r", 20),
      message("m1", "r", 10),
      message("e1", "r", 30) { type = RoomMessage.Type.EDIT; originId = "m1"; content = "edited" },
      message("x1", "r", 40) { type = RoomMessage.Type.REACTION; originId = "m2" },
      message("t1", "r", 50) { isTemporary = true },
      message("o1", "other", 60) { isTemporary = true }
    ))
    messageDao.updateDraft("r", null, null, "draft text")
    messageDao.updateIsWritingMessage("r", "ann", "composing")

    val room = roomDao["r"]!!
    // Messages are ordered by date: m1 (10), m2 (20), x1 (40), t1 (50). The EDIT e1 is not listed
    // but shows up as m1.isEdited(), o1 belongs to another room, and the final entry carries the
    // room's own id.
    assertEquals(listOf("m1", "m2", "x1", "t1", "r"), messageDao.getRoomMessages("r").map { it.id })
    assertTrue(messageDao["m1"]!!.isEdited())
    // The temporary message t1 has the latest date (50), so it is the room's latestMessage.
    assertEquals("t1", room.latestMessage?.id)
    assertEquals("draft text", room.draftMessage?.content)
    assertEquals(listOf("ann"), room.isWritingMessage?.writingUsers?.map { it.id })
    // Temporary messages are returned from every room, including o1 from "other".
    assertEquals(listOf("t1", "o1"), messageDao.getTemporaryRoomMessages().map { it.id })

    // A DELETE whose originId is m2 marks m2 deleted instead of appearing as a message of its own.
    messageDao.createOrUpdate(message("d1", "r", 70) { type = RoomMessage.Type.DELETE; originId = "m2" })
    assertTrue(messageDao["m2"]!!.isDeleted())
    messageDao.delete("t1")
    // Deleting t1 recomputes latestMessage: the reaction x1 (40) is now the newest message.
    assertEquals("x1", roomDao["r"]!!.latestMessage?.id)
  }

  @Test
  fun clearingHistoryHidesOlderMessages() {
    roomDao.createOrUpdate(room("r", Room.Type.GROUP, null, member("me")).apply {
      userSettings = RoomUserSettings()
    })
    messageDao.createOrUpdate(listOf(message("old", "r", 10), message("new", "r", 30)))

    // A clear date of 20 falls between old (10) and new (30). old is not just hidden from
    // getRoomMessages; it is gone from the store.
    roomDao.updateLastClearDate("r", Date(20))

    assertEquals(listOf("new"), messageDao.getRoomMessages("r").map { it.id })
    assertNull(messageDao["old"])
  }

  @Test
  fun changeListenerIsCalledAfterTransaction() {
    roomDao.createOrUpdate(room("r", Room.Type.GROUP, 10, member("me")))
    val rooms = roomDao.findAllConversation()
    val seen = mutableListOf<List<String>>()
    rooms.addChangeListener { results -> seen.add(results.map { it.name }) }

    // Both writes happen before the main looper runs. Realm delivers the notification only when
    // the looper is idled, and the test expects exactly one notification, which already has the
    // new name.
    roomDao.updateFields("r", "renamed", null)
    roomDao.updateUnreadCount("r", 0)
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals(listOf(listOf("renamed")), seen)
  }
}
