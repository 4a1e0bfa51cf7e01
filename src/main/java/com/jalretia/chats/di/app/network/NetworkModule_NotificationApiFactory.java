/*
 * Hands the Retrofit from its provider to NetworkModule.notificationApi and returns the
 * NotificationApi it creates. It is the third API interface built from the same Retrofit binding,
 * alongside ChatsApi and MeetingsApi.
 */
package com.jalretia.chats.di.app.network;

import com.jalretia.chats.data.remote.notification.NotificationApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the NotificationApi of NetworkModule.notificationApi on each get call.
 */
public final class NetworkModule_NotificationApiFactory implements Factory<NotificationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_NotificationApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi get() {
    return notificationApi(module, retrofitProvider.get());
  }

  public static NetworkModule_NotificationApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_NotificationApiFactory(module, retrofitProvider);
  }

  public static NotificationApi notificationApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.notificationApi(retrofit));
  }
}
