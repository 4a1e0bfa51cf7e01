/*
 * Builds NetworkInterceptor objects for Dagger from a DeviceUtils and a PreferencesDao taken from
 * two providers. create only stores the providers. get resolves both on each call, and newInstance
 * passes the resolved values to the constructor in that order.
 */
package com.jalretia.zextrasauth.utils;

import com.jalretia.zextrasauth.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkInterceptor_Factory implements Factory<NetworkInterceptor> {
  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public NetworkInterceptor_Factory(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public NetworkInterceptor get() {
    // Both providers are queried again on each call, and this factory keeps no instance between
    // calls.
    return newInstance(deviceUtilsProvider.get(), preferencesDaoProvider.get());
  }

  public static NetworkInterceptor_Factory create(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new NetworkInterceptor_Factory(deviceUtilsProvider, preferencesDaoProvider);
  }

  public static NetworkInterceptor newInstance(DeviceUtils deviceUtils,
      PreferencesDao preferencesDao) {
    return new NetworkInterceptor(deviceUtils, preferencesDao);
  }
}
