/*
 * Supplies AttachmentDao instances for Dagger: get() takes a RealmManager from the stored provider
 * and passes it to newInstance, which calls the constructor directly, so every get() call builds a
 * fresh AttachmentDao.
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
public final class AttachmentDao_Factory implements Factory<AttachmentDao> {
  // Read on each get() call, not once when the factory is constructed.
  private final Provider<RealmManager> realmManagerProvider;

  public AttachmentDao_Factory(Provider<RealmManager> realmManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public AttachmentDao get() {
    return newInstance(realmManagerProvider.get());
  }

  public static AttachmentDao_Factory create(Provider<RealmManager> realmManagerProvider) {
    return new AttachmentDao_Factory(realmManagerProvider);
  }

  public static AttachmentDao newInstance(RealmManager realmManager) {
    return new AttachmentDao(realmManager);
  }
}
