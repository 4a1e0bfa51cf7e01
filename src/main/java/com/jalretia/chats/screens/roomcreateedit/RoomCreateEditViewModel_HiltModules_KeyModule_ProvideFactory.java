/*
 * Wraps KeyModule's class-name string in a Dagger factory and shares one instance of that factory.
 */
package com.jalretia.chats.screens.roomcreateedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomCreateEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoomCreateEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only when create first runs, so the JVM builds the single
    // instance once, on first use, through class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; since KeyModule returns a string literal, this
    // check never fails here.
    return Preconditions.checkNotNullFromProvides(RoomCreateEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RoomCreateEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomCreateEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
