/*
 * Registers UsersListViewModel with Dagger under its fully qualified class name. BindsModule adds
 * the view model to a String-keyed map of ViewModel bindings, and KeyModule adds the same name to
 * a set of strings. Both literals are identical.
 */
package com.jalretia.chats.screens.userslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UsersListViewModel_HiltModules {
  private UsersListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.userslist.UsersListViewModel")
    public abstract ViewModel binds(UsersListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.userslist.UsersListViewModel";
    }
  }
}
