/*
 * Registers AccountViewModel with Hilt's view-model lookup in two halves. KeyModule adds the
 * class's fully qualified name to a set of strings. BindsModule puts the view model into a map
 * under that same string.
 */
package com.jalretia.zextrasauth.screens.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds character for character, or the set entry
      // has no matching map entry.
      return "com.jalretia.zextrasauth.screens.account.AccountViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.zextrasauth.screens.account.AccountViewModel")
    public abstract ViewModel binds(AccountViewModel vm);
  }
}
