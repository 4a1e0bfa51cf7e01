package com.jalretia.zextrasauth.screens.qrscanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers QRScannerViewModel by name. KeyModule adds the fully qualified class name to a string
 * set, and BindsModule maps that same name to the view model as a ViewModel.
 */
public final class QRScannerViewModel_HiltModules {
  private QRScannerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey below; a mismatch leaves a key in the set that has no
      // entry in the map.
      return "com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalretia.zextrasauth.screens.qrscanner.QRScannerViewModel")
    public abstract ViewModel binds(QRScannerViewModel vm);
  }
}
