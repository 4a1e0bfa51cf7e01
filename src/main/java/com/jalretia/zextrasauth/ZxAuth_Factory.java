/*
 * Builds ZxAuth from an auth-module PreferencesDao, an AuthRepository and an EventBus, each taken
 * from its provider when get() is called. create wraps the providers, and newInstance is the only
 * constructor call and can also be used without providers.
 */
package com.jalretia.zextrasauth;

import com.jalretia.zextrasauth.data.AuthRepository;
import com.jalretia.zextrasauth.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZxAuth_Factory implements Factory<ZxAuth> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  // EventBus has no import, so it is resolved from this package, com.jalretia.zextrasauth.
  private final Provider<EventBus> eventBusProvider;

  public ZxAuth_Factory(Provider<PreferencesDao> preferencesDaoProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<EventBus> eventBusProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ZxAuth get() {
    // Returns a new ZxAuth on each call; the three dependencies are read from their providers at
    // this point.
    return newInstance(preferencesDaoProvider.get(), authRepositoryProvider.get(), eventBusProvider.get());
  }

  public static ZxAuth_Factory create(Provider<PreferencesDao> preferencesDaoProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<EventBus> eventBusProvider) {
    return new ZxAuth_Factory(preferencesDaoProvider, authRepositoryProvider, eventBusProvider);
  }

  // Argument order must match the ZxAuth constructor.
  public static ZxAuth newInstance(PreferencesDao preferencesDao, AuthRepository authRepository,
      EventBus eventBus) {
    return new ZxAuth(preferencesDao, authRepository, eventBus);
  }
}
