package com.jalretia.zextrasauth.screens.qrscanner;

import com.jalretia.zextrasauth.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds QRScannerViewModel instances. get() pulls an AuthRepository from the provider and passes
 * it to newInstance, which calls the constructor. create wraps a provider in a new factory.
 */
public final class QRScannerViewModel_Factory implements Factory<QRScannerViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public QRScannerViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public QRScannerViewModel get() {
    // No caching here: each get() yields a new view model, sharing the repository only if the
    // provider returns the same one.
    return newInstance(authRepositoryProvider.get());
  }

  public static QRScannerViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new QRScannerViewModel_Factory(authRepositoryProvider);
  }

  public static QRScannerViewModel newInstance(AuthRepository authRepository) {
    return new QRScannerViewModel(authRepository);
  }
}
