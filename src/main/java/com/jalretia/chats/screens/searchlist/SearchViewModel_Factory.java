/*
 * Builds SearchViewModel instances from six providers, one of them for a SavedStateHandle.
 * create() only stores the providers. Then get() takes one value from each provider per call and
 * forwards them, in a fixed order, through newInstance to the constructor.
 */
package com.jalretia.chats.screens.searchlist;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.data.local.MessageDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.data.remote.zimbra.ZimbraDataSource;
import com.jalretia.chats.domain.repositories.ChatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<ZimbraDataSource> zimbraRemoteDataSourceProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  /**
   * The SavedStateHandle is resolved like any other dependency, so the provider passed in decides
   * which saved state the view model sees.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SearchViewModel_Factory(Provider<ZimbraDataSource> zimbraRemoteDataSourceProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<PreferencesDao> preferencesDaoProvider, Provider<RoomDao> roomDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.zimbraRemoteDataSourceProvider = zimbraRemoteDataSourceProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.roomDaoProvider = roomDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SearchViewModel get() {
    // The order matters: the six values must line up with newInstance's parameters, with the data
    // source first and the SavedStateHandle last. Every parameter has a different type, so a
    // misordered argument fails to compile rather than slipping through.
    return newInstance(zimbraRemoteDataSourceProvider.get(), chatsRepositoryProvider.get(), preferencesDaoProvider.get(), roomDaoProvider.get(), messageDaoProvider.get(), savedStateHandleProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<ZimbraDataSource> zimbraRemoteDataSourceProvider,
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<PreferencesDao> preferencesDaoProvider, Provider<RoomDao> roomDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SearchViewModel_Factory(zimbraRemoteDataSourceProvider, chatsRepositoryProvider, preferencesDaoProvider, roomDaoProvider, messageDaoProvider, savedStateHandleProvider);
  }

  /**
   * Calls the constructor directly, so a caller that already holds the dependencies can build the
   * view model without providers.
   */
  public static SearchViewModel newInstance(ZimbraDataSource zimbraRemoteDataSource,
      ChatsRepository chatsRepository, PreferencesDao preferencesDao, RoomDao roomDao,
      MessageDao messageDao, SavedStateHandle savedStateHandle) {
    return new SearchViewModel(zimbraRemoteDataSource, chatsRepository, preferencesDao, roomDao, messageDao, savedStateHandle);
  }
}
