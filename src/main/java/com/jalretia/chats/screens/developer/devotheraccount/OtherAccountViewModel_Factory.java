/*
 * Builds OtherAccountViewModel instances for Dagger. The session service and preferences DAO
 * providers are kept from construction. On each get call, each provider gives one value, and
 * newInstance passes both values to the view model constructor in that order.
 */
package com.jalretia.chats.screens.developer.devotheraccount;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.services.session.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherAccountViewModel_Factory implements Factory<OtherAccountViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public OtherAccountViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public OtherAccountViewModel get() {
    // Nothing is cached, so every call makes a separate view model and reads both providers again.
    return newInstance(sessionServiceProvider.get(), preferencesDaoProvider.get());
  }

  /**
   * Gives the same result as the constructor; it exists so callers can build the factory without
   * using new.
   */
  public static OtherAccountViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new OtherAccountViewModel_Factory(sessionServiceProvider, preferencesDaoProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model directly. The argument
   * order must match the OtherAccountViewModel constructor.
   */
  public static OtherAccountViewModel newInstance(SessionService sessionService,
      PreferencesDao preferencesDao) {
    return new OtherAccountViewModel(sessionService, preferencesDao);
  }
}
