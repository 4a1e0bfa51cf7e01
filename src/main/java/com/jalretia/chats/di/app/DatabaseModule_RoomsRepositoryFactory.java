/*
 * Builds a RoomsRepository from the room DAO, the meetings repository and the preferences DAO
 * through DatabaseModule.roomsRepository. Because it asks for the MeetingsRepository binding,
 * getting a RoomsRepository requires that binding to be satisfiable. That includes the local and
 * remote meeting data sources the meetings repository needs.
 */
package com.jalretia.chats.di.app;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.domain.repositories.MeetingsRepository;
import com.jalretia.chats.domain.repositories.RoomsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_RoomsRepositoryFactory implements Factory<RoomsRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<MeetingsRepository> meetingsRepositoryProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public DatabaseModule_RoomsRepositoryFactory(DatabaseModule module, Provider<RoomDao> roomDaoProvider, Provider<MeetingsRepository> meetingsRepositoryProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    this.module = module;
    this.roomDaoProvider = roomDaoProvider;
    this.meetingsRepositoryProvider = meetingsRepositoryProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public RoomsRepository get() {
    // Arguments are fetched in order: RoomDao, then MeetingsRepository, then PreferencesDao. An
    // exception from an earlier provider leaves the later ones unrequested.
    return roomsRepository(module, roomDaoProvider.get(), meetingsRepositoryProvider.get(), preferencesDaoProvider.get());
  }

  public static DatabaseModule_RoomsRepositoryFactory create(DatabaseModule module, Provider<RoomDao> roomDaoProvider, Provider<MeetingsRepository> meetingsRepositoryProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    return new DatabaseModule_RoomsRepositoryFactory(module, roomDaoProvider, meetingsRepositoryProvider, preferencesDaoProvider);
  }

  public static RoomsRepository roomsRepository(DatabaseModule instance, RoomDao roomDao, MeetingsRepository meetingsRepository, PreferencesDao preferencesDao) {
    // Throws NullPointerException if the module returns null instead of a repository.
    return Preconditions.checkNotNullFromProvides(instance.roomsRepository(roomDao, meetingsRepository, preferencesDao));
  }
}
