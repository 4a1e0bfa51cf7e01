/*
 * Builds UploadPreviewViewModel instances for Dagger from three dependencies: an UploadManager, a
 * FileUtils and a SavedStateHandle, each held behind its own provider. get resolves all three and
 * passes them to the constructor through newInstance. The SavedStateHandle provider is read at
 * construction time, so each view model keeps the handle that was current when it was built.
 */
package com.jalretia.chats.screens.uploadpreview;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.chats.utils.FileUtils;
import com.jalretia.chats.utils.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPreviewViewModel_Factory implements Factory<UploadPreviewViewModel> {
  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UploadPreviewViewModel_Factory(Provider<UploadManager> uploadManagerProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Calls the providers left to right in constructor order: UploadManager, then FileUtils, then
   * SavedStateHandle. Every call produces a separate view model. If a provider throws, no view
   * model is created and later providers are not asked.
   */
  @Override
  public UploadPreviewViewModel get() {
    return newInstance(uploadManagerProvider.get(), fileUtilsProvider.get(), savedStateHandleProvider.get());
  }

  public static UploadPreviewViewModel_Factory create(Provider<UploadManager> uploadManagerProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UploadPreviewViewModel_Factory(uploadManagerProvider, fileUtilsProvider, savedStateHandleProvider);
  }

  /**
   * Creates the view model straight from ready-made dependencies, bypassing the providers. The
   * argument order must match the constructor.
   */
  public static UploadPreviewViewModel newInstance(UploadManager uploadManager, FileUtils fileUtils,
      SavedStateHandle savedStateHandle) {
    return new UploadPreviewViewModel(uploadManager, fileUtils, savedStateHandle);
  }
}
