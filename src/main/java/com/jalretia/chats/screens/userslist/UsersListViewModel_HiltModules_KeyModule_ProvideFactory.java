/*
 * Serves the UsersListViewModel key string as a Factory. get and the static provide both return
 * KeyModule.provide() after Preconditions.checkNotNullFromProvides rejects a null. create hands
 * out one shared instance, which is built when InstanceHolder is first loaded.
 */
package com.jalretia.chats.screens.userslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UsersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UsersListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UsersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
