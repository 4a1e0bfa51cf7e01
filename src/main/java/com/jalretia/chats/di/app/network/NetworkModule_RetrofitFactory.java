/*
 * Adapts NetworkModule.retrofit to Dagger's Factory: get asks each provider for its value on every
 * call, an OkHttpClient and then a Gson, and passes them with the module to the static retrofit
 * method. The factory keeps no result, so any reuse of one Retrofit rests with the module or with
 * whatever wraps this factory.
 */
package com.jalretia.chats.di.app.network;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the Retrofit of NetworkModule.retrofit on each get call.
 */
public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> retrofitClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_RetrofitFactory(NetworkModule module, Provider<OkHttpClient> retrofitClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return retrofit(module, retrofitClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> retrofitClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_RetrofitFactory(module, retrofitClientProvider, gsonProvider);
  }

  public static Retrofit retrofit(NetworkModule instance, OkHttpClient retrofitClient, Gson gson) {
    // checkNotNullFromProvides throws if the module returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.retrofit(retrofitClient, gson));
  }
}
