/*
 * Sets the realmManager field of a BaseViewBindingFragment from a Provider. The constructor or
 * create stores the provider, and each injectMembers call takes one RealmManager from it and
 * passes it to injectRealmManager, which writes the field.
 */
package com.jalretia.chats.screens.common.fragments;

import androidx.viewbinding.ViewBinding;

import com.jalretia.chats.data.local.RealmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * VB only carries the binding type of the fragment; injection never reads it and sets nothing but
 * realmManager.
 */
public final class BaseViewBindingFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseViewBindingFragment<VB>> {
  private final Provider<RealmManager> realmManagerProvider;

  public BaseViewBindingFragment_MembersInjector(Provider<RealmManager> realmManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BaseViewBindingFragment<VB>> create(
      Provider<RealmManager> realmManagerProvider) {
    return new BaseViewBindingFragment_MembersInjector<VB>(realmManagerProvider);
  }

  @Override
  public void injectMembers(BaseViewBindingFragment<VB> instance) {
    // The provider is read again on every call, so injecting the same fragment twice replaces the
    // field with whatever the provider returns the second time.
    injectRealmManager(instance, realmManagerProvider.get());
  }

  public static <VB extends ViewBinding> void injectRealmManager(BaseViewBindingFragment<VB> instance,
      RealmManager realmManager) {
    // This writes the field directly, so realmManager must be visible from this package.
    instance.realmManager = realmManager;
  }
}
