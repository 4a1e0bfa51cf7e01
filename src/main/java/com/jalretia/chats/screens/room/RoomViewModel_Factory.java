/*
 * Builds RoomViewModel instances for Dagger from ten providers. They cover two repositories, four
 * DAOs, an XMPP manager, a session service, an ongoing-call use case and the saved-state handle.
 * The constructor only stores the providers. Each get() call queries every provider once, in field
 * order, and passes the results to newInstance, which calls the RoomViewModel constructor with the
 * same order. create is a static alternative to the constructor. Apart from the providers
 * themselves, nothing is shared between calls, so the lifetime of each dependency is decided by
 * whoever supplies the providers.
 */
package com.jalretia.chats.screens.room;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.data.local.MessageDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.data.local.UserDao;
import com.jalretia.chats.data.services.session.SessionService;
import com.jalretia.chats.data.services.xmpp.XMPPManager;
import com.jalretia.chats.domain.repositories.ChatsRepository;
import com.jalretia.chats.domain.repositories.RoomsRepository;
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomViewModel_Factory implements Factory<RoomViewModel> {
  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<XMPPManager> xmppManagerProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the ten providers without calling them, so no dependency is resolved until get() runs.
   */
  public RoomViewModel_Factory(Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<UserDao> userDaoProvider, Provider<RoomDao> roomDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<XMPPManager> xmppManagerProvider, Provider<SessionService> sessionServiceProvider,
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
    this.roomDaoProvider = roomDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.xmppManagerProvider = xmppManagerProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.getOngoingCallUseCaseProvider = getOngoingCallUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RoomViewModel get() {
    // Makes ten provider lookups per call. For example, two get() calls query xmppManagerProvider
    // twice, and whether both view models end up with the same XMPPManager depends on that
    // provider's scope.
    return newInstance(roomsRepositoryProvider.get(), userDaoProvider.get(), roomDaoProvider.get(), messageDaoProvider.get(), preferencesDaoProvider.get(), chatsRepositoryProvider.get(), xmppManagerProvider.get(), sessionServiceProvider.get(), getOngoingCallUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static RoomViewModel_Factory create(
      Provider<RoomsRepository> roomsRepositoryProvider, Provider<UserDao> userDaoProvider,
      Provider<RoomDao> roomDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<XMPPManager> xmppManagerProvider, Provider<SessionService> sessionServiceProvider,
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Same as calling the constructor, without first needing a factory instance.
    return new RoomViewModel_Factory(roomsRepositoryProvider, userDaoProvider, roomDaoProvider, messageDaoProvider, preferencesDaoProvider, chatsRepositoryProvider, xmppManagerProvider, sessionServiceProvider, getOngoingCallUseCaseProvider, savedStateHandleProvider);
  }

  public static RoomViewModel newInstance(RoomsRepository roomsRepository, UserDao userDao,
      RoomDao roomDao, MessageDao messageDao, PreferencesDao preferencesDao,
      ChatsRepository chatsRepository, XMPPManager xmppManager, SessionService sessionService,
      GetOngoingCallUseCase getOngoingCallUseCase, SavedStateHandle savedStateHandle) {
    // Passes the arguments through unchanged and in the same order. Adding a RoomViewModel
    // dependency therefore means updating the fields, the constructor, create, get and this method
    // together.
    return new RoomViewModel(roomsRepository, userDao, roomDao, messageDao, preferencesDao, chatsRepository, xmppManager, sessionService, getOngoingCallUseCase, savedStateHandle);
  }
}
