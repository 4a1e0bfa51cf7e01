/*
 * Fills a BaseActivity's AuthRepository and DeviceUtils fields from Dagger providers.
 * injectMembers fetches one value from each provider, repository first, and stores it through the
 * matching static setter. The setters can also be called alone with a ready value, without going
 * through a provider.
 */
package com.jalretia.zextrasauth.screens.base;

import com.jalretia.zextrasauth.data.AuthRepository;
import com.jalretia.zextrasauth.utils.DeviceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public BaseActivity_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AuthRepository> authRepositoryProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    return new BaseActivity_MembersInjector(authRepositoryProvider, deviceUtilsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The order matters only if a provider's get() has side effects; each field is set from its
    // own provider, independent of the other.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  /**
   * Direct field writes require BaseActivity.authRepository and deviceUtils to be non-private and
   * non-final.
   */
  public static void injectAuthRepository(BaseActivity instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectDeviceUtils(BaseActivity instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}
