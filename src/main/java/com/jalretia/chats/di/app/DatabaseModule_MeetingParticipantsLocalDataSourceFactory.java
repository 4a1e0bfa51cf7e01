/*
 * Supplies a MeetingParticipantsLocalDataSource by passing the ChatsDatabase from its provider to
 * DatabaseModule.meetingParticipantsLocalDataSource. The database is resolved on each get call
 * before the module method runs. The static helper performs the same construction from plain
 * arguments, without a factory instance.
 */
package com.jalretia.chats.di.app;

import com.jalretia.chats.data.local.ChatsDatabase;
import com.jalretia.chats.data.local.meetings.MeetingParticipantsLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_MeetingParticipantsLocalDataSourceFactory implements Factory<MeetingParticipantsLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<ChatsDatabase> databaseProvider;

  public DatabaseModule_MeetingParticipantsLocalDataSourceFactory(DatabaseModule module, Provider<ChatsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MeetingParticipantsLocalDataSource get() {
    return meetingParticipantsLocalDataSource(module, databaseProvider.get());
  }

  public static DatabaseModule_MeetingParticipantsLocalDataSourceFactory create(DatabaseModule module, Provider<ChatsDatabase> databaseProvider) {
    return new DatabaseModule_MeetingParticipantsLocalDataSourceFactory(module, databaseProvider);
  }

  public static MeetingParticipantsLocalDataSource meetingParticipantsLocalDataSource(DatabaseModule instance, ChatsDatabase database) {
    // Rejects a null result with NullPointerException, so the participants data source is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(instance.meetingParticipantsLocalDataSource(database));
  }
}
