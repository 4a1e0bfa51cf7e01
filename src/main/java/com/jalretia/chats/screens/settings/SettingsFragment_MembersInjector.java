/*
 * Fills the three injected fields of a SettingsFragment. injectMembers draws a RealmManager, a
 * PreferencesDao and a SessionService from their providers at call time. The first goes through
 * BaseViewBindingFragment's injector and the other two through this class's static setters, which
 * can also be called on their own.
 */
package com.jalretia.chats.screens.settings;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.services.session.SessionService;
import com.jalretia.chats.screens.common.fragments.BaseViewBindingFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public SettingsFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  /**
   * Stores the three providers without calling any of them.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<RealmManager> realmManagerProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new SettingsFragment_MembersInjector(realmManagerProvider, preferencesDaoProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The base class field is set first, then this fragment's own fields; each provider is asked
    // once per injectMembers call.
    BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectPreferencesDao(SettingsFragment instance,
      PreferencesDao preferencesDao) {
    // Stores the value as given, with no check.
    instance.preferencesDao = preferencesDao;
  }

  public static void injectSessionService(SettingsFragment instance,
      SessionService sessionService) {
    // Overwrites any earlier value; the sessionService field must be reachable from this package.
    instance.sessionService = sessionService;
  }
}
