/*
 * Registers SettingsConversationViewModel with Hilt's view model lookup. BindsModule puts the
 * instance into a ViewModel map, and KeyModule adds a string to a set of known keys. Both use the
 * same fully qualified class name, so moving or renaming the class means changing both strings.
 */
package com.jalretia.chats.screens.settings.conversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsConversationViewModel_HiltModules {
  private SettingsConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.settings.conversation.SettingsConversationViewModel")
    public abstract ViewModel binds(SettingsConversationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.settings.conversation.SettingsConversationViewModel";
    }
  }
}
