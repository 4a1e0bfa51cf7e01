/*
 * Fills the injected fields of an existing WorkspacesListFragment from two providers, taking a
 * fresh value from each provider on every injectMembers call. The RealmManager field belongs to
 * the base fragment and is set through that class's own injector helper, while preferencesDao is
 * set by this class's static helper.
 */
package com.jalretia.chats.screens.workspaces;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.screens.common.fragments.BaseViewBindingFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkspacesListFragment_MembersInjector implements MembersInjector<WorkspacesListFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public WorkspacesListFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<WorkspacesListFragment> create(
      Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new WorkspacesListFragment_MembersInjector(realmManagerProvider, preferencesDaoProvider);
  }

  @Override
  public void injectMembers(WorkspacesListFragment instance) {
    // The inherited field is set first, through the parent injector's static method, and then this
    // class's own field is set.
    BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  public static void injectPreferencesDao(WorkspacesListFragment instance,
      PreferencesDao preferencesDao) {
    // Direct field assignment from another class in the same package, so preferencesDao in
    // WorkspacesListFragment must not be private.
    instance.preferencesDao = preferencesDao;
  }
}
