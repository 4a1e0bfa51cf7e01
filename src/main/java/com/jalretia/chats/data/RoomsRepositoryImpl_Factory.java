/*
 * Creates RoomsRepositoryImpl from RoomDao, a MeetingsRepository and the PreferencesDao, each held
 * behind a provider. Each get() resolves the three in order and passes them to newInstance, which
 * calls the constructor and returns a new repository.
 */
package com.jalretia.chats.data;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.domain.repositories.MeetingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsRepositoryImpl_Factory implements Factory<RoomsRepositoryImpl> {
  private final Provider<RoomDao> roomDaoProvider;

  /**
   * This provider is typed by the MeetingsRepository interface, so the implementation used is
   * fixed by its binding, not by this factory.
   */
  private final Provider<MeetingsRepository> meetingsRepositoryProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public RoomsRepositoryImpl_Factory(Provider<RoomDao> roomDaoProvider,
      Provider<MeetingsRepository> meetingsRepositoryProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.meetingsRepositoryProvider = meetingsRepositoryProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public RoomsRepositoryImpl get() {
    // The meetings repository is resolved after RoomDao and before PreferencesDao. A failure there
    // leaves PreferencesDao unresolved and produces no repository.
    return newInstance(roomDaoProvider.get(), meetingsRepositoryProvider.get(), preferencesDaoProvider.get());
  }

  public static RoomsRepositoryImpl_Factory create(Provider<RoomDao> roomDaoProvider,
      Provider<MeetingsRepository> meetingsRepositoryProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new RoomsRepositoryImpl_Factory(roomDaoProvider, meetingsRepositoryProvider, preferencesDaoProvider);
  }

  public static RoomsRepositoryImpl newInstance(RoomDao roomDao,
      MeetingsRepository meetingsRepository, PreferencesDao preferencesDao) {
    return new RoomsRepositoryImpl(roomDao, meetingsRepository, preferencesDao);
  }
}
