/*
 * Builds MessageDao for Dagger from three providers: get() reads a RealmManager, a RoomDao and a
 * UserDao, in that order, and passes them to newInstance, which calls the constructor directly.
 * create and the constructor only store the providers, and nothing is resolved until get().
 */
package com.jalretia.chats.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessageDao_Factory implements Factory<MessageDao> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  public MessageDao_Factory(Provider<RealmManager> realmManagerProvider,
      Provider<RoomDao> roomDaoProvider, Provider<UserDao> userDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.roomDaoProvider = roomDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public MessageDao get() {
    // Every call resolves all three providers again, so whether the dependencies are shared
    // depends on their bindings, not on this factory.
    return newInstance(realmManagerProvider.get(), roomDaoProvider.get(), userDaoProvider.get());
  }

  public static MessageDao_Factory create(Provider<RealmManager> realmManagerProvider,
      Provider<RoomDao> roomDaoProvider, Provider<UserDao> userDaoProvider) {
    return new MessageDao_Factory(realmManagerProvider, roomDaoProvider, userDaoProvider);
  }

  public static MessageDao newInstance(RealmManager realmManager, RoomDao roomDao,
      UserDao userDao) {
    return new MessageDao(realmManager, roomDao, userDao);
  }
}
