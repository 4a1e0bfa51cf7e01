/*
 * Creates ZimbraRemoteDataSource objects for Dagger from two providers, one for PreferencesDao and
 * one for ZimbraApi. Both are held until get, which resolves them and forwards the results to
 * newInstance. newInstance is the single place that calls the ZimbraRemoteDataSource constructor.
 */
package com.jalretia.chats.data.remote.zimbra;

import com.jalretia.chats.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZimbraRemoteDataSource_Factory implements Factory<ZimbraRemoteDataSource> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ZimbraApi> zimbraApiProvider;

  public ZimbraRemoteDataSource_Factory(Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ZimbraApi> zimbraApiProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.zimbraApiProvider = zimbraApiProvider;
  }

  @Override
  public ZimbraRemoteDataSource get() {
    // The preferences provider is queried before the api provider, matching the constructor's
    // parameter order.
    return newInstance(preferencesDaoProvider.get(), zimbraApiProvider.get());
  }

  public static ZimbraRemoteDataSource_Factory create(
      Provider<PreferencesDao> preferencesDaoProvider, Provider<ZimbraApi> zimbraApiProvider) {
    return new ZimbraRemoteDataSource_Factory(preferencesDaoProvider, zimbraApiProvider);
  }

  public static ZimbraRemoteDataSource newInstance(PreferencesDao preferencesDao,
      ZimbraApi zimbraApi) {
    return new ZimbraRemoteDataSource(preferencesDao, zimbraApi);
  }
}
