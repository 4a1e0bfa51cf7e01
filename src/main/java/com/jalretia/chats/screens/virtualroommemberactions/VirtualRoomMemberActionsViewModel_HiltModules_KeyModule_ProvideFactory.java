/*
 * Exposes KeyModule.provide as a stateless factory that is shared through a single lazily created
 * instance.
 */
package com.jalretia.chats.screens.virtualroommemberactions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VirtualRoomMemberActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VirtualRoomMemberActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call. It is held in a nested class, so it is created on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provided key is null. The value is a string constant, so the check always
    // passes.
    return Preconditions.checkNotNullFromProvides(VirtualRoomMemberActionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VirtualRoomMemberActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VirtualRoomMemberActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
