/*
 * Supplies RoomDao for Dagger: get() takes a RealmManager from the stored provider, and
 * newInstance calls the constructor with it. create() only wraps the provider.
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
public final class RoomDao_Factory implements Factory<RoomDao> {
  private final Provider<RealmManager> realmManagerProvider;

  public RoomDao_Factory(Provider<RealmManager> realmManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public RoomDao get() {
    // Builds a new RoomDao on each call; this factory caches nothing.
    return newInstance(realmManagerProvider.get());
  }

  public static RoomDao_Factory create(Provider<RealmManager> realmManagerProvider) {
    return new RoomDao_Factory(realmManagerProvider);
  }

  public static RoomDao newInstance(RealmManager realmManager) {
    return new RoomDao(realmManager);
  }
}
