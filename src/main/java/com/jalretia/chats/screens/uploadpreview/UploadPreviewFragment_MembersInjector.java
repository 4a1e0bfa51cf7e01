/*
 * Fills UploadPreviewFragment's FileUtils, RealPathUtils and PreferencesDao fields. It holds one
 * provider per dependency and, in injectMembers, pulls a value from each and writes it through a
 * matching static setter. The setters assign the fields directly, so those fields must stay
 * visible to this package. Fragment code that reads them relies on injectMembers having already
 * run on that instance.
 */
package com.jalretia.chats.screens.uploadpreview;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.utils.FileUtils;
import com.jalretia.chats.utils.RealPathUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPreviewFragment_MembersInjector implements MembersInjector<UploadPreviewFragment> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<RealPathUtils> realPathUtilsProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public UploadPreviewFragment_MembersInjector(Provider<FileUtils> fileUtilsProvider,
      Provider<RealPathUtils> realPathUtilsProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.realPathUtilsProvider = realPathUtilsProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<UploadPreviewFragment> create(
      Provider<FileUtils> fileUtilsProvider, Provider<RealPathUtils> realPathUtilsProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new UploadPreviewFragment_MembersInjector(fileUtilsProvider, realPathUtilsProvider, preferencesDaoProvider);
  }

  /**
   * Assigns the three fields in a fixed order: file utilities, path utilities, then preferences. A
   * provider that throws leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(UploadPreviewFragment instance) {
    injectFileUtils(instance, fileUtilsProvider.get());
    injectRealPathUtils(instance, realPathUtilsProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  /**
   * The static setters let a caller inject one field with a value it already has, without creating
   * an injector.
   */
  public static void injectFileUtils(UploadPreviewFragment instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectRealPathUtils(UploadPreviewFragment instance,
      RealPathUtils realPathUtils) {
    instance.realPathUtils = realPathUtils;
  }

  /**
   * Overwrites any existing value. Calling injectMembers twice replaces all three fields with
   * fresh provider results.
   */
  public static void injectPreferencesDao(UploadPreviewFragment instance,
      PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }
}
