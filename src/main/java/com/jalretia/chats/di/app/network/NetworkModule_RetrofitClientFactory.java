/*
 * Builds the OkHttpClient by passing the NetworkInterceptor, bound by
 * NetworkModule.headerInterceptor, to NetworkModule.retrofitClient. The interceptor is resolved
 * first on every get call. Obtaining a client therefore also requires the PreferencesDao that the
 * interceptor depends on.
 */
package com.jalretia.chats.di.app.network;

import com.jalretia.chats.common.NetworkInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the OkHttpClient of NetworkModule.retrofitClient on each get call.
 */
public final class NetworkModule_RetrofitClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  public NetworkModule_RetrofitClientFactory(NetworkModule module, Provider<NetworkInterceptor> networkInterceptorProvider) {
    this.module = module;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return retrofitClient(module, networkInterceptorProvider.get());
  }

  public static NetworkModule_RetrofitClientFactory create(NetworkModule module, Provider<NetworkInterceptor> networkInterceptorProvider) {
    return new NetworkModule_RetrofitClientFactory(module, networkInterceptorProvider);
  }

  public static OkHttpClient retrofitClient(NetworkModule instance, NetworkInterceptor networkInterceptor) {
    // A null client from the module throws NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.retrofitClient(networkInterceptor));
  }
}
