/*
 * Builds RoomDetailsViewModel instances for Dagger from six providers: an Android Context, room
 * and preference DAOs, chats and rooms repositories, and a SavedStateHandle. The constructor and
 * the static create shortcut only store the providers. get resolves each provider and passes the
 * values to newInstance, which calls the view model's constructor.
 */
package com.jalretia.chats.screens.roomdetails;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.domain.repositories.ChatsRepository;
import com.jalretia.chats.domain.repositories.RoomsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomDetailsViewModel_Factory implements Factory<RoomDetailsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RoomDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<RoomDao> roomDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.roomDaoProvider = roomDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RoomDetailsViewModel get() {
    // Every call builds a fresh view model and calls get() once on each provider, in the order of
    // newInstance's parameters, starting with the Context. No result is cached here.
    return newInstance(contextProvider.get(), roomDaoProvider.get(), preferencesDaoProvider.get(), chatsRepositoryProvider.get(), roomsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the six providers without resolving any of
   * them.
   */
  public static RoomDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RoomDao> roomDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RoomDetailsViewModel_Factory(contextProvider, roomDaoProvider, preferencesDaoProvider, chatsRepositoryProvider, roomsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets code that already has all six dependencies build the view model directly, with no
   * providers involved.
   */
  public static RoomDetailsViewModel newInstance(Context context, RoomDao roomDao,
      PreferencesDao preferencesDao, ChatsRepository chatsRepository,
      RoomsRepository roomsRepository, SavedStateHandle savedStateHandle) {
    return new RoomDetailsViewModel(context, roomDao, preferencesDao, chatsRepository, roomsRepository, savedStateHandle);
  }
}
