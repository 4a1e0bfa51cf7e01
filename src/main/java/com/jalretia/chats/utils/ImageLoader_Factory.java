/*
 * Creates ImageLoader objects from an Android Context, a FileUtils and a PreferencesDao, each read
 * from its provider when get() runs. create wraps the three providers in a factory, and
 * newInstance is the only constructor call.
 */
package com.jalretia.chats.utils;

import android.content.Context;

import com.jalretia.chats.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageLoader_Factory implements Factory<ImageLoader> {
  // Which Context arrives here is decided by the binding that provides it, not by this factory.
  private final Provider<Context> contextProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public ImageLoader_Factory(Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public ImageLoader get() {
    // A new ImageLoader is built on every call.
    return newInstance(contextProvider.get(), fileUtilsProvider.get(), preferencesDaoProvider.get());
  }

  public static ImageLoader_Factory create(Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    return new ImageLoader_Factory(contextProvider, fileUtilsProvider, preferencesDaoProvider);
  }

  // Builds an ImageLoader without providers; arguments go to the constructor in the same order.
  public static ImageLoader newInstance(Context context, FileUtils fileUtils,
      PreferencesDao preferencesDao) {
    return new ImageLoader(context, fileUtils, preferencesDao);
  }
}
