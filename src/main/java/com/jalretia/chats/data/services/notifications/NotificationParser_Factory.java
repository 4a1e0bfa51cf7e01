/*
 * Builds NotificationParser objects for Dagger from four data-layer providers: RoomDao, UserDao,
 * PreferencesDao and RealmManager. Construction and create only record the providers, so none of
 * them is resolved until get runs.
 */
package com.jalretia.chats.data.services.notifications;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.data.local.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationParser_Factory implements Factory<NotificationParser> {
  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public NotificationParser_Factory(Provider<RoomDao> roomDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public NotificationParser get() {
    // All four providers are resolved on every call, in the order of the NotificationParser
    // constructor, and a new parser is built from them. A failure in any provider propagates out
    // of get before the parser is created.
    return newInstance(roomDaoProvider.get(), userDaoProvider.get(), preferencesDaoProvider.get(), realmManagerProvider.get());
  }

  public static NotificationParser_Factory create(Provider<RoomDao> roomDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new NotificationParser_Factory(roomDaoProvider, userDaoProvider, preferencesDaoProvider, realmManagerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a NotificationParser without going
   * through providers.
   */
  public static NotificationParser newInstance(RoomDao roomDao, UserDao userDao,
      PreferencesDao preferencesDao, RealmManager realmManager) {
    return new NotificationParser(roomDao, userDao, preferencesDao, realmManager);
  }
}
