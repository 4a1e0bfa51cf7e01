/*
 * Supplies a MeetingsLocalDataSource built by DatabaseModule.meetingsLocalDataSource from the
 * ChatsDatabase its provider returns. It takes the same ChatsDatabase dependency as the
 * participants factory and keeps no instance between get calls.
 */
package com.jalretia.chats.di.app;

import com.jalretia.chats.data.local.ChatsDatabase;
import com.jalretia.chats.data.local.meetings.MeetingsLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_MeetingsLocalDataSourceFactory implements Factory<MeetingsLocalDataSource> {
  private final DatabaseModule module;

  private final Provider<ChatsDatabase> databaseProvider;

  public DatabaseModule_MeetingsLocalDataSourceFactory(DatabaseModule module, Provider<ChatsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MeetingsLocalDataSource get() {
    return meetingsLocalDataSource(module, databaseProvider.get());
  }

  public static DatabaseModule_MeetingsLocalDataSourceFactory create(DatabaseModule module, Provider<ChatsDatabase> databaseProvider) {
    return new DatabaseModule_MeetingsLocalDataSourceFactory(module, databaseProvider);
  }

  public static MeetingsLocalDataSource meetingsLocalDataSource(DatabaseModule instance, ChatsDatabase database) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.meetingsLocalDataSource(database));
  }
}
