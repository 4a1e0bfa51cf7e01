/*
 * Registers ZxAuthViewModel in two Dagger multibindings. BindsModule maps the class's fully
 * qualified name to the instance, typed as ViewModel, and KeyModule adds that same name to a set
 * of strings.
 */
package com.jalretia.zextrasauth.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ZxAuthViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated, since it only groups the
   * two modules.
   */
  private ZxAuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.zextrasauth.screens.ZxAuthViewModel")
    public abstract ViewModel binds(ZxAuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.zextrasauth.screens.ZxAuthViewModel";
    }
  }
}
