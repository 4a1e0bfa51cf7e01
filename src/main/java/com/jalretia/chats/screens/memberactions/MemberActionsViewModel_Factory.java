/*
 * Builds MemberActionsViewModel instances for Dagger. The constructor only stores four providers.
 * Each get() call asks every provider for a value, in the order room DAO, preferences DAO, chats
 * repository and saved-state handle, and hands them to newInstance. The factory keeps no other
 * state, so whether a dependency is shared or new on each call is decided by the providers it is
 * given.
 */
package com.jalretia.chats.screens.memberactions;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.domain.repositories.ChatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberActionsViewModel_Factory implements Factory<MemberActionsViewModel> {
  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MemberActionsViewModel_Factory(Provider<RoomDao> roomDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MemberActionsViewModel get() {
    // Every call builds a new view model and queries all four providers again. The argument order
    // must match newInstance and the view model constructor.
    return newInstance(roomDaoProvider.get(), preferencesDaoProvider.get(), chatsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MemberActionsViewModel_Factory create(Provider<RoomDao> roomDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Static equivalent of the constructor.
    return new MemberActionsViewModel_Factory(roomDaoProvider, preferencesDaoProvider, chatsRepositoryProvider, savedStateHandleProvider);
  }

  public static MemberActionsViewModel newInstance(RoomDao roomDao, PreferencesDao preferencesDao,
      ChatsRepository chatsRepository, SavedStateHandle savedStateHandle) {
    // Builds the view model directly from dependencies that are already resolved, without going
    // through any provider.
    return new MemberActionsViewModel(roomDao, preferencesDao, chatsRepository, savedStateHandle);
  }
}
