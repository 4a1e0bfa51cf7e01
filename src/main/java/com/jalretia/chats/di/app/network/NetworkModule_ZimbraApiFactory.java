/*
 * Adapts NetworkModule.zimbraApi to Dagger's Factory: get takes a Retrofit from its provider on
 * every call and passes it with the module to the static zimbraApi method, which throws if the
 * module gives back null. NetworkModule_RetrofitFactory is one factory that yields a Retrofit of
 * the type needed here.
 */
package com.jalretia.chats.di.app.network;

import com.jalretia.chats.data.remote.zimbra.ZimbraApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the ZimbraApi of NetworkModule.zimbraApi on each get call.
 */
public final class NetworkModule_ZimbraApiFactory implements Factory<ZimbraApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ZimbraApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZimbraApi get() {
    return zimbraApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ZimbraApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ZimbraApiFactory(module, retrofitProvider);
  }

  public static ZimbraApi zimbraApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.zimbraApi(retrofit));
  }
}
