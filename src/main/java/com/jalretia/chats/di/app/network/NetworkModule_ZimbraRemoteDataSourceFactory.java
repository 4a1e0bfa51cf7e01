/*
 * Adapts NetworkModule.zimbraRemoteDataSource to Dagger's Factory, returning it as a
 * ZimbraDataSource. On every call, get takes a PreferencesDao and a ZimbraApi from their providers
 * and passes them with the module to the static method of the same name. The types line up as
 * Retrofit, then ZimbraApi from NetworkModule_ZimbraApiFactory, then this data source.
 */
package com.jalretia.chats.di.app.network;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.remote.zimbra.ZimbraApi;
import com.jalretia.chats.data.remote.zimbra.ZimbraDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the ZimbraDataSource of NetworkModule.zimbraRemoteDataSource on each get call.
 */
public final class NetworkModule_ZimbraRemoteDataSourceFactory implements Factory<ZimbraDataSource> {
  private final NetworkModule module;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ZimbraApi> zimbraApiProvider;

  public NetworkModule_ZimbraRemoteDataSourceFactory(NetworkModule module, Provider<PreferencesDao> preferencesDaoProvider, Provider<ZimbraApi> zimbraApiProvider) {
    this.module = module;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.zimbraApiProvider = zimbraApiProvider;
  }

  @Override
  public ZimbraDataSource get() {
    return zimbraRemoteDataSource(module, preferencesDaoProvider.get(), zimbraApiProvider.get());
  }

  public static NetworkModule_ZimbraRemoteDataSourceFactory create(NetworkModule module, Provider<PreferencesDao> preferencesDaoProvider, Provider<ZimbraApi> zimbraApiProvider) {
    return new NetworkModule_ZimbraRemoteDataSourceFactory(module, preferencesDaoProvider, zimbraApiProvider);
  }

  public static ZimbraDataSource zimbraRemoteDataSource(NetworkModule instance, PreferencesDao preferencesDao, ZimbraApi zimbraApi) {
    // Throws instead of returning null when the module yields no data source.
    return Preconditions.checkNotNullFromProvides(instance.zimbraRemoteDataSource(preferencesDao, zimbraApi));
  }
}
