/*
 * Turns the RealmConfiguration from its provider into a RealmManager through
 * DatabaseModule.realmManager. The configuration is fetched on every get call, and the factory
 * holds no manager itself. Any sharing of one manager therefore depends on how the binding is
 * scoped in the component.
 */
package com.jalretia.chats.di.app;

import com.jalretia.chats.data.local.RealmManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import javax.inject.Provider;

public final class DatabaseModule_RealmManagerFactory implements Factory<RealmManager> {
  private final DatabaseModule module;

  private final Provider<RealmConfiguration> configurationProvider;

  public DatabaseModule_RealmManagerFactory(DatabaseModule module, Provider<RealmConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RealmManager get() {
    return realmManager(module, configurationProvider.get());
  }

  public static DatabaseModule_RealmManagerFactory create(DatabaseModule module, Provider<RealmConfiguration> configurationProvider) {
    return new DatabaseModule_RealmManagerFactory(module, configurationProvider);
  }

  public static RealmManager realmManager(DatabaseModule instance, RealmConfiguration configuration) {
    // A null manager from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.realmManager(configuration));
  }
}
