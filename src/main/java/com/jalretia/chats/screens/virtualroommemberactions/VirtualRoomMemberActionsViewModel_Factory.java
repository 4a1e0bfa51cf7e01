/*
 * Builds VirtualRoomMemberActionsViewModel instances from four providers: a RoomDao, a
 * PreferencesDao, a ChatsRepository and a SavedStateHandle. The create method only stores them.
 * Each get resolves all four afresh and hands them to newInstance, which calls the constructor in
 * the same argument order.
 */
package com.jalretia.chats.screens.virtualroommemberactions;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.domain.repositories.ChatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualRoomMemberActionsViewModel_Factory implements Factory<VirtualRoomMemberActionsViewModel> {
  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VirtualRoomMemberActionsViewModel_Factory(Provider<RoomDao> roomDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VirtualRoomMemberActionsViewModel get() {
    // The providers are called in parameter order on every get, including the SavedStateHandle.
    // Each new view model therefore receives whatever handle that provider yields at that moment.
    return newInstance(roomDaoProvider.get(), preferencesDaoProvider.get(), chatsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It does not check for null providers.
   */
  public static VirtualRoomMemberActionsViewModel_Factory create(
      Provider<RoomDao> roomDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VirtualRoomMemberActionsViewModel_Factory(roomDaoProvider, preferencesDaoProvider, chatsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for already resolved values. It makes no checks on them and passes
   * them straight to the constructor.
   */
  public static VirtualRoomMemberActionsViewModel newInstance(RoomDao roomDao,
      PreferencesDao preferencesDao, ChatsRepository chatsRepository,
      SavedStateHandle savedStateHandle) {
    return new VirtualRoomMemberActionsViewModel(roomDao, preferencesDao, chatsRepository, savedStateHandle);
  }
}
