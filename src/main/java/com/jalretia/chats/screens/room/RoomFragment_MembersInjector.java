/*
 * Fills a RoomFragment's injected fields. injectMembers takes one RealmManager and one
 * PreferencesDao from the stored providers. It sets the RealmManager through BaseFragment's
 * injector and assigns the PreferencesDao straight to the fragment's preferencesDao field.
 */
package com.jalretia.chats.screens.room;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.screens.common.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomFragment_MembersInjector implements MembersInjector<RoomFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public RoomFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<RoomFragment> create(
      Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new RoomFragment_MembersInjector(realmManagerProvider, preferencesDaoProvider);
  }

  @Override
  public void injectMembers(RoomFragment instance) {
    // The base-class field is set first, then the RoomFragment field. Each injectMembers call
    // queries both providers again.
    BaseFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  /**
   * Public and static so the field can be set on an existing fragment without building an
   * injector.
   */
  public static void injectPreferencesDao(RoomFragment instance, PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }
}
