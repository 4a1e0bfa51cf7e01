/*
 * Runs two signed-in clients in one process against a chats server started once for the class.
 * Each Client has its own preferences, its own REST and auth stack and its own XMPPManager, but
 * both use the one RealmManager, so every stored message is in a single database. The alice client
 * logs in without the manager's listeners and only sends. The carol client connects fully and
 * stores what arrives. waitFor polls a condition while idling the main looper, because storing and
 * Realm updates happen asynchronously.
 */
package com.jalretia.chats.data.services.xmpp

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import com.google.gson.JsonParser
import com.jalretia.chats.data.ChatsRepositoryImpl_Factory
import com.jalretia.chats.data.local.AttachmentDao_Factory
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.MessageDao_Factory
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.PreferencesDao_Factory
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.local.RealmManager_Factory
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.RoomDao_Factory
import com.jalretia.chats.data.local.UserDao_Factory
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.data.remote.chats.ChatsRemoteDataSource_Factory
import com.jalretia.chats.di.app.DatabaseModule
import com.jalretia.chats.di.app.DatabaseModule_RealmConfigurationFactory
import com.jalretia.chats.di.app.network.NetworkModule
import com.jalretia.chats.di.app.network.NetworkModule_ChatsApiFactory
import com.jalretia.chats.di.app.network.NetworkModule_HeaderInterceptorFactory
import com.jalretia.chats.di.app.network.NetworkModule_RetrofitClientFactory
import com.jalretia.chats.di.app.network.NetworkModule_RetrofitFactory
import com.jalretia.stubs.server.ChatsServer
import com.jalretia.zextrasauth.EventBus
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.ZxAuth_Factory
import com.jalretia.zextrasauth.data.DefaultAuthRepository_Factory
import com.jalretia.zextrasauth.data.local.JalretiaAccountDao_Factory
import com.jalretia.zextrasauth.data.remote.auth.AuthRemoteDataSource_Factory
import com.jalretia.zextrasauth.data.remote.zimbra.ZimbraRemoteDataSource_Factory
import com.jalretia.zextrasauth.di.AppModule
import com.jalretia.zextrasauth.di.AppModule_AuthApiFactory
import com.jalretia.zextrasauth.di.AppModule_GsonFactory
import com.jalretia.zextrasauth.di.AppModule_RetrofitClientFactory
import com.jalretia.zextrasauth.di.AppModule_RetrofitFactory
import com.jalretia.zextrasauth.di.AppModule_ZimbraApiFactory
import com.jalretia.zextrasauth.utils.CryptUtils_Factory
import com.jalretia.zextrasauth.utils.DeviceUtils_Factory
import com.jalretia.zextrasauth.utils.LockScreenUtils_Factory
import com.jalretia.zextrasauth.utils.NetworkInterceptor_Factory
import io.realm.Realm
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Messaging through XMPPManager and XMPPParser as their factories build them, against the
 * backend stand-in (stubs/server). Alice only sends (her stanza listener is never added), Carol's
 * manager receives and stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XMPPManagerTest {
  /**
   * Opened once in wire and shared by both clients, so Client objects may only be built after it
   * is assigned.
   */
  private lateinit var realmManager: RealmManager
  private lateinit var alice: Client
  private lateinit var carol: Client

  /** One signed-in user of the app, with their own preferences. */
  private inner class Client(email: String, password: String) {
    private val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
      // Prefixes every SharedPreferences file name with the user's email, so the two users in one
      // process keep separate tokens and ids.
      override fun getSharedPreferences(name: String, mode: Int) = super.getSharedPreferences("$email.$name", mode)
    }
    private val authPreferences = com.jalretia.zextrasauth.data.local.PreferencesDao_Factory.newInstance(context)
    private val module = AppModule()
    private val retrofit = AppModule_RetrofitFactory.retrofit(
      module, AppModule_GsonFactory.gson(module), AppModule_RetrofitClientFactory.retrofitClient(
        module, NetworkInterceptor_Factory.newInstance(DeviceUtils_Factory.newInstance(context), authPreferences)
      )
    )
    private val authRepository = DefaultAuthRepository_Factory.newInstance(
      AuthRemoteDataSource_Factory.newInstance(AppModule_AuthApiFactory.authApi(module, retrofit), authPreferences),
      ZimbraRemoteDataSource_Factory.newInstance(AppModule_ZimbraApiFactory.zimbraApi(module, retrofit), AppModule_GsonFactory.gson(module)),
      authPreferences,
      JalretiaAccountDao_Factory.newInstance(context, authPreferences, CryptUtils_Factory.newInstance()),
      LockScreenUtils_Factory.newInstance(context)
    )
    val preferences: PreferencesDao = PreferencesDao_Factory.newInstance(
      context.getSharedPreferences("com.jalretia.chats.prefs", Context.MODE_PRIVATE),
      context.getSharedPreferences("com.jalretia.chats.theme.prefs", Context.MODE_PRIVATE),
      authPreferences
    )
    /**
     * Both clients' DAOs write to the shared Realm.
     */
    val roomDao: RoomDao = RoomDao_Factory.newInstance(realmManager)
    val userDao = UserDao_Factory.newInstance(realmManager, preferences)
    val messageDao: MessageDao = MessageDao_Factory.newInstance(realmManager, roomDao, userDao)
    private val network = NetworkModule()
    private val chatsRepository = ChatsRepositoryImpl_Factory.newInstance(
      roomDao, userDao, AttachmentDao_Factory.newInstance(realmManager), preferences,
      ChatsRemoteDataSource_Factory.newInstance(
        NetworkModule_ChatsApiFactory.chatsApi(
          network, NetworkModule_RetrofitFactory.retrofit(
            network,
            NetworkModule_RetrofitClientFactory.retrofitClient(network, NetworkModule_HeaderInterceptorFactory.headerInterceptor(network, preferences)),
            com.jalretia.chats.di.app.AppModule_GsonFactory.gson(com.jalretia.chats.di.app.AppModule(), userDao, realmManager)
          )
        )
      )
    )
    val manager: XMPPManager = XMPPManager_Factory.newInstance(
      XMPPConnectionProvider_Factory.newInstance(preferences),
      XMPPParser_Factory.newInstance(roomDao, messageDao, userDao, preferences, realmManager, chatsRepository),
      roomDao, messageDao, preferences, realmManager,
      ZxAuth_Factory.newInstance(authPreferences, authRepository, EventBus())
    )

    init {
      // Logs in as soon as the client is built, so the preferences hold the auth token and
      // userUUID before anything connects.
      runBlocking { authRepository.login(email, password, SERVER, false) }
    }

    fun connect() {
      manager.connect()
      // Waits until the most recent state in the flow's replay cache is CONNECTED.
      waitFor { manager.connectionState.replayCache.lastOrNull() == XMPPManager.ConnectionState.CONNECTED }
    }

    /** A group room made over REST with the other user; the receiving side keeps it locally. */
    fun createRoom(with: Client): String {
      val body = """{"name":"r","type":"group","members":[{"userId":"${with.preferences.userUUID}"}]}"""
      val request = Request.Builder().url("$SERVER/services/chats/rooms")
        .header("Cookie", preferences.zimbraAuthToken)
        .post(body.toRequestBody("application/json".toMediaType())).build()
      val roomId = OkHttpClient().newCall(request).execute().use {
        JsonParser.parseString(it.body!!.string()).asJsonObject["id"].asString
      }
      // The receiver stores a bare Room with only its id, since it does not fetch rooms here.
      with.roomDao.createOrUpdate(Room().apply { id = roomId })
      return roomId
    }

    fun send(roomId: String, text: String) = RoomMessage().apply {
      id = UUID.randomUUID().toString()
      this.roomId = roomId
      date = Date()
      content = text
      // join() waits for the send job, so the message has been sent when this returns.
      runBlocking { manager.sendMessage(this@apply).join() }
    }
  }

  @Before
  fun wire() {
    val application = RuntimeEnvironment.getApplication()
    // The auth library is initialised before any Client builds its auth objects.
    ZxAuthConfig.init(application, performOnLoginSuccess = {}, clearAppDataCode = {})
    Realm.init(application)
    realmManager = RealmManager_Factory.newInstance(DatabaseModule_RealmConfigurationFactory.realmConfiguration(DatabaseModule()))
    // Realm instances belong to the thread that opens them, so the test thread opens the local
    // instance that find() reads.
    realmManager.openLocalInstance()
    alice = Client("alice@example.com", "alice-secret")
    carol = Client("carol@example.com", "carol-secret")
    // Alice's connection is logged in without the manager's listeners: she only sends.
    alice.manager.connection.connect()
    alice.manager.login()
  }

  @After
  fun disconnect() {
    // Both connections are cut at once, without a graceful logout.
    alice.manager.connection.instantShutdown()
    carol.manager.connection.instantShutdown()
  }

  /**
   * Checks every 20 ms for up to 15 seconds and runs the main looper's pending work each time, so
   * callbacks posted there and Realm updates can happen.
   */
  private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
      assertTrue("timed out", System.currentTimeMillis() < end)
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
  }

  /**
   * Searches every room in the shared Realm for a message with exactly this content.
   */
  private fun find(text: String): RoomMessage? =
    realmManager.getLocalInstance().where(RoomMessage::class.java).equalTo("content", text).findFirst()

  private fun stored(text: String): RoomMessage {
    waitFor { find(text) != null }
    return find(text)!!
  }

  @Test
  fun aMessageReachesTheOtherMembersRoomFromItsSender() {
    val roomId = alice.createRoom(carol)
    carol.connect()
    val sent = alice.send(roomId, "hello carol")

    val received = stored("hello carol")
    assertEquals(roomId, received.roomId)
    // The stored sender is the alice client's user id, and messageId is the id the message was
    // sent with.
    assertEquals(alice.preferences.userUUID, received.from?.id)
    assertEquals(sent.id, received.messageId)
    // One incoming message in a room the receiver has not read leaves an unread count of 1.
    assertEquals(1, carol.roomDao[roomId]!!.unreadCount)
  }

  @Test
  fun editAndRetractionApplyToTheStoredMessage() {
    val roomId = alice.createRoom(carol)
    carol.connect()
    alice.send(roomId, "first words")
    val original = stored("first words")

    // The edit targets the id of the message as carol stored it. original is a live Realm object,
    // so waitFor sees the update once the looper has run.
    runBlocking { alice.manager.editMessage("second words", roomId, original.id).join() }
    waitFor { original.isEdited() }
    assertEquals("second words", original.fastenings.single().content)

    runBlocking { alice.manager.deleteMessage(original.id, roomId).join() }
    waitFor { original.isDeleted() }
    // A retracted message keeps its row, but its content is emptied.
    assertEquals("", original.content)
  }

  @Test
  fun aDisconnectedSessionStaysClosedThoughTheServerEchoesItsGoingOffline() {
    carol.connect()
    carol.manager.disconnect()
    waitFor { carol.manager.connectionState.replayCache.lastOrNull() == XMPPManager.ConnectionState.DISCONNECTED }
    // Leaves time for any reconnection the server's offline echo could set off before checking
    // that the connection is still closed.
    Thread.sleep(1_000)
    assertFalse(carol.manager.connection.isConnected)
  }

  @Test
  fun theInboxFillsTheRoomsLatestMessagesOnConnecting() {
    // Both messages are sent while carol is not connected, so they can only arrive through the
    // inbox on connecting.
    val roomId = alice.createRoom(carol)
    alice.send(roomId, "while you were away")
    alice.send(roomId, "are you back?")

    carol.connect()
    runBlocking { carol.manager.loadRoomsLatestMessages() }
    waitFor { carol.roomDao[roomId]?.latestMessage?.content == "are you back?" }
    // The two messages Alice sent; the notice of Carol's joining came with the room's creation.
    assertEquals(2, carol.roomDao[roomId]!!.unreadCount)
  }

  @Test
  fun theArchiveAnswersTheRoomsHistory() {
    val roomId = alice.createRoom(carol)
    alice.send(roomId, "from the archive")
    // The members are known locally, as the rooms' fetch after sign-in leaves them.
    listOf(alice, carol).forEach { member -> carol.userDao.createOrUpdate(User().apply { id = member.preferences.userUUID }) }

    carol.connect()
    // With no start and no limit, the whole short history comes back in one query, so the end is
    // reported as reached.
    val endReached = runBlocking { carol.manager.loadOlderArchivedMessages(roomId, null, null) }
    assertTrue(endReached)
    // Smack hands each result and the closing fin to the listener on threads of its own, in no set
    // order: a result parsed after its fin is stored at the next query's fin, as the room's next
    // look back would store it.
    Thread.sleep(1_000)
    shadowOf(Looper.getMainLooper()).idle()
    if (find("from the archive") == null) {
      runBlocking { carol.manager.loadOlderArchivedMessages(roomId, null, null) }
    }
    assertEquals("from the archive", stored("from the archive").content)
  }

  @Test
  fun aRejectedTokenIsRenewedAndTheSessionConnects() {
    // The expired token makes the first login attempt fail; the manager has to renew it and then
    // report CONNECTED.
    carol.preferences.zimbraAuthToken = "ZM_AUTH_TOKEN=expired"
    carol.manager.connect()
    waitFor { carol.manager.connection.isAuthenticated }
    assertEquals(XMPPManager.ConnectionState.CONNECTED, carol.manager.connectionState.replayCache.last())
  }

  companion object {
    const val SERVER = "https://localhost"

    @BeforeClass
    @JvmStatic
    fun startServer() = ChatsServer.start()
  }
}
