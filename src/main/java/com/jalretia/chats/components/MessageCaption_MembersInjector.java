/*
 * Sets the FileUtils, ImageLoader and PreferencesDao fields of an existing MessageCaption.
 * injectMembers reads each stored Provider once per call, in that order, and passes the value to a
 * static setter that assigns the field directly.
 */
package com.jalretia.chats.components;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.utils.FileUtils;
import com.jalretia.chats.utils.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCaption_MembersInjector implements MembersInjector<MessageCaption> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  /**
   * Stores the providers as given, and nothing is fetched until injectMembers runs.
   */
  public MessageCaption_MembersInjector(Provider<FileUtils> fileUtilsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<MessageCaption> create(Provider<FileUtils> fileUtilsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new MessageCaption_MembersInjector(fileUtilsProvider, imageLoaderProvider, preferencesDaoProvider);
  }

  /**
   * A provider that throws stops injection partway: fields earlier in the sequence are already
   * assigned and the rest keep their previous values.
   */
  @Override
  public void injectMembers(MessageCaption instance) {
    injectFileUtils(instance, fileUtilsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  /**
   * Plain field write with no null check, so a null argument clears the field.
   */
  public static void injectFileUtils(MessageCaption instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectImageLoader(MessageCaption instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPreferencesDao(MessageCaption instance,
      PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }
}
