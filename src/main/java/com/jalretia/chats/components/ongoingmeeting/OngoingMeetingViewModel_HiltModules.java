/*
 * Registers OngoingMeetingViewModel for Hilt's view-model lookup. BindsModule puts the view model
 * into a ViewModel map keyed by its class name, and KeyModule adds that same name to a set of
 * keys.
 */
package com.jalretia.chats.components.ongoingmeeting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OngoingMeetingViewModel_HiltModules {
  private OngoingMeetingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.components.ongoingmeeting.OngoingMeetingViewModel")
    public abstract ViewModel binds(OngoingMeetingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on binds, or the key set and the map
      // entry no longer match.
      return "com.jalretia.chats.components.ongoingmeeting.OngoingMeetingViewModel";
    }
  }
}
