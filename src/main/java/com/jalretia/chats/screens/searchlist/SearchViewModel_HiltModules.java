/*
 * Registers SearchViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * map under its class name, and KeyModule adds that same name to a set of strings.
 */
package com.jalretia.chats.screens.searchlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.searchlist.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the map key in BindsModule character for character.
      return "com.jalretia.chats.screens.searchlist.SearchViewModel";
    }
  }
}
