/*
 * Registers VideocallViewModel for Hilt's view-model lookup. BindsModule binds it into a
 * string-keyed map of ViewModel entries, and KeyModule contributes the same class-name string to a
 * set of keys.
 */
package com.jalretia.chats.screens.videocall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideocallViewModel_HiltModules {
  private VideocallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule.provide returns when the class is
     * renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.videocall.VideocallViewModel")
    public abstract ViewModel binds(VideocallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.videocall.VideocallViewModel";
    }
  }
}
