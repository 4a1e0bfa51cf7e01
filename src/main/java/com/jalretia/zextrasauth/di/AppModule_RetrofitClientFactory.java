/*
 * Supplies the OkHttpClient by passing a NetworkInterceptor from its provider to
 * AppModule.retrofitClient. The interceptor is fetched on every get before the module runs, so if
 * fetching the interceptor fails, no client is built.
 */
package com.jalretia.zextrasauth.di;

import com.jalretia.zextrasauth.utils.NetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_RetrofitClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  public AppModule_RetrofitClientFactory(AppModule module,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    this.module = module;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return retrofitClient(module, networkInterceptorProvider.get());
  }

  public static AppModule_RetrofitClientFactory create(AppModule module,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    return new AppModule_RetrofitClientFactory(module, networkInterceptorProvider);
  }

  public static OkHttpClient retrofitClient(AppModule instance,
      NetworkInterceptor networkInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // of this method never receives a null client.
    return Preconditions.checkNotNullFromProvides(instance.retrofitClient(networkInterceptor));
  }
}
