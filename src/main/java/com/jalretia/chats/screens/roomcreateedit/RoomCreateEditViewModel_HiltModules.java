/*
 * Registers RoomCreateEditViewModel with Hilt. BindsModule adds the view model to a multibound map
 * of ViewModels keyed by its fully qualified class name. KeyModule adds that same name to a
 * multibound set of strings.
 */
package com.jalretia.chats.screens.roomcreateedit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoomCreateEditViewModel_HiltModules {
  private RoomCreateEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must match the string KeyModule returns; if the two differ, the map entry and
     * the set entry no longer refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel")
    public abstract ViewModel binds(RoomCreateEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel";
    }
  }
}
