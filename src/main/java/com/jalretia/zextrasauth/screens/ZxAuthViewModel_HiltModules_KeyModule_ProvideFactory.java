/*
 * Supplies the view model's key string from KeyModule.provide and checks it for null before
 * returning it.
 */
package com.jalretia.zextrasauth.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZxAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ZxAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance held in a nested class, created when InstanceHolder is first
    // loaded. Every call gets the same factory, which has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ZxAuthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ZxAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZxAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
