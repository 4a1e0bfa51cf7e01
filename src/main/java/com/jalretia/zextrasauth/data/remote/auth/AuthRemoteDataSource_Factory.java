/*
 * Builds AuthRemoteDataSource objects from an AuthApi provider and a PreferencesDao provider.
 * Neither provider is resolved until get() runs, and get() then fetches both and forwards them, in
 * constructor order, to newInstance().
 */
package com.jalretia.zextrasauth.data.remote.auth;

import com.jalretia.zextrasauth.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRemoteDataSource_Factory implements Factory<AuthRemoteDataSource> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public AuthRemoteDataSource_Factory(Provider<AuthApi> authApiProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.authApiProvider = authApiProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public AuthRemoteDataSource get() {
    // A new data source is created per call, and the AuthApi and PreferencesDao it receives are
    // whatever the providers return at that moment.
    return newInstance(authApiProvider.get(), preferencesDaoProvider.get());
  }

  public static AuthRemoteDataSource_Factory create(Provider<AuthApi> authApiProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new AuthRemoteDataSource_Factory(authApiProvider, preferencesDaoProvider);
  }

  public static AuthRemoteDataSource newInstance(AuthApi authApi, PreferencesDao preferencesDao) {
    return new AuthRemoteDataSource(authApi, preferencesDao);
  }
}
