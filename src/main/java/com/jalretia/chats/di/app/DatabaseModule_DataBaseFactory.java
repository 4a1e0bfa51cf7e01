/*
 * Creates the ChatsDatabase by handing the Context from its provider to DatabaseModule.dataBase.
 * The factory keeps no copy, so each get call runs the module method again.
 */
package com.jalretia.chats.di.app;

import android.content.Context;
import com.jalretia.chats.data.local.ChatsDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_DataBaseFactory implements Factory<ChatsDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_DataBaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatsDatabase get() {
    return dataBase(module, contextProvider.get());
  }

  public static DatabaseModule_DataBaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_DataBaseFactory(module, contextProvider);
  }

  public static ChatsDatabase dataBase(DatabaseModule instance, Context context) {
    // A null database from the module becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.dataBase(context));
  }
}
