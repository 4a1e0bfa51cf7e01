/*
 * Registers ImagePickerViewModel for lookup by name. BindsModule puts the instance into a
 * ViewModel map keyed by the full class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.jalretia.chats.screens.imagepicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImagePickerViewModel_HiltModules {
  /**
   * This class only holds the two modules and is never instantiated.
   */
  private ImagePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string returned by KeyModule.provide; if only one of
     * them changes, the map and the name set no longer agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.imagepicker.ImagePickerViewModel")
    public abstract ViewModel binds(ImagePickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.imagepicker.ImagePickerViewModel";
    }
  }
}
