/*
 * Feeds the Retrofit from its provider into NetworkModule.chatsApi. The ChatsApi, MeetingsApi and
 * NotificationApi factories all draw on the same Retrofit binding, so any setting made on that
 * Retrofit applies to all three.
 */
package com.jalretia.chats.di.app.network;

import com.jalretia.chats.data.remote.chats.ChatsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the ChatsApi of NetworkModule.chatsApi on each get call.
 */
public final class NetworkModule_ChatsApiFactory implements Factory<ChatsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ChatsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatsApi get() {
    return chatsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ChatsApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ChatsApiFactory(module, retrofitProvider);
  }

  public static ChatsApi chatsApi(NetworkModule instance, Retrofit retrofit) {
    // A null ChatsApi from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.chatsApi(retrofit));
  }
}
