/*
 * Builds UsersListViewModel objects. The constructor, or create, keeps providers for a
 * ChatsRepository, a ZimbraDataSource, a PreferencesDao and a SavedStateHandle. Each get call
 * pulls one value from each provider and passes them to newInstance, which calls the view model
 * constructor, so every get returns a new view model. newInstance can also be called directly with
 * values already in hand.
 */
package com.jalretia.chats.screens.userslist;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.remote.zimbra.ZimbraDataSource;
import com.jalretia.chats.domain.repositories.ChatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersListViewModel_Factory implements Factory<UsersListViewModel> {
  private final Provider<ChatsRepository> chatsRepositoryProvider;

  private final Provider<ZimbraDataSource> zimbraRemoteDataSourceProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  /**
   * The SavedStateHandle arrives through a provider like the other three and is passed to the view
   * model as its last argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UsersListViewModel_Factory(Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<ZimbraDataSource> zimbraRemoteDataSourceProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.zimbraRemoteDataSourceProvider = zimbraRemoteDataSourceProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UsersListViewModel get() {
    // Argument order follows the constructor: repository, data source, preferences DAO, then the
    // saved state handle. Swapping the two middle arguments would not compile, because their types
    // differ.
    return newInstance(chatsRepositoryProvider.get(), zimbraRemoteDataSourceProvider.get(), preferencesDaoProvider.get(), savedStateHandleProvider.get());
  }

  public static UsersListViewModel_Factory create(
      Provider<ChatsRepository> chatsRepositoryProvider,
      Provider<ZimbraDataSource> zimbraRemoteDataSourceProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UsersListViewModel_Factory(chatsRepositoryProvider, zimbraRemoteDataSourceProvider, preferencesDaoProvider, savedStateHandleProvider);
  }

  public static UsersListViewModel newInstance(ChatsRepository chatsRepository,
      ZimbraDataSource zimbraRemoteDataSource, PreferencesDao preferencesDao,
      SavedStateHandle savedStateHandle) {
    return new UsersListViewModel(chatsRepository, zimbraRemoteDataSource, preferencesDao, savedStateHandle);
  }
}
