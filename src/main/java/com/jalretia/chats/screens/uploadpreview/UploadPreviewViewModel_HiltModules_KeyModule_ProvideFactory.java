/*
 * Serves KeyModule's class-name key as a Factory, sharing one instance.
 */
package com.jalretia.chats.screens.uploadpreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UploadPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws through checkNotNullFromProvides if KeyModule.provide ever yields null, so no null key
   * enters the set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UploadPreviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates INSTANCE lazily, when create first references it.
   */
  private static final class InstanceHolder {
    private static final UploadPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
