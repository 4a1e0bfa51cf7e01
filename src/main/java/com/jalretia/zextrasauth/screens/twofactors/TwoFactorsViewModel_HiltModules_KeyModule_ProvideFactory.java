/*
 * Exposes the TwoFactorsViewModel key string as a Dagger Factory. Both get and provide return the
 * value of KeyModule.provide after a non-null check.
 */
package com.jalretia.zextrasauth.screens.twofactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoFactorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TwoFactorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TwoFactorsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the single shared factory is built only when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final TwoFactorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFactorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
