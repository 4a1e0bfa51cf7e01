/*
 * Builds StartupViewModel instances for Dagger from an AuthRepository, a Gson and a
 * SavedStateHandle. The static create method wraps the three providers into a factory. Each get
 * call resolves those providers and passes the values to newInstance. newInstance can also be
 * called directly with values that are already resolved, and it goes through the same constructor.
 */
package com.jalretia.zextrasauth.screens.startup;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.jalretia.zextrasauth.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupViewModel_Factory implements Factory<StartupViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StartupViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StartupViewModel get() {
    // Each call asks every provider again, so whether the arguments are shared or fresh depends on
    // how those providers are scoped.
    return newInstance(authRepositoryProvider.get(), gsonProvider.get(), savedStateHandleProvider.get());
  }

  public static StartupViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StartupViewModel_Factory(authRepositoryProvider, gsonProvider, savedStateHandleProvider);
  }

  public static StartupViewModel newInstance(AuthRepository authRepository, Gson gson,
      SavedStateHandle savedStateHandle) {
    return new StartupViewModel(authRepository, gson, savedStateHandle);
  }
}
