/*
 * Builds SettingsViewModel instances from a UserDao provider and a PreferencesDao provider.
 * create() only wraps the providers. Each get() call then fetches both values and passes them
 * through newInstance to the constructor.
 */
package com.jalretia.chats.screens.settings;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public SettingsViewModel_Factory(Provider<UserDao> userDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.userDaoProvider = userDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public SettingsViewModel get() {
    // A new view model is built on every call; this factory caches nothing.
    return newInstance(userDaoProvider.get(), preferencesDaoProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<UserDao> userDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new SettingsViewModel_Factory(userDaoProvider, preferencesDaoProvider);
  }

  public static SettingsViewModel newInstance(UserDao userDao, PreferencesDao preferencesDao) {
    return new SettingsViewModel(userDao, preferencesDao);
  }
}
