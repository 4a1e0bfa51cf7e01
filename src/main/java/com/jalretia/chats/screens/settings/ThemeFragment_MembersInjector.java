/*
 * Fills the injected fields of a ThemeFragment from two providers, each asked once per
 * injectMembers call. The RealmManager goes through BaseViewBindingFragment's injector and the
 * PreferencesDao through this class's own static setter.
 */
package com.jalretia.chats.screens.settings;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.screens.common.fragments.BaseViewBindingFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeFragment_MembersInjector implements MembersInjector<ThemeFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public ThemeFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<ThemeFragment> create(
      Provider<RealmManager> realmManagerProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    return new ThemeFragment_MembersInjector(realmManagerProvider, preferencesDaoProvider);
  }

  @Override
  public void injectMembers(ThemeFragment instance) {
    // The RealmManager field belongs to the base fragment class, so it is set through that class's
    // injector before this fragment's own field.
    BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  public static void injectPreferencesDao(ThemeFragment instance,
      PreferencesDao preferencesDao) {
    // A direct field write that replaces any earlier value, so preferencesDao must be visible from
    // this package.
    instance.preferencesDao = preferencesDao;
  }
}
