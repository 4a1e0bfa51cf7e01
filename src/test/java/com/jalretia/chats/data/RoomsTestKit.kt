/*
 * Wires the chats data and network classes by calling the generated Dagger module and factory
 * methods in dependency order. Tests get the objects the app's component would build, with no Hilt
 * component. The init block runs first, starting ChatsServer and setting up the app context, Realm
 * and the auth library, which the property initialisers below rely on. All DAOs share one
 * realmManager, and one Retrofit instance, whose client carries the header interceptor over
 * preferences, serves the chats, Zimbra and meeting APIs. OtherUser reaches the same server with
 * plain OkHttp and its own auth cookie.
 */
package com.jalretia.chats.data

import android.app.Application
import android.os.Looper
import com.google.gson.JsonParser
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.local.AttachmentDao_Factory
import com.jalretia.chats.data.local.MessageDao_Factory
import com.jalretia.chats.data.local.RoomDao_Factory
import com.jalretia.chats.data.local.UserDao_Factory
import com.jalretia.chats.data.remote.chats.ChatsRemoteDataSource_Factory
import com.jalretia.chats.data.remote.zimbra.ZimbraRemoteDataSource_Factory
import com.jalretia.chats.data.services.ws.WSParser
import com.jalretia.chats.data.services.xmpp.XMPPConnectionProvider_Factory
import com.jalretia.chats.data.services.xmpp.XMPPManager_Factory
import com.jalretia.chats.data.services.xmpp.XMPPParser_Factory
import com.jalretia.chats.di.app.AppModule
import com.jalretia.chats.di.app.AppModule_GsonFactory
import com.jalretia.chats.di.app.DatabaseModule
import com.jalretia.chats.di.app.DatabaseModule_ChatsRepositoryFactory
import com.jalretia.chats.di.app.DatabaseModule_DataBaseFactory
import com.jalretia.chats.di.app.DatabaseModule_MeetingParticipantsLocalDataSourceFactory
import com.jalretia.chats.di.app.DatabaseModule_MeetingsLocalDataSourceFactory
import com.jalretia.chats.di.app.DatabaseModule_MeetingsRepositoryFactory
import com.jalretia.chats.di.app.DatabaseModule_RealmConfigurationFactory
import com.jalretia.chats.di.app.DatabaseModule_RealmManagerFactory
import com.jalretia.chats.di.app.DatabaseModule_RoomsRepositoryFactory
import com.jalretia.chats.di.app.network.NetworkModule
import com.jalretia.chats.di.app.network.NetworkModule_ChatsApiFactory
import com.jalretia.chats.di.app.network.NetworkModule_HeaderInterceptorFactory
import com.jalretia.chats.di.app.network.NetworkModule_MeetingApiFactory
import com.jalretia.chats.di.app.network.NetworkModule_MeetingsRemoteDataSourceFactory
import com.jalretia.chats.di.app.network.NetworkModule_RetrofitClientFactory
import com.jalretia.chats.di.app.network.NetworkModule_RetrofitFactory
import com.jalretia.chats.di.app.network.NetworkModule_WsClientFactory
import com.jalretia.chats.di.app.network.NetworkModule_WsManagerFactory
import com.jalretia.chats.di.app.network.NetworkModule_ZimbraApiFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule
import com.jalretia.chats.di.app.preferences.PreferencesModule_PreferencesManagerFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule_SharedPreferencesFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule_ThemePreferencesFactory
import com.jalretia.stubs.server.ChatsServer
import com.jalretia.zextrasauth.AuthTestKit
import com.jalretia.zextrasauth.EventBus
import com.jalretia.zextrasauth.ZxAuth_Factory
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The chats app's rooms classes built as its Dagger component builds them (module and factory
 * methods), signed in to the backend stand-in as Alice; Carol acts as another user over REST.
 */
class RoomsTestKit(private val app: Application) {
  init {
    // As the application starts: the stand-in, the app's context, Realm and the sign-in library
    ChatsServer.start()
    ChatsApplication.context = app
    Realm.init(app)
    AuthTestKit.init(app)
  }

