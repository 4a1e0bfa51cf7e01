/*
 * Wires the call stack by hand from the generated Dagger factories. One CallModule and one EGL
 * context feed the three peer services, the RTC and media services and the call repository, which
 * share RoomsTestKit's signed-in retrofit client and events socket. A session service is assembled
 * from providers over the same kit. The public functions build the virtual rooms, member actions,
 * waiting room and videocall view models on these shared parts, with a new view model on each
 * call. Properties and the init block run in declaration order, so init connects Alice's socket,
 * waits for its queue ID and fetches her user only after every field exists.
 */
package com.jalretia.chats.screens.videocall

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.jalretia.chats.common.Event
import com.jalretia.chats.data.NotificationRepositoryImpl_Factory
import com.jalretia.chats.data.OtherUser
import com.jalretia.chats.data.RoomsTestKit
import com.jalretia.chats.data.RoomsTestKit.Companion.waitUntil
import com.jalretia.chats.data.remote.notification.NotificationRemoteDataSource_Factory
import com.jalretia.chats.data.services.call.audio.AudioManager
import com.jalretia.chats.data.services.notifications.NotificationManager
import com.jalretia.chats.data.services.notifications.NotificationParser_Factory
import com.jalretia.chats.data.services.xmpp.RosterService_Factory
import com.jalretia.chats.data.services.xmpp.XMPPConnectionProvider_Factory
import com.jalretia.chats.di.app.AppModule
import com.jalretia.chats.di.app.AppModule_FirebaseMessagingFactory
import com.jalretia.chats.di.app.AppModule_NotificationServiceFactory
import com.jalretia.chats.di.app.AppModule_SessionServiceFactory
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
import com.jalretia.chats.di.app.network.NetworkModule_NotificationApiFactory
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase
import com.jalretia.chats.domain.usecases.call.LeaveCallUseCase
import com.jalretia.chats.domain.usecases.call.OpenCallUserCase
import com.jalretia.chats.domain.usecases.call.SetCallVisibleMediasUseCase
import com.jalretia.chats.domain.usecases.call.StartCallUseCase
import com.jalretia.chats.domain.usecases.call.SwitchCallCameraUseCase
import com.jalretia.chats.domain.usecases.call.ToggleCallMicrophoneUseCase
import com.jalretia.chats.domain.usecases.call.ToggleCallWebcamUseCase
import com.jalretia.chats.domain.usecases.meeting.FetchMeetingsUseCase
import com.jalretia.chats.screens.virtualroommemberactions.VirtualRoomMemberActionsViewModel_Factory
import com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListViewModel_Factory
import com.jalretia.chats.screens.virtualroomslist.info.VirtualRoomsActionViewModel_Factory
import com.jalretia.chats.screens.waitingroom.WaitingRoomViewModel_Factory
import com.jalretia.chats.utils.FileUtils_Factory
import com.jalretia.chats.utils.FirebaseUtils_Factory
import com.jalretia.chats.utils.RealPathUtils
import com.jalretia.chats.utils.UploadManager_Factory
import javax.inject.Provider
import kotlinx.coroutines.runBlocking

/**
 * The call classes (the WebRTC peers over the org.webrtc stand-in, the call repository, the use
 * cases) and the call screens' view models built as the app's Dagger component builds them, over
 * RoomsTestKit's classes signed in to the backend stand-in as Alice, her events socket connected.
 */
class CallTestKit(private val app: Application) {
  /**
   * Signed in before anything else is built, since the call classes below take its retrofit client
   * and socket manager.
   */
  val rooms = RoomsTestKit(app).signIn()
  private val callModule = CallModule()
  /**
   * One EGL context shared by the connection factories and the media service.
   */
  private val eglContext = CallModule_ProvideEglContextFactory.provideEglContext(callModule)
  /**
   * A function, not a field: each peer service and the media service get the factory from their
   * own call.
   */
  private fun peerConnectionFactory() = CallModule_PeerConnectionFactoryFactory.peerConnectionFactory(callModule, app, eglContext)
  /**
   * Also a function, called once for the RTC service and once for the repository.
   */
  private fun callRemoteDataSource() = CallModule_CallRemoteDataSourceFactory.callRemoteDataSource(
    callModule, CallModule_CallApiFactory.callApi(callModule, rooms.retrofit)
  )
  /**
   * The audio and webcam peers are handed to both the RTC service and the media service, so both
   * work on the same two peers.
   */
  private val audioPeer = CallModule_PeerAudioServiceFactory.peerAudioService(callModule, peerConnectionFactory())
  private val webcamPeer = CallModule_PeerWebcamServiceFactory.peerWebcamService(callModule, peerConnectionFactory())
  private val videoInPeer = CallModule_PeerVideoInServiceFactory.peerVideoInService(callModule, peerConnectionFactory())
  val callRepository = CallModule_CallRepositoryFactory.callRepository(
    callModule,
    CallModule_RtcServiceFactory.rtcService(callModule, audioPeer, webcamPeer, videoInPeer, callRemoteDataSource(), rooms.wsManager),
    CallModule_RtcMediaServiceFactory.rtcMediaService(callModule, app, eglContext, peerConnectionFactory(), audioPeer, webcamPeer),
    callRemoteDataSource(), rooms.wsManager
  )
  /**
   * One audio manager shared by every videocall view model this kit builds.
   */
  private val audioManager = AudioManager()
  /**
   * Rebuilt at each call, so the session service, the rooms list and each videocall view model get
   * their own use case over the shared repositories.
   */
  private fun ongoingCall() =
    GetOngoingCallUseCase(rooms.roomDao, rooms.chatsRepository, callRepository, rooms.meetingsRepository, rooms.preferences)
  private fun openCall() = OpenCallUserCase(rooms.meetingsRepository, callRepository)

