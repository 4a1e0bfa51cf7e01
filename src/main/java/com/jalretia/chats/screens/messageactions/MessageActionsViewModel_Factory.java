/*
 * Builds MessageActionsViewModel instances for Dagger. The constructor only stores four providers.
 * Each get() call pulls one value from each provider, in the order room DAO, message DAO,
 * preferences DAO and saved-state handle, and passes them to newInstance. No other state is kept,
 * so whether a DAO is shared across view models depends on the providers supplied.
 */
package com.jalretia.chats.screens.messageactions;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.data.local.MessageDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageActionsViewModel_Factory implements Factory<MessageActionsViewModel> {
  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MessageActionsViewModel_Factory(Provider<RoomDao> roomDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MessageActionsViewModel get() {
    // Every call yields a new view model. The providers are queried again on each call, and their
    // results are not cached here.
    return newInstance(roomDaoProvider.get(), messageDaoProvider.get(), preferencesDaoProvider.get(), savedStateHandleProvider.get());
  }

  public static MessageActionsViewModel_Factory create(Provider<RoomDao> roomDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Static equivalent of the constructor.
    return new MessageActionsViewModel_Factory(roomDaoProvider, messageDaoProvider, preferencesDaoProvider, savedStateHandleProvider);
  }

  public static MessageActionsViewModel newInstance(RoomDao roomDao, MessageDao messageDao,
      PreferencesDao preferencesDao, SavedStateHandle savedStateHandle) {
    // Builds the view model directly from dependencies that are already resolved, without using
    // the stored providers.
    return new MessageActionsViewModel(roomDao, messageDao, preferencesDao, savedStateHandle);
  }
}