  private val databaseModule = DatabaseModule()
  val networkModule = NetworkModule()
  private val preferencesModule = PreferencesModule()
  /**
   * This one auth preferences instance feeds both preferencesManager and ZxAuth below.
   */
  val authPreferences = AuthTestKit.preferencesDao(app)
  val preferences = PreferencesModule_PreferencesManagerFactory.preferencesManager(
    preferencesModule,
    PreferencesModule_SharedPreferencesFactory.sharedPreferences(preferencesModule, app),
    PreferencesModule_ThemePreferencesFactory.themePreferences(preferencesModule, app),
    authPreferences
  )
  val realmManager = DatabaseModule_RealmManagerFactory.realmManager(
    databaseModule, DatabaseModule_RealmConfigurationFactory.realmConfiguration(databaseModule)
  )
  val roomDao = RoomDao_Factory.newInstance(realmManager)
  val userDao = UserDao_Factory.newInstance(realmManager, preferences)
  val attachmentDao = AttachmentDao_Factory.newInstance(realmManager)
  val messageDao = MessageDao_Factory.newInstance(realmManager, roomDao, userDao)
  /**
   * The Gson given to Retrofit is built over userDao and realmManager, so parsing runs against the
   * same Realm the DAOs use.
   */
  val retrofit = NetworkModule_RetrofitFactory.retrofit(
    networkModule,
    NetworkModule_RetrofitClientFactory.retrofitClient(
      networkModule, NetworkModule_HeaderInterceptorFactory.headerInterceptor(networkModule, preferences)
    ),
    AppModule_GsonFactory.gson(AppModule(), userDao, realmManager)
  )
  private val remoteDataSource =
    ChatsRemoteDataSource_Factory.newInstance(NetworkModule_ChatsApiFactory.chatsApi(networkModule, retrofit))
  /**
   * Tests call this instance; WSParser below gets a second ChatsRepositoryImpl from
   * DatabaseModule's factory, built over the same DAOs, preferences and remote source.
   */
  val chatsRepository = ChatsRepositoryImpl_Factory.newInstance(roomDao, userDao, attachmentDao, preferences, remoteDataSource)
  val zimbraRemoteDataSource =
    ZimbraRemoteDataSource_Factory.newInstance(preferences, NetworkModule_ZimbraApiFactory.zimbraApi(networkModule, retrofit))
  val meetingsRemoteDataSource = NetworkModule_MeetingsRemoteDataSourceFactory.meetingsRemoteDataSource(
    networkModule, NetworkModule_MeetingApiFactory.meetingApi(networkModule, retrofit)
  )
  val zxAuth = ZxAuth_Factory.newInstance(authPreferences, AuthTestKit.authRepository(app), EventBus())
  /**
   * The meetings local data sources are built over this database; MeetingsLocalDataSourceFactory
   * is called twice, once for WSParser and once for meetingsRepository.
   */
  private val database = DatabaseModule_DataBaseFactory.dataBase(databaseModule, app)
  /**
   * The XMPP parser takes chatsRepository, so this must come after that property.
   */
  val xmppManager = XMPPManager_Factory.newInstance(
    XMPPConnectionProvider_Factory.newInstance(preferences),
    XMPPParser_Factory.newInstance(roomDao, messageDao, userDao, preferences, realmManager, chatsRepository),
    roomDao, messageDao, preferences, realmManager, zxAuth
  )
  private val wsParser = WSParser(
    roomDao, userDao, preferences,
    DatabaseModule_ChatsRepositoryFactory.chatsRepository(databaseModule, roomDao, userDao, attachmentDao, preferences, remoteDataSource),
    realmManager, DatabaseModule_MeetingsLocalDataSourceFactory.meetingsLocalDataSource(databaseModule, database), xmppManager
  )
  val wsManager = NetworkModule_WsManagerFactory.wsManager(
    networkModule, NetworkModule_WsClientFactory.wsClient(networkModule), preferences, wsParser, zxAuth
  )
  val meetingsRepository = DatabaseModule_MeetingsRepositoryFactory.meetingsRepository(
    databaseModule, wsManager, DatabaseModule_MeetingsLocalDataSourceFactory.meetingsLocalDataSource(databaseModule, database),
    DatabaseModule_MeetingParticipantsLocalDataSourceFactory.meetingParticipantsLocalDataSource(databaseModule, database),
    meetingsRemoteDataSource, preferences
  )
  /**
   * roomsRepository combines roomDao with meetingsRepository, which is how observed rooms carry
   * their meetings.
   */
  val roomsRepository = DatabaseModule_RoomsRepositoryFactory.roomsRepository(databaseModule, roomDao, meetingsRepository, preferences)

