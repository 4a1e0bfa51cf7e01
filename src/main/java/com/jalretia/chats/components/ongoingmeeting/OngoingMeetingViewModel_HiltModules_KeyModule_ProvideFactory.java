/*
 * Supplies the view-model key string from KeyModule.provide through one shared factory object.
 * provide throws NullPointerException if the module returns null.
 */
package com.jalretia.chats.components.ongoingmeeting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OngoingMeetingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OngoingMeetingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OngoingMeetingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, so the single instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final OngoingMeetingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OngoingMeetingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
