/*
 * Exposes the MessageActionsViewModel key string as a Dagger Factory. Both get and provide return
 * KeyModule.provide's value after a not-null check. create always returns one shared instance.
 */
package com.jalretia.chats.screens.messageactions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessageActionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final MessageActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
