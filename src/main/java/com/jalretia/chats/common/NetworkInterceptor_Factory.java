/*
 * Builds NetworkInterceptor instances, each from a PreferencesDao pulled from the stored provider
 * at the moment get is called.
 */
package com.jalretia.chats.common;

import com.jalretia.chats.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkInterceptor_Factory implements Factory<NetworkInterceptor> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  public NetworkInterceptor_Factory(Provider<PreferencesDao> preferencesDaoProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public NetworkInterceptor get() {
    return newInstance(preferencesDaoProvider.get());
  }

  public static NetworkInterceptor_Factory create(
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new NetworkInterceptor_Factory(preferencesDaoProvider);
  }

  /**
   * Constructs directly from an already obtained PreferencesDao with no provider involved; get
   * delegates here.
   */
  public static NetworkInterceptor newInstance(PreferencesDao preferencesDao) {
    return new NetworkInterceptor(preferencesDao);
  }
}
