/*
 * Creates MeetingsRepositoryImpl from five dependencies: a WSManager, local data sources for
 * meetings and for meeting participants, a MeetingsRemoteDataSource and the PreferencesDao. create
 * stores one provider for each. Each get() resolves them in declaration order and forwards the
 * values to newInstance, which passes them to the constructor in the same order. A new repository
 * is constructed on every get() call.
 */
package com.jalretia.chats.data;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.meetings.MeetingParticipantsLocalDataSource;
import com.jalretia.chats.data.local.meetings.MeetingsLocalDataSource;
import com.jalretia.chats.data.remote.meetings.MeetingsRemoteDataSource;
import com.jalretia.chats.data.services.ws.WSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeetingsRepositoryImpl_Factory implements Factory<MeetingsRepositoryImpl> {
  private final Provider<WSManager> wsManagerProvider;

  private final Provider<MeetingsLocalDataSource> meetingsLocalDataSourceProvider;

  /**
   * This is kept apart from meetingsLocalDataSourceProvider because the two local data sources are
   * distinct types with separate bindings.
   */
  private final Provider<MeetingParticipantsLocalDataSource> meetingParticipantsLocalDataSourceProvider;

  private final Provider<MeetingsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public MeetingsRepositoryImpl_Factory(Provider<WSManager> wsManagerProvider,
      Provider<MeetingsLocalDataSource> meetingsLocalDataSourceProvider,
      Provider<MeetingParticipantsLocalDataSource> meetingParticipantsLocalDataSourceProvider,
      Provider<MeetingsRemoteDataSource> remoteDataSourceProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.wsManagerProvider = wsManagerProvider;
    this.meetingsLocalDataSourceProvider = meetingsLocalDataSourceProvider;
    this.meetingParticipantsLocalDataSourceProvider = meetingParticipantsLocalDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public MeetingsRepositoryImpl get() {
    // Whether this WSManager is the same object given to CallRepositoryImpl depends on how its
    // provider is bound, not on this class. If any provider throws, the providers after it are not
    // called and no repository is built.
    return newInstance(wsManagerProvider.get(), meetingsLocalDataSourceProvider.get(), meetingParticipantsLocalDataSourceProvider.get(), remoteDataSourceProvider.get(), preferencesDaoProvider.get());
  }

  public static MeetingsRepositoryImpl_Factory create(Provider<WSManager> wsManagerProvider,
      Provider<MeetingsLocalDataSource> meetingsLocalDataSourceProvider,
      Provider<MeetingParticipantsLocalDataSource> meetingParticipantsLocalDataSourceProvider,
      Provider<MeetingsRemoteDataSource> remoteDataSourceProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new MeetingsRepositoryImpl_Factory(wsManagerProvider, meetingsLocalDataSourceProvider, meetingParticipantsLocalDataSourceProvider, remoteDataSourceProvider, preferencesDaoProvider);
  }

  /**
   * The parameter types are all distinct, so swapping the meetings and participants sources fails
   * to compile instead of wiring them wrongly.
   */
  public static MeetingsRepositoryImpl newInstance(WSManager wsManager,
      MeetingsLocalDataSource meetingsLocalDataSource,
      MeetingParticipantsLocalDataSource meetingParticipantsLocalDataSource,
      MeetingsRemoteDataSource remoteDataSource, PreferencesDao preferencesDao) {
    return new MeetingsRepositoryImpl(wsManager, meetingsLocalDataSource, meetingParticipantsLocalDataSource, remoteDataSource, preferencesDao);
  }
}
