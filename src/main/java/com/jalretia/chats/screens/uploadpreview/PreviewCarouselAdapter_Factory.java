/*
 * Constructs PreviewCarouselAdapter objects for Dagger from a FileUtils and an
 * UploadPreviewViewModel, each drawn from its own provider.
 */
package com.jalretia.chats.screens.uploadpreview;

import com.jalretia.chats.utils.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewCarouselAdapter_Factory implements Factory<PreviewCarouselAdapter> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<UploadPreviewViewModel> viewModelProvider;

  public PreviewCarouselAdapter_Factory(Provider<FileUtils> fileUtilsProvider,
      Provider<UploadPreviewViewModel> viewModelProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Requests both dependencies on every call, so each call yields a new adapter. Java evaluates
   * the arguments left to right, so FileUtils is resolved before the view model. Which view model
   * instance the adapter receives depends entirely on the provider passed in.
   */
  @Override
  public PreviewCarouselAdapter get() {
    return newInstance(fileUtilsProvider.get(), viewModelProvider.get());
  }

  public static PreviewCarouselAdapter_Factory create(Provider<FileUtils> fileUtilsProvider,
      Provider<UploadPreviewViewModel> viewModelProvider) {
    return new PreviewCarouselAdapter_Factory(fileUtilsProvider, viewModelProvider);
  }

  /**
   * Lets callers build the adapter from dependencies they already hold, without going through
   * providers.
   */
  public static PreviewCarouselAdapter newInstance(FileUtils fileUtils,
      UploadPreviewViewModel viewModel) {
    return new PreviewCarouselAdapter(fileUtils, viewModel);
  }
}
