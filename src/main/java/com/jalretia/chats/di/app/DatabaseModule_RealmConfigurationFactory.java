/*
 * Supplies the RealmConfiguration that DatabaseModule.realmConfiguration builds, with no input but
 * the module itself. RealmManagerFactory consumes it through its configuration provider.
 */
package com.jalretia.chats.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;

public final class DatabaseModule_RealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final DatabaseModule module;

  public DatabaseModule_RealmConfigurationFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    return realmConfiguration(module);
  }

  public static DatabaseModule_RealmConfigurationFactory create(DatabaseModule module) {
    return new DatabaseModule_RealmConfigurationFactory(module);
  }

  public static RealmConfiguration realmConfiguration(DatabaseModule instance) {
    // Throws NullPointerException if the module returns no configuration.
    return Preconditions.checkNotNullFromProvides(instance.realmConfiguration());
  }
}
