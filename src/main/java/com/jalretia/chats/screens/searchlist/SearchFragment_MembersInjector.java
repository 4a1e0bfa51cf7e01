/*
 * Fills the injected fields of a SearchFragment. injectMembers gets a RealmManager and a
 * PreferencesDao from their providers on each call. It passes the first to BaseFragment's injector
 * and writes the second itself.
 */
package com.jalretia.chats.screens.searchlist;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.screens.common.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public SearchFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<RealmManager> realmManagerProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    return new SearchFragment_MembersInjector(realmManagerProvider, preferencesDaoProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The RealmManager setter comes from BaseFragment's injector, not from the
    // BaseViewBindingFragment one that the other fragment injectors use.
    BaseFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  public static void injectPreferencesDao(SearchFragment instance,
      PreferencesDao preferencesDao) {
    // A plain field write, so preferencesDao must not be private for this to compile.
    instance.preferencesDao = preferencesDao;
  }
}
