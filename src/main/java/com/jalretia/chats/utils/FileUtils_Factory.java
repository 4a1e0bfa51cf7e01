/*
 * Supplies FileUtils objects by taking a RealPathUtils and a PreferencesDao from their providers
 * and passing them to the constructor. get() creates a new FileUtils on each call, and newInstance
 * builds one from values the caller already has, without providers.
 */
package com.jalretia.chats.utils;

import com.jalretia.chats.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUtils_Factory implements Factory<FileUtils> {
  private final Provider<RealPathUtils> realPathUtilsProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public FileUtils_Factory(Provider<RealPathUtils> realPathUtilsProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.realPathUtilsProvider = realPathUtilsProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public FileUtils get() {
    // Providers are read when get() runs, not when the factory is created.
    return newInstance(realPathUtilsProvider.get(), preferencesDaoProvider.get());
  }

  public static FileUtils_Factory create(Provider<RealPathUtils> realPathUtilsProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new FileUtils_Factory(realPathUtilsProvider, preferencesDaoProvider);
  }

  public static FileUtils newInstance(RealPathUtils realPathUtils, PreferencesDao preferencesDao) {
    return new FileUtils(realPathUtils, preferencesDao);
  }
}
