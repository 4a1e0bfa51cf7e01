/*
 * Builds AttachmentPickerViewModel objects for Dagger, supplying a RealPathUtils taken from the
 * held provider.
 */
package com.jalretia.chats.screens.attachmentspicker;

import com.jalretia.chats.utils.RealPathUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentPickerViewModel_Factory implements Factory<AttachmentPickerViewModel> {
  private final Provider<RealPathUtils> realPathUtilsProvider;

  public AttachmentPickerViewModel_Factory(Provider<RealPathUtils> realPathUtilsProvider) {
    this.realPathUtilsProvider = realPathUtilsProvider;
  }

  @Override
  public AttachmentPickerViewModel get() {
    // Each call fetches from the provider and builds a fresh view model, so this factory keeps no
    // instance between calls.
    return newInstance(realPathUtilsProvider.get());
  }

  public static AttachmentPickerViewModel_Factory create(
      Provider<RealPathUtils> realPathUtilsProvider) {
    return new AttachmentPickerViewModel_Factory(realPathUtilsProvider);
  }

  /**
   * Lets a caller that already holds a RealPathUtils skip the provider.
   */
  public static AttachmentPickerViewModel newInstance(RealPathUtils realPathUtils) {
    return new AttachmentPickerViewModel(realPathUtils);
  }
}
