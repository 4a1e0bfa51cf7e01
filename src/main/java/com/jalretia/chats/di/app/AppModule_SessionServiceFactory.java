/*
 * Dagger factory for SessionService that hands the module's sessionService method seventeen
 * providers: ChatsRepositoryImpl, ZimbraRemoteDataSource, five DAOs and RealmManager, XMPPManager
 * and WSManager, RosterService, FirebaseUtils, ZxAuth, UploadManager, NotificationService and two
 * use cases. The constructor and create only store these providers. get forwards them unresolved,
 * so each dependency is obtained only when the module calls get on its provider. A null result
 * from the module is rejected before it leaves this class.
 */
package com.jalretia.chats.di.app;

import com.jalretia.chats.data.ChatsRepositoryImpl;
import com.jalretia.chats.data.local.AttachmentDao;
import com.jalretia.chats.data.local.MessageDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.data.local.UserDao;
import com.jalretia.chats.data.remote.zimbra.ZimbraRemoteDataSource;
import com.jalretia.chats.data.services.notifications.NotificationService;
import com.jalretia.chats.data.services.session.SessionService;
import com.jalretia.chats.data.services.ws.WSManager;
import com.jalretia.chats.data.services.xmpp.RosterService;
import com.jalretia.chats.data.services.xmpp.XMPPManager;
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase;
import com.jalretia.chats.domain.usecases.meeting.FetchMeetingsUseCase;
import com.jalretia.chats.utils.FirebaseUtils;
import com.jalretia.chats.utils.UploadManager;
import com.jalretia.zextrasauth.ZxAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_SessionServiceFactory implements Factory<SessionService> {
  /**
   * The module whose sessionService method does the building; the same instance is used on every
   * get.
   */
  private final AppModule module;

  /**
   * Each provider field is final and set once by the constructor; none of them is resolved inside
   * this class, only passed on.
   */
  private final Provider<ChatsRepositoryImpl> provideChatsRepositoryProvider;

  private final Provider<ZimbraRemoteDataSource> provideZimbraRemoteDataSourceProvider;

  private final Provider<UserDao> provideUserDaoProvider;

  private final Provider<RoomDao> provideRoomDaoProvider;

  private final Provider<MessageDao> provideMessageDaoProvider;

  private final Provider<AttachmentDao> provideAttachmentDaoProvider;

  private final Provider<RealmManager> provideRealmManagerProvider;

  private final Provider<PreferencesDao> providePreferencesDaoProvider;

  private final Provider<XMPPManager> provideXmppManagerProvider;

  private final Provider<WSManager> provideWsManagerProvider;

  private final Provider<RosterService> provideRosterServiceProvider;

  private final Provider<FirebaseUtils> provideFirebaseUtilsProvider;

  private final Provider<ZxAuth> provideZxAuthProvider;

  private final Provider<UploadManager> provideUploadManagerProvider;

  /**
   * NotificationService is also received as a provider, so its construction is deferred to the
   * module like the rest.
   */
  private final Provider<NotificationService> provideNotificationServiceProvider;

  private final Provider<FetchMeetingsUseCase> provideFetchMeetingsUseCaseProvider;

  private final Provider<GetOngoingCallUseCase> provideGetOngoingCallUseCaseProvider;

  /**
   * Takes the module plus seventeen providers in a fixed order that recurs in get, create and
   * sessionService; adding a dependency means extending all four lists at the same position.
   */
  public AppModule_SessionServiceFactory(AppModule module,
      Provider<ChatsRepositoryImpl> provideChatsRepositoryProvider,
      Provider<ZimbraRemoteDataSource> provideZimbraRemoteDataSourceProvider,
      Provider<UserDao> provideUserDaoProvider, Provider<RoomDao> provideRoomDaoProvider,
      Provider<MessageDao> provideMessageDaoProvider,
      Provider<AttachmentDao> provideAttachmentDaoProvider,
      Provider<RealmManager> provideRealmManagerProvider,
      Provider<PreferencesDao> providePreferencesDaoProvider,
      Provider<XMPPManager> provideXmppManagerProvider, Provider<WSManager> provideWsManagerProvider,
      Provider<RosterService> provideRosterServiceProvider,
      Provider<FirebaseUtils> provideFirebaseUtilsProvider, Provider<ZxAuth> provideZxAuthProvider,
      Provider<UploadManager> provideUploadManagerProvider,
      Provider<NotificationService> provideNotificationServiceProvider,
      Provider<FetchMeetingsUseCase> provideFetchMeetingsUseCaseProvider,
      Provider<GetOngoingCallUseCase> provideGetOngoingCallUseCaseProvider) {
    // Assignments only, with no null checks and no resolution, so building the factory creates
    // none of the dependencies.
    this.module = module;
    this.provideChatsRepositoryProvider = provideChatsRepositoryProvider;
    this.provideZimbraRemoteDataSourceProvider = provideZimbraRemoteDataSourceProvider;
    this.provideUserDaoProvider = provideUserDaoProvider;
    this.provideRoomDaoProvider = provideRoomDaoProvider;
    this.provideMessageDaoProvider = provideMessageDaoProvider;
    this.provideAttachmentDaoProvider = provideAttachmentDaoProvider;
    this.provideRealmManagerProvider = provideRealmManagerProvider;
    this.providePreferencesDaoProvider = providePreferencesDaoProvider;
    this.provideXmppManagerProvider = provideXmppManagerProvider;
    this.provideWsManagerProvider = provideWsManagerProvider;
    this.provideRosterServiceProvider = provideRosterServiceProvider;
    this.provideFirebaseUtilsProvider = provideFirebaseUtilsProvider;
    this.provideZxAuthProvider = provideZxAuthProvider;
    this.provideUploadManagerProvider = provideUploadManagerProvider;
    this.provideNotificationServiceProvider = provideNotificationServiceProvider;
    this.provideFetchMeetingsUseCaseProvider = provideFetchMeetingsUseCaseProvider;
    this.provideGetOngoingCallUseCaseProvider = provideGetOngoingCallUseCaseProvider;
  }

  @Override
  public SessionService get() {
    // Each get calls the module again with the same seventeen providers and returns whatever that
    // call produces; this class adds no caching, so any single-instance behaviour must come from
    // the module or its scope.
    return sessionService(module, provideChatsRepositoryProvider, provideZimbraRemoteDataSourceProvider, provideUserDaoProvider, provideRoomDaoProvider, provideMessageDaoProvider, provideAttachmentDaoProvider, provideRealmManagerProvider, providePreferencesDaoProvider, provideXmppManagerProvider, provideWsManagerProvider, provideRosterServiceProvider, provideFirebaseUtilsProvider, provideZxAuthProvider, provideUploadManagerProvider, provideNotificationServiceProvider, provideFetchMeetingsUseCaseProvider, provideGetOngoingCallUseCaseProvider);
  }

  public static AppModule_SessionServiceFactory create(AppModule module,
      Provider<ChatsRepositoryImpl> provideChatsRepositoryProvider,
      Provider<ZimbraRemoteDataSource> provideZimbraRemoteDataSourceProvider,
      Provider<UserDao> provideUserDaoProvider, Provider<RoomDao> provideRoomDaoProvider,
      Provider<MessageDao> provideMessageDaoProvider,
      Provider<AttachmentDao> provideAttachmentDaoProvider,
      Provider<RealmManager> provideRealmManagerProvider,
      Provider<PreferencesDao> providePreferencesDaoProvider,
      Provider<XMPPManager> provideXmppManagerProvider, Provider<WSManager> provideWsManagerProvider,
      Provider<RosterService> provideRosterServiceProvider,
      Provider<FirebaseUtils> provideFirebaseUtilsProvider, Provider<ZxAuth> provideZxAuthProvider,
      Provider<UploadManager> provideUploadManagerProvider,
      Provider<NotificationService> provideNotificationServiceProvider,
      Provider<FetchMeetingsUseCase> provideFetchMeetingsUseCaseProvider,
      Provider<GetOngoingCallUseCase> provideGetOngoingCallUseCaseProvider) {
    // Parameters are positional and must line up with the constructor; because all seventeen
    // provider types differ, a misordered argument is a compile error rather than a wrong wiring.
    return new AppModule_SessionServiceFactory(module, provideChatsRepositoryProvider, provideZimbraRemoteDataSourceProvider, provideUserDaoProvider, provideRoomDaoProvider, provideMessageDaoProvider, provideAttachmentDaoProvider, provideRealmManagerProvider, providePreferencesDaoProvider, provideXmppManagerProvider, provideWsManagerProvider, provideRosterServiceProvider, provideFirebaseUtilsProvider, provideZxAuthProvider, provideUploadManagerProvider, provideNotificationServiceProvider, provideFetchMeetingsUseCaseProvider, provideGetOngoingCallUseCaseProvider);
  }

  /**
   * Mirrors the module's sessionService argument list, and as a static method it needs no factory
   * instance; the providers pass straight through, so the module chooses whether to call get on
   * each one, once or many times.
   */
  public static SessionService sessionService(AppModule instance,
      Provider<ChatsRepositoryImpl> provideChatsRepository,
      Provider<ZimbraRemoteDataSource> provideZimbraRemoteDataSource,
      Provider<UserDao> provideUserDao, Provider<RoomDao> provideRoomDao,
      Provider<MessageDao> provideMessageDao, Provider<AttachmentDao> provideAttachmentDao,
      Provider<RealmManager> provideRealmManager,
      Provider<PreferencesDao> providePreferencesDao, Provider<XMPPManager> provideXmppManager,
      Provider<WSManager> provideWsManager, Provider<RosterService> provideRosterService,
      Provider<FirebaseUtils> provideFirebaseUtils, Provider<ZxAuth> provideZxAuth,
      Provider<UploadManager> provideUploadManager,
      Provider<NotificationService> provideNotificationService,
      Provider<FetchMeetingsUseCase> provideFetchMeetingsUseCase,
      Provider<GetOngoingCallUseCase> provideGetOngoingCallUseCase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here, so
    // every value this factory returns is non-null.
    return Preconditions.checkNotNullFromProvides(instance.sessionService(provideChatsRepository, provideZimbraRemoteDataSource, provideUserDao, provideRoomDao, provideMessageDao, provideAttachmentDao, provideRealmManager, providePreferencesDao, provideXmppManager, provideWsManager, provideRosterService, provideFirebaseUtils, provideZxAuth, provideUploadManager, provideNotificationService, provideFetchMeetingsUseCase, provideGetOngoingCallUseCase));
  }
}
