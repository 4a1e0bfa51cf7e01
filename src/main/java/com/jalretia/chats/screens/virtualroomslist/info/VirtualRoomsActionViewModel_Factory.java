/*
 * Builds VirtualRoomsActionViewModel instances for Dagger from five providers, one for each
 * constructor dependency, including a SavedStateHandle for the screen's saved state. The
 * constructor only stores the providers. Each get() call resolves all five and passes them to
 * newInstance, so every call returns a new view model. Whether the dependencies are shared depends
 * on how each provider is scoped.
 */
package com.jalretia.chats.screens.virtualroomslist.info;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.domain.repositories.ChatsRepository;
import com.jalretia.chats.domain.repositories.RoomsRepository;
import com.jalretia.chats.domain.usecases.call.OpenCallUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualRoomsActionViewModel_Factory implements Factory<VirtualRoomsActionViewModel> {
  /**
   * Each provider is final and set once, so a factory always resolves from the same five sources.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<OpenCallUserCase> openCallUserCaseProvider;

  public VirtualRoomsActionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<OpenCallUserCase> openCallUserCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.openCallUserCaseProvider = openCallUserCaseProvider;
  }

  @Override
  public VirtualRoomsActionViewModel get() {
    // Arguments are passed by position in the constructor's parameter order, so a new dependency
    // needs a field, a constructor slot, an entry here and an entry in both static methods.
    return newInstance(savedStateHandleProvider.get(), preferencesDaoProvider.get(), chatsRepositoryProvider.get(), roomsRepositoryProvider.get(), openCallUserCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; a null provider is not rejected here and
   * only fails when get() dereferences it.
   */
  public static VirtualRoomsActionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<OpenCallUserCase> openCallUserCaseProvider) {
    return new VirtualRoomsActionViewModel_Factory(savedStateHandleProvider, preferencesDaoProvider, chatsRepositoryProvider, roomsRepositoryProvider, openCallUserCaseProvider);
  }

  /**
   * Builds a view model from already resolved values, bypassing the providers; get() delegates
   * here so construction lives in one place.
   */
  public static VirtualRoomsActionViewModel newInstance(SavedStateHandle savedStateHandle,
      PreferencesDao preferencesDao, ChatsRepository chatsRepository,
      RoomsRepository roomsRepository, OpenCallUserCase openCallUserCase) {
    return new VirtualRoomsActionViewModel(savedStateHandle, preferencesDao, chatsRepository, roomsRepository, openCallUserCase);
  }
}
