/*
 * Builds the NetworkInterceptor by passing the PreferencesDao to NetworkModule.headerInterceptor.
 * RetrofitClientFactory then hands this interceptor to NetworkModule.retrofitClient to build the
 * OkHttpClient. As a result, the interceptor's PreferencesDao dependency is also a dependency of
 * that client.
 */
package com.jalretia.chats.di.app.network;

import com.jalretia.chats.common.NetworkInterceptor;
import com.jalretia.chats.data.local.PreferencesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the NetworkInterceptor of NetworkModule.headerInterceptor on each get call.
 */
public final class NetworkModule_HeaderInterceptorFactory implements Factory<NetworkInterceptor> {
  private final NetworkModule module;

  /**
   * The only dependency; the module method receives the PreferencesDao itself, not a provider.
   */
  private final Provider<PreferencesDao> preferencesDaoProvider;

  public NetworkModule_HeaderInterceptorFactory(NetworkModule module, Provider<PreferencesDao> preferencesDaoProvider) {
    this.module = module;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public NetworkInterceptor get() {
    return headerInterceptor(module, preferencesDaoProvider.get());
  }

  public static NetworkModule_HeaderInterceptorFactory create(NetworkModule module, Provider<PreferencesDao> preferencesDaoProvider) {
    return new NetworkModule_HeaderInterceptorFactory(module, preferencesDaoProvider);
  }

  public static NetworkInterceptor headerInterceptor(NetworkModule instance, PreferencesDao preferencesDao) {
    // Rejects a null interceptor with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.headerInterceptor(preferencesDao));
  }
}
