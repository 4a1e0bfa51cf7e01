/*
 * Registers DeveloperHomeViewModel for lookup by name. BindsModule puts the instance into a
 * ViewModel map keyed by the class name, and KeyModule adds the same name to a set of strings.
 */
package com.jalretia.chats.screens.developer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeveloperHomeViewModel_HiltModules {
  /**
   * This class only holds the two modules and is never instantiated.
   */
  private DeveloperHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide must match exactly; if only one of
     * them changes, the name set and the map no longer agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.developer.DeveloperHomeViewModel")
    public abstract ViewModel binds(DeveloperHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.developer.DeveloperHomeViewModel";
    }
  }
}
