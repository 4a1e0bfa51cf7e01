/*
 * Exposes KeyModule's class-name string to Dagger as a Factory<String>. create() returns one
 * shared instance, and get() and provide() both return the string after a not-null check.
 */
package com.jalretia.chats.screens.waitingroom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WaitingRoomViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class builds INSTANCE lazily, once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
