/*
 * Exposes KeyModule's class-name key as a Factory. Every create call returns one shared instance.
 */
package com.jalretia.chats.screens.settings.conversation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Passes KeyModule.provide through checkNotNullFromProvides, which throws if it returns null
   * rather than letting null enter the key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsConversationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single instance only when create first touches it, using JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final SettingsConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
