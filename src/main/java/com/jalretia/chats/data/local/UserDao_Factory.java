/*
 * Supplies UserDao for Dagger from a RealmManager provider and this package's PreferencesDao
 * provider; get() resolves both, and newInstance passes them to the constructor. The factory
 * caches nothing, so each get() builds a new UserDao.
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
public final class UserDao_Factory implements Factory<UserDao> {
  private final Provider<RealmManager> realmManagerProvider;

  // Refers to the chats PreferencesDao in this package, not the auth one, because the unqualified
  // name resolves within the same package.
  private final Provider<PreferencesDao> preferencesDaoProvider;

  public UserDao_Factory(Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public UserDao get() {
    return newInstance(realmManagerProvider.get(), preferencesDaoProvider.get());
  }

  public static UserDao_Factory create(Provider<RealmManager> realmManagerProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new UserDao_Factory(realmManagerProvider, preferencesDaoProvider);
  }

  public static UserDao newInstance(RealmManager realmManager, PreferencesDao preferencesDao) {
    return new UserDao(realmManager, preferencesDao);
  }
}