  /**
   * Signs Alice in through the sign-in library, as the app does before its session starts; the
   * test thread gets its Realm instance, emptied, as the main thread does in the app.
   */
  fun signIn(): RoomsTestKit {
    // login suspends, so runBlocking makes signIn return only after it finishes.
    runBlocking { AuthTestKit.authRepository(app).login("alice@example.com", "alice-secret", SERVER, false) }
    // The local instance must be open on this thread before dropAll runs.
    realmManager.openLocalInstance()
    realmManager.dropAll()
    return this
  }

  companion object {
    /**
     * No port is given, so requests go to the default HTTPS port, 443.
     */
    const val SERVER = "https://localhost"
    /**
     * The ids the server gives its three users; tests compare stored ids against them.
     */
    const val ALICE = "28b8d049-7133-4829-a240-267685c03036"
    const val BOB = "8716992a-a031-4e6c-b0e8-18af4f8b1188"
    const val CAROL = "bdc3af1e-b788-4b25-908f-c381f7b9904b"

    /**
     * Runs the main looper (socket retries, Realm listeners) until done, failing after 60 s (a
     * loaded machine is slow, and the app's retries wait longer each time).
     */
    fun waitUntil(done: () -> Boolean) {
      // The deadline is 60,000 ms from the first call.
      val deadline = System.currentTimeMillis() + 60_000
      while (!done() && System.currentTimeMillis() < deadline) {
        // idle runs every task queued on the main looper, and the 10 ms sleep lets background
        // threads move on between rounds.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
      }
      // The final check of done() turns a timeout into a failed assertion.
      assertTrue(done())
    }
  }
}

/**
 * Another user of the stand-in, changing rooms over REST as their own device would.
 */
class OtherUser(email: String, password: String) {
  private val client = OkHttpClient()
  var token: String? = null

  init {
    // The token is still null while this request is sent, so the AuthRequest goes without a
    // cookie; the token is read from Body.AuthResponse.authToken[0]._content.
    token = JsonParser.parseString(
      send("POST", "/service/soap/AuthRequest", """{"Body":{"AuthRequest":{"account":{"_content":"$email"},"password":"$password"}}}""")
    ).asJsonObject["Body"].asJsonObject["AuthResponse"].asJsonObject["authToken"].asJsonArray[0].asJsonObject["_content"].asString
  }

  /**
   * Sends a request and returns the body of its successful answer.
   */
  fun send(method: String, path: String, json: String? = null): String {
    // JSON goes as a JSON body; without JSON, a GET sends no body because OkHttp rejects one on
    // GET, and other methods send an empty body because OkHttp requires one for them.
    val body = json?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody()
    val request = Request.Builder().url(RoomsTestKit.SERVER + path).method(method, body)
    // Once logged in, every request carries the token as the ZM_AUTH_TOKEN cookie.
    token?.let { request.header("Cookie", "ZM_AUTH_TOKEN=$it") }
    client.newCall(request.build()).execute().use {
      // A non-2xx answer fails the test with the method, the path and the status code.
      assertTrue("$method $path: ${it.code}", it.isSuccessful)
      return it.body!!.string()
    }
  }

  fun createGroup(name: String, vararg members: String): String = JsonParser.parseString(
    send("POST", "/services/chats/rooms", """{"type":"group","name":"$name","members":[${members.joinToString(",") { """{"userId":"$it"}""" }}]}""")
  ).asJsonObject["id"].asString
}
