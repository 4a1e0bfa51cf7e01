/*
 * Supplies KeyModule's class-name string to Dagger through a single stateless factory shared by
 * every caller.
 */
package com.jalretia.chats.screens.attachmentspicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttachmentPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AttachmentPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null never enters
    // the string set.
    return Preconditions.checkNotNullFromProvides(AttachmentPickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is made when create() first runs.
   */
  private static final class InstanceHolder {
    private static final AttachmentPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
