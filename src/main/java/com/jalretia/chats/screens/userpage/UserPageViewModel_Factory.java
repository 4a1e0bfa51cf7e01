/*
 * Builds UserPageViewModel objects. The constructor, or create, keeps providers for a UserDao, a
 * PreferencesDao and a ChatsRepository. Each get call pulls one value from each provider and hands
 * them to newInstance, which calls the view model constructor, so every get returns a new view
 * model. newInstance can also be called directly with values already in hand.
 */
package com.jalretia.chats.screens.userpage;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.UserDao;
import com.jalretia.chats.domain.repositories.ChatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPageViewModel_Factory implements Factory<UserPageViewModel> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ChatsRepository> chatsRepositoryProvider;

  public UserPageViewModel_Factory(Provider<UserDao> userDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider) {
    this.userDaoProvider = userDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
  }

  @Override
  public UserPageViewModel get() {
    // Argument order follows the constructor: user DAO, then preferences DAO, then repository.
    return newInstance(userDaoProvider.get(), preferencesDaoProvider.get(), chatsRepositoryProvider.get());
  }

  public static UserPageViewModel_Factory create(Provider<UserDao> userDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRepository> chatsRepositoryProvider) {
    return new UserPageViewModel_Factory(userDaoProvider, preferencesDaoProvider, chatsRepositoryProvider);
  }

  public static UserPageViewModel newInstance(UserDao userDao, PreferencesDao preferencesDao,
      ChatsRepository chatsRepository) {
    return new UserPageViewModel(userDao, preferencesDao, chatsRepository);
  }
}
