/*
 * Fills a UsersListFragment's dependencies from three providers kept since construction. Each
 * injectMembers call pulls one value from every provider and writes it into the fragment. The
 * RealmManager goes through BaseViewBindingFragment_MembersInjector, while the RoomDao and
 * PreferencesDao go through this class's static setters. Those setters assign the fragment's
 * fields directly, so the fields must stay visible within this package.
 */
package com.jalretia.chats.screens.userslist;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.screens.common.fragments.BaseViewBindingFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersListFragment_MembersInjector implements MembersInjector<UsersListFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public UsersListFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<RoomDao> roomDaoProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.roomDaoProvider = roomDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<UsersListFragment> create(
      Provider<RealmManager> realmManagerProvider, Provider<RoomDao> roomDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new UsersListFragment_MembersInjector(realmManagerProvider, roomDaoProvider, preferencesDaoProvider);
  }

  @Override
  public void injectMembers(UsersListFragment instance) {
    // The base-class field is set before the fragment's own two. Each call asks the providers
    // again, so a second injection stores whatever they return then.
    BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectRoomDao(instance, roomDaoProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  /**
   * Callable without an instance, letting other code set this one field alone.
   */
  public static void injectRoomDao(UsersListFragment instance, RoomDao roomDao) {
    instance.roomDao = roomDao;
  }

  public static void injectPreferencesDao(UsersListFragment instance,
      PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }
}
