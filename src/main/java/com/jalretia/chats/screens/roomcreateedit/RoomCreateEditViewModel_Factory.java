/*
 * Builds RoomCreateEditViewModel instances for Dagger from six providers: two DAOs for rooms and
 * preferences, a user DAO, a chats repository, a session service and a SavedStateHandle. The
 * constructor and the static create shortcut only store the providers. get resolves every provider
 * and passes the values to newInstance, which calls the view model's constructor.
 */
package com.jalretia.chats.screens.roomcreateedit;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.data.local.UserDao;
import com.jalretia.chats.data.services.session.SessionService;
import com.jalretia.chats.domain.repositories.ChatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomCreateEditViewModel_Factory implements Factory<RoomCreateEditViewModel> {
  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RoomCreateEditViewModel_Factory(Provider<RoomDao> roomDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider, Provider<UserDao> userDaoProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RoomCreateEditViewModel get() {
    // Each call builds a new view model and calls get() once on each of the six providers, in the
    // order newInstance declares its parameters. Nothing is cached here, so two calls give two
    // separate view models.
    return newInstance(roomDaoProvider.get(), preferencesDaoProvider.get(), chatsRepositoryProvider.get(), userDaoProvider.get(), sessionServiceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor: it stores the providers and
   * resolves none of them yet.
   */
  public static RoomCreateEditViewModel_Factory create(Provider<RoomDao> roomDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider, Provider<UserDao> userDaoProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RoomCreateEditViewModel_Factory(roomDaoProvider, preferencesDaoProvider, chatsRepositoryProvider, userDaoProvider, sessionServiceProvider, savedStateHandleProvider);
  }

  /**
   * Separate from get so code that already holds resolved dependencies can build the view model
   * without any providers.
   */
  public static RoomCreateEditViewModel newInstance(RoomDao roomDao, PreferencesDao preferencesDao,
      ChatsRepository chatsRepository, UserDao userDao, SessionService sessionService,
      SavedStateHandle savedStateHandle) {
    return new RoomCreateEditViewModel(roomDao, preferencesDao, chatsRepository, userDao, sessionService, savedStateHandle);
  }
}
