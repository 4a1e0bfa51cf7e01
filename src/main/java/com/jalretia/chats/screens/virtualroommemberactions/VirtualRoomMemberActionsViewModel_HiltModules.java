/*
 * Registers VirtualRoomMemberActionsViewModel for Hilt's view-model lookup. BindsModule binds it
 * into a string-keyed map of ViewModel entries, and KeyModule adds the same class-name string to a
 * set of keys.
 */
package com.jalretia.chats.screens.virtualroommemberactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VirtualRoomMemberActionsViewModel_HiltModules {
  private VirtualRoomMemberActionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule.provide's string exactly when the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.virtualroommemberactions.VirtualRoomMemberActionsViewModel")
    public abstract ViewModel binds(VirtualRoomMemberActionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.virtualroommemberactions.VirtualRoomMemberActionsViewModel";
    }
  }
}
