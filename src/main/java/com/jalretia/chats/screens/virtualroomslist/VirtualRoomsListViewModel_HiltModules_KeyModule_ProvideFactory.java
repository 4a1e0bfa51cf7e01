/*
 * Exposes KeyModule's class-name string to Dagger as a Factory<String>. create() returns one
 * shared instance, and get() and provide() both return the module's string after a not-null check.
 */
package com.jalretia.chats.screens.virtualroomslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VirtualRoomsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VirtualRoomsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VirtualRoomsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class builds INSTANCE lazily, once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final VirtualRoomsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VirtualRoomsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
