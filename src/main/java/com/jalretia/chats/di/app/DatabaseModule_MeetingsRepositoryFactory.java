/*
 * Assembles a MeetingsRepository from five dependencies: WSManager, the meetings and participants
 * local data sources, the meetings remote data source and the preferences DAO. get resolves them
 * in that order and passes them to DatabaseModule.meetingsRepository through the static helper.
 * The two local data sources come from their own DatabaseModule factories, and the remote one
 * comes from NetworkModule.meetingsRemoteDataSource. This repository therefore joins the database
 * and network bindings, and RoomsRepositoryFactory in turn depends on it.
 */
package com.jalretia.chats.di.app;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.meetings.MeetingParticipantsLocalDataSource;
import com.jalretia.chats.data.local.meetings.MeetingsLocalDataSource;
import com.jalretia.chats.data.remote.meetings.MeetingsRemoteDataSource;
import com.jalretia.chats.data.services.ws.WSManager;
import com.jalretia.chats.domain.repositories.MeetingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_MeetingsRepositoryFactory implements Factory<MeetingsRepository> {
  private final DatabaseModule module;

  private final Provider<WSManager> wsManagerProvider;

  private final Provider<MeetingsLocalDataSource> meetingsLocalDataSourceProvider;

  private final Provider<MeetingParticipantsLocalDataSource> meetingParticipantsLocalDataSourceProvider;

  private final Provider<MeetingsRemoteDataSource> meetingsRemoteDataSourceProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public DatabaseModule_MeetingsRepositoryFactory(DatabaseModule module, Provider<WSManager> wsManagerProvider, Provider<MeetingsLocalDataSource> meetingsLocalDataSourceProvider, Provider<MeetingParticipantsLocalDataSource> meetingParticipantsLocalDataSourceProvider, Provider<MeetingsRemoteDataSource> meetingsRemoteDataSourceProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    this.module = module;
    this.wsManagerProvider = wsManagerProvider;
    this.meetingsLocalDataSourceProvider = meetingsLocalDataSourceProvider;
    this.meetingParticipantsLocalDataSourceProvider = meetingParticipantsLocalDataSourceProvider;
    this.meetingsRemoteDataSourceProvider = meetingsRemoteDataSourceProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public MeetingsRepository get() {
    // Each provider is asked once per get call, left to right. An exception from any of them
    // aborts the call before the module method runs, and later providers are never requested.
    return meetingsRepository(module, wsManagerProvider.get(), meetingsLocalDataSourceProvider.get(), meetingParticipantsLocalDataSourceProvider.get(), meetingsRemoteDataSourceProvider.get(), preferencesDaoProvider.get());
  }

  public static DatabaseModule_MeetingsRepositoryFactory create(DatabaseModule module, Provider<WSManager> wsManagerProvider, Provider<MeetingsLocalDataSource> meetingsLocalDataSourceProvider, Provider<MeetingParticipantsLocalDataSource> meetingParticipantsLocalDataSourceProvider, Provider<MeetingsRemoteDataSource> meetingsRemoteDataSourceProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    return new DatabaseModule_MeetingsRepositoryFactory(module, wsManagerProvider, meetingsLocalDataSourceProvider, meetingParticipantsLocalDataSourceProvider, meetingsRemoteDataSourceProvider, preferencesDaoProvider);
  }

  public static MeetingsRepository meetingsRepository(DatabaseModule instance, WSManager wsManager, MeetingsLocalDataSource meetingsLocalDataSource, MeetingParticipantsLocalDataSource meetingParticipantsLocalDataSource, MeetingsRemoteDataSource meetingsRemoteDataSource, PreferencesDao preferencesDao) {
    // A null repository from the module becomes a NullPointerException rather than reaching
    // RoomsRepository or other consumers.
    return Preconditions.checkNotNullFromProvides(instance.meetingsRepository(wsManager, meetingsLocalDataSource, meetingParticipantsLocalDataSource, meetingsRemoteDataSource, preferencesDao));
  }
}
