/*
 * Registers MemberActionsViewModel with Hilt's view-model lookup. BindsModule puts it into a map
 * of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name
 * to a set of keys.
 */
package com.jalretia.chats.screens.memberactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemberActionsViewModel_HiltModules {
  private MemberActionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.memberactions.MemberActionsViewModel")
    public abstract ViewModel binds(MemberActionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.memberactions.MemberActionsViewModel";
    }
  }
}
