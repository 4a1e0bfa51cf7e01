package com.jalretia.zextrasauth.screens.signingin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves SigningInViewModel's key string as a Factory. get() calls provide, which takes
 * KeyModule's string and checks it with checkNotNullFromProvides, so a null fails at once. create
 * always returns the single holder instance.
 */
public final class SigningInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SigningInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SigningInViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create() first touches it, and only once, so all
   * callers receive the same factory.
   */
  private static final class InstanceHolder {
    private static final SigningInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SigningInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
