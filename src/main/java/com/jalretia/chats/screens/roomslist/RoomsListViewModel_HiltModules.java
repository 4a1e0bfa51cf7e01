/*
 * Registers RoomsListViewModel with Hilt's view model lookup through two modules. BindsModule maps
 * the class name to the view model instance, and KeyModule adds that same name to a set of
 * strings.
 */
package com.jalretia.chats.screens.roomslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoomsListViewModel_HiltModules {
  private RoomsListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.roomslist.RoomsListViewModel")
    public abstract ViewModel binds(RoomsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.roomslist.RoomsListViewModel";
    }
  }
}
