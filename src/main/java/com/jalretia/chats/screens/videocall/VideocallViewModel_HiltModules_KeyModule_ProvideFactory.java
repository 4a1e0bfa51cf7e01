/*
 * Exposes KeyModule.provide as a stateless factory, reached through one lazily created shared
 * instance.
 */
package com.jalretia.chats.screens.videocall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideocallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideocallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call. It is held in a nested class, so it is created on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provided key is null. The value is a string constant, so the check always
    // passes.
    return Preconditions.checkNotNullFromProvides(VideocallViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideocallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideocallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
