/*
 * Serves the OtherAccountViewModel key string from KeyModule as a Dagger Factory, using one shared
 * instance that create returns.
 */
package com.jalretia.chats.screens.developer.devotheraccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtherAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initialises InstanceHolder on the first call to create, which builds exactly one
    // instance and does so thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null; here provide always returns a
    // constant, so the check always passes.
    return Preconditions.checkNotNullFromProvides(OtherAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OtherAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
