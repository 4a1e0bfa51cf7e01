/*
 * Sets the realmManager field of a BaseFragment from a Provider. The constructor or create stores
 * the provider, and each injectMembers call takes one RealmManager from it and passes it to
 * injectRealmManager, which writes the field.
 */
package com.jalretia.chats.screens.common.fragments;

import com.jalretia.chats.data.local.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  public BaseFragment_MembersInjector(Provider<RealmManager> realmManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<RealmManager> realmManagerProvider) {
    return new BaseFragment_MembersInjector(realmManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Whether each call gets a new or a shared RealmManager depends on how the provider is scoped,
    // not on this class.
    injectRealmManager(instance, realmManagerProvider.get());
  }

  public static void injectRealmManager(BaseFragment instance, RealmManager realmManager) {
    // This writes the field directly, so realmManager in BaseFragment must not be private.
    instance.realmManager = realmManager;
  }
}
