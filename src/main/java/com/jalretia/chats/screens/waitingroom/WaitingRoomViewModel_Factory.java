/*
 * Builds WaitingRoomViewModel instances for Dagger from five providers, one for each constructor
 * dependency, with the SavedStateHandle passed last. The constructor only stores the providers.
 * Each get() call resolves all five and passes them to newInstance, so every call returns a new
 * view model. Whether the dependencies are shared depends on how each provider is scoped.
 */
package com.jalretia.chats.screens.waitingroom;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.data.local.UserDao;
import com.jalretia.chats.domain.usecases.call.StartCallUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitingRoomViewModel_Factory implements Factory<WaitingRoomViewModel> {
  /**
   * Providers are held instead of values so that dependencies are resolved when get() runs, not
   * when the factory is built.
   */
  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<StartCallUseCase> startCallUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WaitingRoomViewModel_Factory(Provider<RoomDao> roomDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<StartCallUseCase> startCallUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.startCallUseCaseProvider = startCallUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WaitingRoomViewModel get() {
    // Arguments are passed by position in the constructor's parameter order, so a new dependency
    // needs a field, a constructor slot, an entry here and an entry in both static methods.
    return newInstance(roomDaoProvider.get(), userDaoProvider.get(), preferencesDaoProvider.get(), startCallUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; a null provider is not rejected here and
   * only fails when get() dereferences it.
   */
  public static WaitingRoomViewModel_Factory create(Provider<RoomDao> roomDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<StartCallUseCase> startCallUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WaitingRoomViewModel_Factory(roomDaoProvider, userDaoProvider, preferencesDaoProvider, startCallUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds a view model from already resolved values, bypassing the providers; get() delegates
   * here.
   */
  public static WaitingRoomViewModel newInstance(RoomDao roomDao, UserDao userDao,
      PreferencesDao preferencesDao, StartCallUseCase startCallUseCase,
      SavedStateHandle savedStateHandle) {
    return new WaitingRoomViewModel(roomDao, userDao, preferencesDao, startCallUseCase, savedStateHandle);
  }
}
