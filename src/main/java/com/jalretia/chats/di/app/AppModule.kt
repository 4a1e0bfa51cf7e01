/*
 * Supplies app-lifetime singletons to the Hilt SingletonComponent: the default Firebase messaging
 * instance, one Gson with custom deserializers, and the notification and session services. Both
 * services receive javax.inject Providers instead of ready objects. Building a service therefore
 * builds none of its dependencies; each one is obtained only when the service calls get on its
 * provider. sessionService asks for a Provider<NotificationService>, so it receives the singleton
 * that notificationService creates in this module.
 */
package com.jalretia.chats.di.app

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalretia.chats.data.ChatsRepositoryImpl
import com.jalretia.chats.data.NotificationRepositoryImpl
import com.jalretia.chats.data.local.AttachmentDao
import com.jalretia.chats.data.local.MessageDao
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RealmManager
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.database.RoomMember
import com.jalretia.chats.data.models.database.RoomMemberDeserializer
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.data.models.results.GetInfoResponse
import com.jalretia.chats.data.models.results.ZimbraAutoCompleteResponseDeserializer
import com.jalretia.chats.data.models.results.ZimbraGetInfoResponseDeserializer
import com.jalretia.chats.data.remote.zimbra.ZimbraRemoteDataSource
import com.jalretia.chats.data.services.notifications.NotificationManager
import com.jalretia.chats.data.services.notifications.NotificationParser
import com.jalretia.chats.data.services.notifications.NotificationService
import com.jalretia.chats.data.services.notifications.NotificationServiceImpl
import com.jalretia.chats.data.services.session.SessionService
import com.jalretia.chats.data.services.session.SessionServiceImpl
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.data.services.xmpp.RosterService
import com.jalretia.chats.data.services.xmpp.XMPPManager
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase
import com.jalretia.chats.domain.usecases.meeting.FetchMeetingsUseCase
import com.jalretia.chats.utils.FirebaseUtils
import com.jalretia.chats.utils.UploadManager
import com.jalretia.zextrasauth.ZxAuth
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton

/**
 * App-wide bindings: Firebase messaging, the Gson that reads the chats API with its deserializers,
 * and the notification and session services.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

  @Provides
  @Singleton
  fun firebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

  @Provides
  @Singleton
  fun gson(userDao: UserDao, realmManager: RealmManager): Gson =
    GsonBuilder()
      .registerTypeAdapter(RoomMember::class.java, RoomMemberDeserializer(userDao, realmManager))
      .registerTypeAdapter(GetInfoResponse::class.java, ZimbraGetInfoResponseDeserializer())
      .registerTypeAdapter(
        object : TypeToken<List<@JvmSuppressWildcards GalUser>>() {}.type,
        ZimbraAutoCompleteResponseDeserializer()
      )
      .create()

  /**
   * Requests the concrete NotificationRepositoryImpl rather than an interface, so Dagger resolves
   * it through the binding for that class itself.
   */
  @Provides
  @Singleton
  fun notificationService(
    provideNotificationRepository: Provider<NotificationRepositoryImpl>,
    provideNotificationManager: Provider<NotificationManager>,
    providePreferencesDao: Provider<PreferencesDao>,
    provideNotificationParser: Provider<NotificationParser>
  ): NotificationService = NotificationServiceImpl(
    provideNotificationRepository,
    provideNotificationManager,
    providePreferencesDao,
    provideNotificationParser
  )

  /**
   * Passes all 17 providers to SessionServiceImpl in the constructor's parameter order. The first
   * is a Provider<ChatsRepositoryImpl>, keyed by the concrete class, so it does not go through the
   * ChatsRepository binding from DatabaseModule.chatsRepository.
   */
  @Provides
  @Singleton
  fun sessionService(
    provideChatsRepository: Provider<ChatsRepositoryImpl>,
    provideZimbraRemoteDataSource: Provider<ZimbraRemoteDataSource>,
    provideUserDao: Provider<UserDao>,
    provideRoomDao: Provider<RoomDao>,
    provideMessageDao: Provider<MessageDao>,
    provideAttachmentDao: Provider<AttachmentDao>,
    provideRealmManager: Provider<RealmManager>,
    providePreferencesDao: Provider<PreferencesDao>,
    provideXmppManager: Provider<XMPPManager>,
    provideWsManager: Provider<WSManager>,
    provideRosterService: Provider<RosterService>,
    provideFirebaseUtils: Provider<FirebaseUtils>,
    provideZxAuth: Provider<ZxAuth>,
    provideUploadManager: Provider<UploadManager>,
    provideNotificationService: Provider<NotificationService>,
    provideFetchMeetingsUseCase: Provider<FetchMeetingsUseCase>,
    provideGetOngoingCallUseCase: Provider<GetOngoingCallUseCase>
  ): SessionService = SessionServiceImpl(
    provideChatsRepository,
    provideZimbraRemoteDataSource,
    provideUserDao,
    provideRoomDao,
    provideMessageDao,
    provideAttachmentDao,
    provideRealmManager,
    providePreferencesDao,
    provideXmppManager,
    provideWsManager,
    provideRosterService,
    provideFirebaseUtils,
    provideZxAuth,
    provideUploadManager,
    provideNotificationService,
    provideFetchMeetingsUseCase,
    provideGetOngoingCallUseCase
  )
}
