/*
 * Fills the UserDao and PreferencesDao fields of an existing MainAppBar from two stored providers.
 */
package com.jalretia.chats.components.mainappbar;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainAppBar_MembersInjector implements MembersInjector<MainAppBar> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public MainAppBar_MembersInjector(Provider<UserDao> userDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.userDaoProvider = userDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface and is equivalent to the
   * constructor.
   */
  public static MembersInjector<MainAppBar> create(Provider<UserDao> userDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new MainAppBar_MembersInjector(userDaoProvider, preferencesDaoProvider);
  }

  /**
   * UserDao is fetched and assigned before PreferencesDao, so if the UserDao provider throws,
   * preferencesDao is left unset.
   */
  @Override
  public void injectMembers(MainAppBar instance) {
    injectUserDao(instance, userDaoProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  /**
   * Direct field write with no null check, callable on its own to set just this field.
   */
  public static void injectUserDao(MainAppBar instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectPreferencesDao(MainAppBar instance, PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }
}
