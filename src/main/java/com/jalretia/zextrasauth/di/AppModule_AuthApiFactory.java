/*
 * Supplies AuthApi by fetching a Retrofit from its provider and passing it to AppModule.authApi.
 * get uses the stored module and provider, while the static authApi lets a caller pass both
 * directly. A null result from the module throws NullPointerException.
 */
package com.jalretia.zextrasauth.di;

import com.jalretia.zextrasauth.data.remote.auth.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_AuthApiFactory implements Factory<AuthApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_AuthApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // Each call fetches the Retrofit again and calls the module again, so this factory keeps no
    // result of its own.
    return authApi(module, retrofitProvider.get());
  }

  public static AppModule_AuthApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_AuthApiFactory(module, retrofitProvider);
  }

  public static AuthApi authApi(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.authApi(retrofit));
  }
}
