package com.jalretia.zextrasauth.screens.signingin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers SigningInViewModel under its fully qualified name. KeyModule adds the name to a string
 * set, and BindsModule maps that name to the view model bound as a ViewModel.
 */
public final class SigningInViewModel_HiltModules {
  private SigningInViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey on binds, or the two registrations refer to different
      // keys.
      return "com.jalretia.zextrasauth.screens.signingin.SigningInViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.zextrasauth.screens.signingin.SigningInViewModel")
    public abstract ViewModel binds(SigningInViewModel vm);
  }
}
