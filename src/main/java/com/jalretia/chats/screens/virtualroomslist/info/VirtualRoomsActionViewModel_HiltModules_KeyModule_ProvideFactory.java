/*
 * Exposes KeyModule's class-name string to Dagger as a Factory<String>. create() returns one
 * shared instance, and get() and provide() both return the module's string after a not-null check.
 */
package com.jalretia.chats.screens.virtualroomslist.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VirtualRoomsActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VirtualRoomsActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VirtualRoomsActionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class builds INSTANCE lazily, once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final VirtualRoomsActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VirtualRoomsActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
