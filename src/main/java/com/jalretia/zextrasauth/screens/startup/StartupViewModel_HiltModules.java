/*
 * Holds two Dagger modules that register StartupViewModel under its fully qualified class name.
 * BindsModule binds the instance into a string-keyed ViewModel map, and KeyModule adds the same
 * name to a set of keys.
 */
package com.jalretia.zextrasauth.screens.startup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StartupViewModel_HiltModules {
  private StartupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.zextrasauth.screens.startup.StartupViewModel")
    public abstract ViewModel binds(StartupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, or the key and the map entry will not
      // match.
      return "com.jalretia.zextrasauth.screens.startup.StartupViewModel";
    }
  }
}
