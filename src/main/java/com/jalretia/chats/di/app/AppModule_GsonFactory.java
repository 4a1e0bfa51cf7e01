/*
 * Dagger factory that builds a Gson through the module's gson method, given a UserDao and a
 * RealmManager.
 */
package com.jalretia.chats.di.app;

import com.google.gson.Gson;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.local.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GsonFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public AppModule_GsonFactory(AppModule module, Provider<UserDao> userDaoProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public Gson get() {
    // Both providers are resolved on every get before the module runs, so their instances are
    // obtained up front even if gson never touches them; this class keeps no Gson between calls.
    return gson(module, userDaoProvider.get(), realmManagerProvider.get());
  }

  public static AppModule_GsonFactory create(AppModule module, Provider<UserDao> userDaoProvider,
      Provider<RealmManager> realmManagerProvider) {
    return new AppModule_GsonFactory(module, userDaoProvider, realmManagerProvider);
  }

  public static Gson gson(AppModule instance, UserDao userDao, RealmManager realmManager) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.gson(userDao, realmManager));
  }
}
