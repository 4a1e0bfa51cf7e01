/*
 * Builds ImagePickerViewModel instances for Dagger. On each get call, one SavedStateHandle is
 * taken from the stored provider and passed through newInstance to the view model constructor.
 */
package com.jalretia.chats.screens.imagepicker;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePickerViewModel_Factory implements Factory<ImagePickerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ImagePickerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ImagePickerViewModel get() {
    // The handle is read at each call, so each view model gets whatever handle the provider
    // returns at that moment; nothing is cached here.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ImagePickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ImagePickerViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Lets a caller that already has a SavedStateHandle build the view model without a provider.
   */
  public static ImagePickerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ImagePickerViewModel(savedStateHandle);
  }
}
