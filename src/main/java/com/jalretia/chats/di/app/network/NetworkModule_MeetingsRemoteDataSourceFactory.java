/*
 * Wraps a MeetingsApi in a MeetingsRemoteDataSource through
 * NetworkModule.meetingsRemoteDataSource. Its output is one of the inputs to
 * DatabaseModule_MeetingsRepositoryFactory. Changing this binding therefore changes how
 * MeetingsRepository reaches the network.
 */
package com.jalretia.chats.di.app.network;

import com.jalretia.chats.data.remote.meetings.MeetingsApi;
import com.jalretia.chats.data.remote.meetings.MeetingsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the MeetingsRemoteDataSource of NetworkModule.meetingsRemoteDataSource on each get call.
 */
public final class NetworkModule_MeetingsRemoteDataSourceFactory implements Factory<MeetingsRemoteDataSource> {
  private final NetworkModule module;

  private final Provider<MeetingsApi> meetingsApiProvider;

  public NetworkModule_MeetingsRemoteDataSourceFactory(NetworkModule module, Provider<MeetingsApi> meetingsApiProvider) {
    this.module = module;
    this.meetingsApiProvider = meetingsApiProvider;
  }

  @Override
  public MeetingsRemoteDataSource get() {
    // The MeetingsApi is requested before the module method runs, so a failure while obtaining it
    // surfaces from this get call.
    return meetingsRemoteDataSource(module, meetingsApiProvider.get());
  }

  public static NetworkModule_MeetingsRemoteDataSourceFactory create(NetworkModule module, Provider<MeetingsApi> meetingsApiProvider) {
    return new NetworkModule_MeetingsRemoteDataSourceFactory(module, meetingsApiProvider);
  }

  public static MeetingsRemoteDataSource meetingsRemoteDataSource(NetworkModule instance, MeetingsApi meetingsApi) {
    // A null data source from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.meetingsRemoteDataSource(meetingsApi));
  }
}
