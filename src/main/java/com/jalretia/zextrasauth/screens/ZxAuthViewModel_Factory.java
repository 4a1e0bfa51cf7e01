/*
 * Creates ZxAuthViewModel by resolving an AuthRepository from its provider and passing it to the
 * constructor. Each get resolves the repository again and builds a new view model. newInstance
 * does the same for a caller that already holds a repository.
 */
package com.jalretia.zextrasauth.screens;

import com.jalretia.zextrasauth.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxAuthViewModel_Factory implements Factory<ZxAuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ZxAuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ZxAuthViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static ZxAuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new ZxAuthViewModel_Factory(authRepositoryProvider);
  }

  public static ZxAuthViewModel newInstance(AuthRepository authRepository) {
    return new ZxAuthViewModel(authRepository);
  }
}
