/*
 * Drives the call and meeting use cases end to end under Robolectric, against a server started
 * once for the class. `wire` builds every repository and service by hand from the generated
 * factories. It then signs Alice in through the auth repository, takes Carol's cookie from a REST
 * login and opens the socket. Socket messages are parsed into the shared `socket` list that the
 * tests poll. The tests read the app's view of the call through `ongoing` and the server's view
 * through `serverMeeting` and `participant`. `rest` asserts a successful status on every request,
 * so a rejected request fails the test at the step that sent it. Each test starts only after
 * `wire` has seen a socket queue id, and `disconnect` stops the collector before closing the
 * socket.
 */
package com.jalretia.chats.domain.usecases.call

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Enums
import com.jalretia.chats.core.Result
import com.jalretia.chats.data.ChatsRepositoryImpl_Factory
import com.jalretia.chats.data.local.AttachmentDao_Factory
import com.jalretia.chats.data.local.MessageDao_Factory
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RealmManager_Factory
import com.jalretia.chats.data.local.RoomDao_Factory
import com.jalretia.chats.data.local.UserDao_Factory
import com.jalretia.chats.data.remote.chats.ChatsRemoteDataSource_Factory
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.data.services.ws.WSParser
import com.jalretia.chats.data.services.xmpp.XMPPConnectionProvider_Factory
import com.jalretia.chats.data.services.xmpp.XMPPManager_Factory
import com.jalretia.chats.data.services.xmpp.XMPPParser_Factory
import com.jalretia.chats.di.app.AppModule_GsonFactory
import com.jalretia.chats.domain.models.call.Call
import com.jalretia.chats.domain.models.call.MediaStreamType
import com.jalretia.chats.domain.models.call.SubscriptionMedia
import com.jalretia.chats.domain.repositories.MeetingsRepository
import com.jalretia.chats.domain.usecases.meeting.FetchMeetingsUseCase
import com.jalretia.chats.di.app.DatabaseModule
import com.jalretia.chats.di.app.DatabaseModule_DataBaseFactory
import com.jalretia.chats.di.app.DatabaseModule_MeetingParticipantsLocalDataSourceFactory
import com.jalretia.chats.di.app.DatabaseModule_MeetingsLocalDataSourceFactory
import com.jalretia.chats.di.app.DatabaseModule_MeetingsRepositoryFactory
import com.jalretia.chats.di.app.DatabaseModule_RealmConfigurationFactory
import com.jalretia.chats.di.app.call.CallModule
import com.jalretia.chats.di.app.call.CallModule_CallApiFactory
import com.jalretia.chats.di.app.call.CallModule_CallRemoteDataSourceFactory
import com.jalretia.chats.di.app.call.CallModule_CallRepositoryFactory
import com.jalretia.chats.di.app.call.CallModule_PeerAudioServiceFactory
import com.jalretia.chats.di.app.call.CallModule_PeerConnectionFactoryFactory
import com.jalretia.chats.di.app.call.CallModule_PeerVideoInServiceFactory
import com.jalretia.chats.di.app.call.CallModule_PeerWebcamServiceFactory
import com.jalretia.chats.di.app.call.CallModule_ProvideEglContextFactory
import com.jalretia.chats.di.app.call.CallModule_RtcMediaServiceFactory
import com.jalretia.chats.di.app.call.CallModule_RtcServiceFactory
import com.jalretia.chats.di.app.network.NetworkModule
import com.jalretia.chats.di.app.network.NetworkModule_ChatsApiFactory
import com.jalretia.chats.di.app.network.NetworkModule_HeaderInterceptorFactory
import com.jalretia.chats.di.app.network.NetworkModule_MeetingApiFactory
import com.jalretia.chats.di.app.network.NetworkModule_MeetingsRemoteDataSourceFactory
import com.jalretia.chats.di.app.network.NetworkModule_RetrofitClientFactory
import com.jalretia.chats.di.app.network.NetworkModule_RetrofitFactory
import com.jalretia.chats.di.app.network.NetworkModule_WsClientFactory
import com.jalretia.chats.di.app.network.NetworkModule_WsManagerFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule
import com.jalretia.chats.di.app.preferences.PreferencesModule_PreferencesManagerFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule_SharedPreferencesFactory
import com.jalretia.chats.di.app.preferences.PreferencesModule_ThemePreferencesFactory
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
import com.jalretia.zextrasauth.di.AppModule_GsonFactory as AuthGson
import com.jalretia.zextrasauth.di.AppModule_RetrofitClientFactory
import com.jalretia.zextrasauth.di.AppModule_RetrofitFactory
import com.jalretia.zextrasauth.di.AppModule_ZimbraApiFactory
import com.jalretia.zextrasauth.utils.CryptUtils_Factory
import com.jalretia.zextrasauth.utils.DeviceUtils_Factory
import com.jalretia.zextrasauth.utils.LockScreenUtils_Factory
import com.jalretia.zextrasauth.utils.NetworkInterceptor_Factory
import io.realm.Realm
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Calls through the use cases, over the repositories and services as their Dagger factories build
 * them, against the backend stand-in (stubs/server): Alice's app starts, toggles, watches and
 * leaves the call of a room she shares with Carol, who joins, shows her webcam and leaves over
 * plain REST.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallUseCasesTest {
  private lateinit var preferences: PreferencesDao
  private lateinit var wsManager: WSManager
  private lateinit var startCall: StartCallUseCase
  private lateinit var getOngoingCall: GetOngoingCallUseCase
  private lateinit var toggleMicrophone: ToggleCallMicrophoneUseCase
  private lateinit var leaveCall: LeaveCallUseCase
  private lateinit var toggleWebcam: ToggleCallWebcamUseCase
  private lateinit var setVisibleMedias: SetCallVisibleMediasUseCase
  private lateinit var meetingsRepository: MeetingsRepository
  private lateinit var fetchMeetings: FetchMeetingsUseCase
  /**
   * Written by the collector coroutine on the IO dispatcher and read by `waitFor` on the test
   * thread, so it is wrapped as a synchronized list. It keeps every message of the test, so a
   * check with `any` also matches an event that arrived before the step that waits for it.
   */
  private val socket = Collections.synchronizedList(mutableListOf<JsonObject>())
  /**
   * Owns the socket collector launched in `wire`; `disconnect` cancels it so no collector outlives
   * its test.
   */
  private val scope = CoroutineScope(Dispatchers.IO)
  /**
   * Only the `ZM_AUTH_TOKEN=value` pair from Carol's login, which `rest` sends as her Cookie
   * header.
   */
  private lateinit var carolCookie: String

  /**
   * Each factory takes objects built before it, so the graph is assembled bottom up: auth,
   * preferences, Realm and the database, network, socket, meetings, calls, then the use cases. The
   * steps can't be reordered without moving their dependencies too.
   */
  @Before
  fun wire() {
    val app = RuntimeEnvironment.getApplication()
    ChatsApplication.context = app
    ZxAuthConfig.init(app, performOnLoginSuccess = {}, clearAppDataCode = {})
    // Realm is initialised before the Realm configuration is built and the local instance is
    // opened below.
    Realm.init(app)
    val auth = AppModule()
    val authPreferences = com.jalretia.zextrasauth.data.local.PreferencesDao_Factory.newInstance(app)
    val authRetrofit = AppModule_RetrofitFactory.retrofit(auth, AuthGson.gson(auth), AppModule_RetrofitClientFactory.retrofitClient(
      auth, NetworkInterceptor_Factory.newInstance(DeviceUtils_Factory.newInstance(app), authPreferences)))
    val authRepository = DefaultAuthRepository_Factory.newInstance(
      AuthRemoteDataSource_Factory.newInstance(AppModule_AuthApiFactory.authApi(auth, authRetrofit), authPreferences),
      ZimbraRemoteDataSource_Factory.newInstance(AppModule_ZimbraApiFactory.zimbraApi(auth, authRetrofit), AuthGson.gson(auth)),
      authPreferences, JalretiaAccountDao_Factory.newInstance(app, authPreferences, CryptUtils_Factory.newInstance()),
      LockScreenUtils_Factory.newInstance(app)
    )
    val zxAuth = ZxAuth_Factory.newInstance(authPreferences, authRepository, EventBus())
    val prefsModule = PreferencesModule()
    preferences = PreferencesModule_PreferencesManagerFactory.preferencesManager(prefsModule,
      PreferencesModule_SharedPreferencesFactory.sharedPreferences(prefsModule, app),
      PreferencesModule_ThemePreferencesFactory.themePreferences(prefsModule, app), authPreferences)

    val database = DatabaseModule()
    val realmManager = RealmManager_Factory.newInstance(DatabaseModule_RealmConfigurationFactory.realmConfiguration(database))
    // The local instance is opened once here and shared by every DAO built from `realmManager`.
    realmManager.openLocalInstance()
    val roomDao = RoomDao_Factory.newInstance(realmManager)
    val userDao = UserDao_Factory.newInstance(realmManager, preferences)
    val messageDao = MessageDao_Factory.newInstance(realmManager, roomDao, userDao)
    val network = NetworkModule()
    val retrofit = NetworkModule_RetrofitFactory.retrofit(network,
      NetworkModule_RetrofitClientFactory.retrofitClient(network, NetworkModule_HeaderInterceptorFactory.headerInterceptor(network, preferences)),
      AppModule_GsonFactory.gson(com.jalretia.chats.di.app.AppModule(), userDao, realmManager))
    val chatsRepository = ChatsRepositoryImpl_Factory.newInstance(roomDao, userDao,
      AttachmentDao_Factory.newInstance(realmManager), preferences,
      ChatsRemoteDataSource_Factory.newInstance(NetworkModule_ChatsApiFactory.chatsApi(network, retrofit)))
    // The XMPP manager is built here only to be handed to `WSParser`, which shares the same DAOs
    // and `chatsRepository`.
    val xmppManager = XMPPManager_Factory.newInstance(XMPPConnectionProvider_Factory.newInstance(preferences),
      XMPPParser_Factory.newInstance(roomDao, messageDao, userDao, preferences, realmManager, chatsRepository),
      roomDao, messageDao, preferences, realmManager, zxAuth)
    val chatsDatabase = DatabaseModule_DataBaseFactory.dataBase(database, app)
    val meetingsLocal = DatabaseModule_MeetingsLocalDataSourceFactory.meetingsLocalDataSource(database, chatsDatabase)
    wsManager = NetworkModule_WsManagerFactory.wsManager(network, NetworkModule_WsClientFactory.wsClient(network), preferences,
      WSParser(roomDao, userDao, preferences, chatsRepository, realmManager, meetingsLocal, xmppManager), zxAuth)
    meetingsRepository = DatabaseModule_MeetingsRepositoryFactory.meetingsRepository(database, wsManager, meetingsLocal,
      DatabaseModule_MeetingParticipantsLocalDataSourceFactory.meetingParticipantsLocalDataSource(database, chatsDatabase),
      NetworkModule_MeetingsRemoteDataSourceFactory.meetingsRemoteDataSource(network, NetworkModule_MeetingApiFactory.meetingApi(network, retrofit)),
      preferences)

    val call = CallModule()
    // A single EGL context is shared by every peer connection factory and by the media service.
    val egl = CallModule_ProvideEglContextFactory.provideEglContext(call)
    // A lambda, so each caller gets the result of a fresh factory call; it is invoked four times,
    // for the audio, webcam, incoming video and media services.
    val factory = { CallModule_PeerConnectionFactoryFactory.peerConnectionFactory(call, app, egl) }
    val audioPeer = CallModule_PeerAudioServiceFactory.peerAudioService(call, factory())
    val webcamPeer = CallModule_PeerWebcamServiceFactory.peerWebcamService(call, factory())
    val callRemote = CallModule_CallRemoteDataSourceFactory.callRemoteDataSource(call, CallModule_CallApiFactory.callApi(call, retrofit))
    val callRepository = CallModule_CallRepositoryFactory.callRepository(call,
      CallModule_RtcServiceFactory.rtcService(call, audioPeer, webcamPeer,
        CallModule_PeerVideoInServiceFactory.peerVideoInService(call, factory()), callRemote, wsManager),
      CallModule_RtcMediaServiceFactory.rtcMediaService(call, app, egl, factory(), audioPeer, webcamPeer),
      callRemote, wsManager)

    startCall = StartCallUseCase(meetingsRepository, callRepository)
    getOngoingCall = GetOngoingCallUseCase(roomDao, chatsRepository, callRepository, meetingsRepository, preferences)
    toggleMicrophone = ToggleCallMicrophoneUseCase(callRepository)
    leaveCall = LeaveCallUseCase(callRepository, meetingsRepository)
    toggleWebcam = ToggleCallWebcamUseCase(callRepository)
    setVisibleMedias = SetCallVisibleMediasUseCase(meetingsRepository, callRepository, preferences)
    fetchMeetings = FetchMeetingsUseCase(meetingsRepository)

    // Alice signs in through the app's own auth repository. After that, `rest` reads its default
    // cookie from `preferences.zimbraAuthToken`, and `preferences.userUUID` is compared with the
    // server's participant ids.
    runBlocking { authRepository.login("alice@example.com", "alice-secret", SERVER, false) }
    // Carol logs in with an empty cookie. The first set-cookie header starting with
    // `ZM_AUTH_TOKEN=` is cut at its first semicolon, so `ZM_AUTH_TOKEN=abc; Path=/` becomes
    // `ZM_AUTH_TOKEN=abc`. `first` throws if no such header exists.
    carolCookie = rest("POST", "/zx/auth/v3/login", """{"user":"carol@example.com","password":"carol-secret"}""", "") {
      it.headers("set-cookie").first { c -> c.startsWith("ZM_AUTH_TOKEN=") }.substringBefore(';')
    }
    // Launched before `connect`. Every message must parse as a JSON object, or the collector
    // throws.
    scope.launch { wsManager.messages.collect { socket.add(JsonParser.parseString(it).asJsonObject) } }
    wsManager.connect()
    // A non-empty queue id is taken as the socket being registered; `waitFor` fails the setup
    // after 15 s.
    waitFor { preferences.wsQueueId.isNotEmpty() }
  }

  @After
  fun disconnect() {
    // The collector is cancelled first, then the socket is closed.
    scope.cancel()
    wsManager.disconnect()
  }

  @Test
  fun aCallStartedInARoomRunsItsMeetingUntilItsLastParticipantLeaves() = runBlocking<Unit> {
    val roomId = newRoom()
    assertTrue(startCall(StartCallUseCase.Params(roomId, microphoneEnabled = true, webcamEnabled = false, Enums.Camera.FRONT)) is Result.Success)
    // `newRoom` makes a fresh room for each test, so `serverMeeting` finds exactly one meeting for
    // it.
    val meeting = serverMeeting(roomId)
    assertTrue(meeting["active"].asBoolean)
    assertTrue(participant(meeting, preferences.userUUID)["audioStreamEnabled"].asBoolean)
    val meetingId = meeting["id"].asString

    // Carol joins over REST; Alice's app learns it from the socket.
    carol("POST", meetingId, "join", """{"audioStreamEnabled":false,"videoStreamEnabled":false}""")
    // Suspends until the ongoing-call flow emits a call listing Carol, or throws after 15 s.
    ongoing { it?.participants?.any { p -> p.user.id == CAROL } == true }

    // Toggled once the audio offer has been answered and the joined state sent again.
    waitFor { socket.any { it["type"].asString == "MEETING_AUDIO_STREAM_CHANGED" && it["userId"].asString == preferences.userUUID } }
    toggleMicrophone(ToggleCallMicrophoneUseCase.Params())
    // Each poll sends a fresh GET, so this waits for the server, not the app, to record the
    // change.
    waitFor { !participant(serverMeeting(roomId), preferences.userUUID)["audioStreamEnabled"].asBoolean }

    carol("POST", meetingId, "leave")
    // A size of 1 means only Alice is left in the call.
    ongoing { it?.participants?.size == 1 }
    assertTrue(leaveCall() is Result.Success)
    // Checked right after `leaveCall` returns, with no wait: Alice was the last participant, so
    // the meeting must already be inactive.
    assertFalse(serverMeeting(roomId)["active"].asBoolean)
    ongoing { it == null }
  }

  @Test
  fun theWebcamIsOfferedAndAVisibleParticipantsWebcamReceived() = runBlocking<Unit> {
    val roomId = newRoom()
    // Both microphone and webcam start off here, so the later `toggleWebcam` turns the webcam on.
    // The result is not checked in this test.
    startCall(StartCallUseCase.Params(roomId, microphoneEnabled = false, webcamEnabled = false, Enums.Camera.FRONT))
    val meetingId = serverMeeting(roomId)["id"].asString
    carol("POST", meetingId, "join", """{"audioStreamEnabled":false,"videoStreamEnabled":false}""")
    ongoing { it?.participants?.any { p -> p.user.id == CAROL } == true }
    // Carol turns her video on with a PUT to the meeting's media action.
    carol("PUT", meetingId, "media", """{"enabled":true,"type":"video"}""")
    ongoing { it?.participants?.any { p -> p.user.id == CAROL && p.videoStreamEnabled } == true }

    // Carol shares no screen, so only her webcam is subscribed; the server's offer brings it.
    val webcam = SubscriptionMedia(CAROL, MediaStreamType.WEBCAM, true)
    assertEquals(listOf(webcam), setVisibleMedias(SetCallVisibleMediasUseCase.Params(listOf(webcam, webcam.copy(type = MediaStreamType.SCREEN)))))
    // Carol's webcam shows up in the call's `videoStreams` only once the subscription's media has
    // arrived.
    ongoing { it?.videoStreams?.any { s -> s.userId == CAROL && s.type == MediaStreamType.WEBCAM } == true }

    toggleWebcam()
    // Waits for the server's SDP answer event before reading Alice's video state on the server.
    waitFor { socket.any { it["type"].asString == "MEETING_SDP_ANSWERED" } }
    assertTrue(participant(serverMeeting(roomId), preferences.userUUID)["videoStreamEnabled"].asBoolean)
    // Alice's own webcam stream must appear among the call's video streams.
    ongoing { it?.webcamEnabled == true && it.videoStreams.any { s -> s.userId == preferences.userUUID } }

    // Carol is still there: leaving keeps the meeting going.
    assertTrue(leaveCall() is Result.Success)
    assertTrue(serverMeeting(roomId)["active"].asBoolean)
  }

  @Test
  fun meetingsAreFetchedAndFollowTheSocket() = runBlocking<Unit> {
    // Carol's meeting is made before Alice is in its room, so only the fetch brings it.
    val roomId = rest("POST", "/services/chats/rooms", """{"name":"m","type":"group","members":[]}""", carolCookie) { json(it)["id"].asString }
    val meetingId = rest("POST", "/services/chats/meetings", """{"roomId":"$roomId"}""", carolCookie) { json(it)["id"].asString }
    // Alice becomes a member only after the meeting exists, so no socket event for its creation is
    // awaited.
    rest("POST", "/services/chats/rooms/$roomId/members", """[{"userId":"${preferences.userUUID}"}]""", carolCookie) {}
    assertTrue(fetchMeetings() is Result.Success)
    // The first emission of the repository's meetings must hold this meeting exactly once, not yet
    // active because it was never started.
    assertFalse(meetingsRepository.getMeetings().first().single { it.id == meetingId }.active)

    carol("POST", meetingId, "start")
    // No fetch follows the start, so only a socket event can turn the room's meeting active within
    // the 15 s.
    withTimeout(15_000) { meetingsRepository.getMeetingFromRoom(roomId).first { it?.active == true } }
  }

  private fun newRoom() =
    rest("POST", "/services/chats/rooms", """{"name":"call","type":"group","members":[{"userId":"$CAROL"}]}""") { json(it)["id"].asString }

  /**
   * `body` defaults to an empty string, so a JSON body is always sent, even when empty.
   */
  private fun carol(method: String, meetingId: String, action: String, body: String = "") =
    rest(method, "/services/chats/meetings/$meetingId/$action", body, carolCookie) {}

  /**
   * `first(condition)` returns the first emitted call that matches; `withTimeout` throws after 15
   * s.
   */
  private suspend fun ongoing(condition: (Call?) -> Boolean) = withTimeout(15_000) { getOngoingCall().first(condition) }

  private fun serverMeeting(roomId: String) =
    rest("GET", "/services/chats/meetings", null) { r -> JsonParser.parseString(r.body!!.string()).asJsonArray }
      .map { it.asJsonObject }.single { it["roomId"].asString == roomId }

  private fun participant(meeting: JsonObject, userId: String) =
    meeting["participants"].asJsonArray.map { it.asJsonObject }.single { it["userId"].asString == userId }

  /**
   * Consumes the response body, so it can be read only once per response.
   */
  private fun json(response: okhttp3.Response) = JsonParser.parseString(response.body!!.string()).asJsonObject

  /** A request as Alice (her app's cookie) unless another cookie is given. */
  private fun <T> rest(method: String, path: String, body: String?, cookie: String = preferences.zimbraAuthToken, read: (okhttp3.Response) -> T): T {
    val request = Request.Builder().url("$SERVER$path").header("Cookie", cookie)
      .method(method, body?.toRequestBody("application/json".toMediaType())).build()
    // `use` closes the response once `read` returns, so `read` must consume the body inside the
    // block.
    return OkHttpClient().newCall(request).execute().use {
      // The failure message carries the method, path and status code, for example "GET
      // /services/chats/meetings: 401".
      assertTrue("$method $path: ${it.code}", it.isSuccessful)
      read(it)
    }
  }

  /**
   * Polls every 20 ms and idles the main looper each round, so work posted to the main thread runs
   * while waiting. The condition is tested before the deadline, so a condition that becomes true
   * at the last moment still passes. Otherwise it fails with "timed out" after 15 s.
   */
  private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
      assertTrue("timed out", System.currentTimeMillis() < end)
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
  }

  companion object {
    /**
     * The base of every REST path and of Alice's login.
     */
    const val SERVER = "https://localhost"
    /**
     * Carol's user id as the server reports it in participants and streams.
     */
    const val CAROL = "bdc3af1e-b788-4b25-908f-c381f7b9904b"

    /**
     * Starts the server once, before any `wire` runs.
     */
    @BeforeClass
    @JvmStatic
    fun startServer() = ChatsServer.start()
  }
}
