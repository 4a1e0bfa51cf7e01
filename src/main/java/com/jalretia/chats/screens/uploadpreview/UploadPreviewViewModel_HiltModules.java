/*
 * Registers UploadPreviewViewModel with Hilt. BindsModule adds it to a ViewModel map keyed by its
 * class name, and KeyModule adds that name to a string key set. Moving the class requires updating
 * both identical literals.
 */
package com.jalretia.chats.screens.uploadpreview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UploadPreviewViewModel_HiltModules {
  private UploadPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel")
    public abstract ViewModel binds(UploadPreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.uploadpreview.UploadPreviewViewModel";
    }
  }
}
