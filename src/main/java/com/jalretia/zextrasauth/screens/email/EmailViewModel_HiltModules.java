package com.jalretia.zextrasauth.screens.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers EmailViewModel under its fully qualified class name. KeyModule contributes the name to
 * a string set, and BindsModule binds the view model into a map under the same key.
 */
public final class EmailViewModel_HiltModules {
  private EmailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on binds exactly, or the set entry and the map entry will not
      // line up.
      return "com.jalretia.zextrasauth.screens.email.EmailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.zextrasauth.screens.email.EmailViewModel")
    public abstract ViewModel binds(EmailViewModel vm);
  }
}
