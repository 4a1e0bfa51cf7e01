package com.jalretia.zextrasauth.screens.email;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EmailViewModel instances from a SavedStateHandle provider. get() reads the provider and
 * calls newInstance, which runs the constructor. create returns a new factory around the given
 * provider.
 */
public final class EmailViewModel_Factory implements Factory<EmailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EmailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EmailViewModel get() {
    // Each view model needs its own SavedStateHandle, so the provider is read on every get()
    // rather than once up front.
    return newInstance(savedStateHandleProvider.get());
  }

  public static EmailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EmailViewModel_Factory(savedStateHandleProvider);
  }

  public static EmailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new EmailViewModel(savedStateHandle);
  }
}
