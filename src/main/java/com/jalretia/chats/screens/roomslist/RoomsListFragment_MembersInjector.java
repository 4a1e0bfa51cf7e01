/*
 * Fills the injected fields of a RoomsListFragment from two providers. injectMembers asks each
 * provider for a value only when it is called. The RealmManager goes to BaseViewBindingFragment's
 * injector and the PreferencesDao to this class's own static setter.
 */
package com.jalretia.chats.screens.roomslist;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.screens.common.fragments.BaseViewBindingFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomsListFragment_MembersInjector implements MembersInjector<RoomsListFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public RoomsListFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<RoomsListFragment> create(
      Provider<RealmManager> realmManagerProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    return new RoomsListFragment_MembersInjector(realmManagerProvider, preferencesDaoProvider);
  }

  @Override
  public void injectMembers(RoomsListFragment instance) {
    // The RealmManager field belongs to BaseViewBindingFragment, so its setter is in that class's
    // injector rather than here.
    BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  public static void injectPreferencesDao(RoomsListFragment instance,
      PreferencesDao preferencesDao) {
    // Writes the field directly, so preferencesDao must be visible from this package; a second
    // call overwrites the earlier value.
    instance.preferencesDao = preferencesDao;
  }
}
