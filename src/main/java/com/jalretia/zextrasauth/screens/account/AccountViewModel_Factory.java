package com.jalretia.zextrasauth.screens.account;

import com.jalretia.zextrasauth.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AccountViewModel instances. get() takes a PreferencesDao from the stored provider and
 * hands it to newInstance, which only calls the constructor. create wraps a provider in a new
 * factory.
 */
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  public AccountViewModel_Factory(Provider<PreferencesDao> preferencesDaoProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public AccountViewModel get() {
    // Nothing is cached, so every get() builds a new view model with whatever the provider returns
    // at that moment.
    return newInstance(preferencesDaoProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new AccountViewModel_Factory(preferencesDaoProvider);
  }

  public static AccountViewModel newInstance(PreferencesDao preferencesDao) {
    return new AccountViewModel(preferencesDao);
  }
}
