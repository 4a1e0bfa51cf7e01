package com.jalretia.zextrasauth.screens.qrscanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves QRScannerViewModel's key string as a Factory. get() delegates to provide, which calls
 * KeyModule.provide and passes the result through checkNotNullFromProvides, so a null fails right
 * away instead of entering the set. create hands out one shared instance.
 */
public final class QRScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QRScannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QRScannerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization runs once, so every create() returns the same factory, built on first
   * use.
   */
  private static final class InstanceHolder {
    private static final QRScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QRScannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
