/*
 * Builds MeetingsRemoteDataSourceImpl objects for Dagger around a single MeetingsApi dependency.
 * The factory holds a Provider rather than an api object, so the MeetingsApi is only resolved when
 * get runs. Each get produces a new MeetingsRemoteDataSourceImpl through newInstance, which
 * callers can also use to pass their own MeetingsApi.
 */
package com.jalretia.chats.data.remote.meetings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingsRemoteDataSourceImpl_Factory implements Factory<MeetingsRemoteDataSourceImpl> {
  private final Provider<MeetingsApi> meetingsApiProvider;

  public MeetingsRemoteDataSourceImpl_Factory(Provider<MeetingsApi> meetingsApiProvider) {
    this.meetingsApiProvider = meetingsApiProvider;
  }

  @Override
  public MeetingsRemoteDataSourceImpl get() {
    return newInstance(meetingsApiProvider.get());
  }

  public static MeetingsRemoteDataSourceImpl_Factory create(
      Provider<MeetingsApi> meetingsApiProvider) {
    return new MeetingsRemoteDataSourceImpl_Factory(meetingsApiProvider);
  }

  public static MeetingsRemoteDataSourceImpl newInstance(MeetingsApi meetingsApi) {
    return new MeetingsRemoteDataSourceImpl(meetingsApi);
  }
}