  /** The session service as the component makes it: each part through a provider, resolved on use. */
  private val sessionService = with(rooms) {
    // Every get() runs this lambda again and builds a notification service anew. The session
    // service and FirebaseUtils both take it through this one provider.
    val notifications = Provider {
      AppModule_NotificationServiceFactory.notificationService(
        AppModule(),
        Provider {
          NotificationRepositoryImpl_Factory.newInstance(preferences, NotificationRemoteDataSource_Factory.newInstance(
            NetworkModule_NotificationApiFactory.notificationApi(NetworkModule(), retrofit)
          ))
        },
        Provider { NotificationManager() }, Provider { preferences },
        Provider { NotificationParser_Factory.newInstance(roomDao, userDao, preferences, realmManager) }
      )
    }
    // Nothing here is built until the session service asks a provider for it, and most providers
    // hand back the kit's existing objects.
    AppModule_SessionServiceFactory.sessionService(
      AppModule(), Provider { chatsRepository }, Provider { zimbraRemoteDataSource }, Provider { userDao },
      Provider { roomDao }, Provider { messageDao }, Provider { attachmentDao }, Provider { realmManager },
      Provider { preferences }, Provider { xmppManager }, Provider { wsManager },
      Provider { RosterService_Factory.newInstance(XMPPConnectionProvider_Factory.newInstance(preferences), userDao, realmManager) },
      Provider {
        FirebaseUtils_Factory.newInstance(
          notifications.get(), AppModule_FirebaseMessagingFactory.firebaseMessaging(AppModule()), preferences, authPreferences
        )
      },
      Provider { zxAuth },
      Provider {
        UploadManager_Factory.newInstance(
          preferences, messageDao, attachmentDao, userDao, FileUtils_Factory.newInstance(RealPathUtils(), preferences)
        )
      },
      notifications, Provider { FetchMeetingsUseCase(meetingsRepository) }, Provider { ongoingCall() }
    )
  }

  init {
    rooms.wsManager.connect()
    // The socket counts as ready only once its queue ID has been stored in the preferences.
    waitUntil { rooms.preferences.wsQueueId.isNotEmpty() }
    // Blocks until Alice's own user record is fetched, before any test uses the kit.
    runBlocking { rooms.chatsRepository.fetchUser(RoomsTestKit.ALICE) }
  }

  fun virtualRoomsList() =
    VirtualRoomsListViewModel_Factory.newInstance(sessionService, rooms.roomsRepository, ongoingCall(), openCall())

  /**
   * The room ID reaches the view model through the saved-state handle under roomId.
   */
  fun virtualRoomActions(roomId: String) = VirtualRoomsActionViewModel_Factory.newInstance(
    SavedStateHandle(mapOf("roomId" to roomId)), rooms.preferences, rooms.chatsRepository, rooms.roomsRepository, openCall()
  )

  fun memberActions(roomId: String, userId: String) = VirtualRoomMemberActionsViewModel_Factory.newInstance(
    rooms.roomDao, rooms.preferences, rooms.chatsRepository, SavedStateHandle(mapOf("roomId" to roomId, "userId" to userId))
  )

  /**
   * Starting a call goes through the kit's shared call repository, the same one the videocall view
   * model's use cases use.
   */
  fun waitingRoom(roomId: String) = WaitingRoomViewModel_Factory.newInstance(
    rooms.roomDao, rooms.userDao, rooms.preferences, StartCallUseCase(rooms.meetingsRepository, callRepository),
    SavedStateHandle(mapOf("roomId" to roomId))
  )

  fun videocall() = VideocallViewModel_Factory.newInstance(
    ongoingCall(), ToggleCallMicrophoneUseCase(callRepository), ToggleCallWebcamUseCase(callRepository),
    SwitchCallCameraUseCase(callRepository), LeaveCallUseCase(callRepository, rooms.meetingsRepository),
    SetCallVisibleMediasUseCase(rooms.meetingsRepository, callRepository, rooms.preferences), audioManager, rooms.preferences
  )

  /** A room Carol makes with Alice over REST, arrived in Alice's rooms through her socket. */
  fun roomFromCarol(carol: OtherUser, name: String, type: String = "group", aliceOwner: Boolean = false): String {
    // Carol creates the room over REST, listing Alice as a member; the server's JSON answer gives
    // the room ID.
    val id = com.google.gson.JsonParser.parseString(carol.send(
      "POST", "/services/chats/rooms",
      """{"type":"$type","name":"$name","members":[{"userId":"${RoomsTestKit.ALICE}","owner":$aliceOwner}]}"""
    )).asJsonObject["id"].asString
    // Waits until the room has reached Alice's local store before returning its ID.
    waitUntil { rooms.roomDao.get(id) != null }
    return id
  }

  companion object {
    /**
     * Waits for an event not yet taken and takes its content. The event may already be there: when
     * the work off the main thread ends before the view model's coroutine suspends, the coroutine
     * goes on at once and sets it before the call that started it returns.
     */
    fun <T> LiveData<Event<T>>.await(): T? {
      // Waits until an event is present that has not been taken; an already taken event counts as
      // absent.
      waitUntil { value?.hasBeenHandled == false }
      return value?.getContentIfNotHandled()
    }
  }
}
