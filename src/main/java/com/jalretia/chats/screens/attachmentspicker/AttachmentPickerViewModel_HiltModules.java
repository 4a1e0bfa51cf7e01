/*
 * Registers AttachmentPickerViewModel with Dagger in two modules. BindsModule maps it as a
 * ViewModel under its fully qualified class name, and KeyModule adds that same name to a string
 * set.
 */
package com.jalretia.chats.screens.attachmentspicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AttachmentPickerViewModel_HiltModules {
  private AttachmentPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string KeyModule returns are identical, so a lookup by a name from the
     * set finds this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel")
    public abstract ViewModel binds(AttachmentPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel";
    }
  }
}
