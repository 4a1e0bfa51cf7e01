/*
 * Registers VirtualRoomsListViewModel with Hilt in two halves, both using the same fully qualified
 * class-name string. BindsModule puts the view model into a map of ViewModel under that string
 * key, and KeyModule adds the same string to a set of strings.
 */
package com.jalretia.chats.screens.virtualroomslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VirtualRoomsListViewModel_HiltModules {
  private VirtualRoomsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListViewModel")
    public abstract ViewModel binds(VirtualRoomsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListViewModel";
    }
  }
}
