/*
 * Makes HiddenInformationViewModel known to Hilt. BindsModule maps the view model into a ViewModel
 * map keyed by its class name, and KeyModule adds that same name to a string set. The two literal
 * strings must be edited together if the class moves.
 */
package com.jalretia.chats.screens.settings.hiddeninformation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HiddenInformationViewModel_HiltModules {
  private HiddenInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationViewModel")
    public abstract ViewModel binds(HiddenInformationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.settings.hiddeninformation.HiddenInformationViewModel";
    }
  }
}
