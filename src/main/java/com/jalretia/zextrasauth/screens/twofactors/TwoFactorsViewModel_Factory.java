/*
 * Creates TwoFactorsViewModel instances for Dagger from a single AuthRepository provider. get
 * resolves the provider and hands the value to newInstance, which calls the constructor.
 */
package com.jalretia.zextrasauth.screens.twofactors;

import com.jalretia.zextrasauth.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorsViewModel_Factory implements Factory<TwoFactorsViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public TwoFactorsViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public TwoFactorsViewModel get() {
    // The provider is queried on every get, so each view model receives whatever instance that
    // provider's scope yields.
    return newInstance(authRepositoryProvider.get());
  }

  public static TwoFactorsViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new TwoFactorsViewModel_Factory(authRepositoryProvider);
  }

  public static TwoFactorsViewModel newInstance(AuthRepository authRepository) {
    return new TwoFactorsViewModel(authRepository);
  }
}
