/*
 * Registers TwoFactorsViewModel with Dagger by its fully qualified class name. BindsModule binds
 * the instance into a string-keyed ViewModel map, and KeyModule adds the same name to a set of
 * keys.
 */
package com.jalretia.zextrasauth.screens.twofactors;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TwoFactorsViewModel_HiltModules {
  private TwoFactorsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel")
    public abstract ViewModel binds(TwoFactorsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey above so that the key and the map entry match.
      return "com.jalretia.zextrasauth.screens.twofactors.TwoFactorsViewModel";
    }
  }
}
