/*
 * Registers MessageActionsViewModel with Hilt's view-model lookup. BindsModule places it in a map
 * of ViewModel bindings under its fully qualified class name, and KeyModule contributes that same
 * name to a set of keys.
 */
package com.jalretia.chats.screens.messageactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageActionsViewModel_HiltModules {
  private MessageActionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.messageactions.MessageActionsViewModel")
    public abstract ViewModel binds(MessageActionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.messageactions.MessageActionsViewModel";
    }
  }
}
