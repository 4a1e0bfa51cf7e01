/*
 * Builds Retrofit from two upstream values, Gson from gsonProvider and the OkHttpClient from
 * retrofitClientProvider, and passes both to AppModule.retrofit. Its result is the Retrofit that
 * the AuthApi and ZimbraApi factories take through their providers.
 */
package com.jalretia.zextrasauth.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> retrofitClientProvider;

  public AppModule_RetrofitFactory(AppModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> retrofitClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so Gson is fetched before the client. Each get
    // repeats both lookups and the module call.
    return retrofit(module, gsonProvider.get(), retrofitClientProvider.get());
  }

  public static AppModule_RetrofitFactory create(AppModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> retrofitClientProvider) {
    return new AppModule_RetrofitFactory(module, gsonProvider, retrofitClientProvider);
  }

  public static Retrofit retrofit(AppModule instance, Gson gson, OkHttpClient retrofitClient) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(gson, retrofitClient));
  }
}
