/*
 * Creates the MeetingsApi through NetworkModule.meetingApi from the Retrofit its provider yields.
 * MeetingsRemoteDataSourceFactory requests this result, so it sits between Retrofit and the
 * meetings remote data source.
 */
package com.jalretia.chats.di.app.network;

import com.jalretia.chats.data.remote.meetings.MeetingsApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the MeetingsApi of NetworkModule.meetingApi on each get call.
 */
public final class NetworkModule_MeetingApiFactory implements Factory<MeetingsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_MeetingApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeetingsApi get() {
    return meetingApi(module, retrofitProvider.get());
  }

  public static NetworkModule_MeetingApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_MeetingApiFactory(module, retrofitProvider);
  }

  public static MeetingsApi meetingApi(NetworkModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException rather than a null MeetingsApi
    // reaching the remote data source.
    return Preconditions.checkNotNullFromProvides(instance.meetingApi(retrofit));
  }
}
