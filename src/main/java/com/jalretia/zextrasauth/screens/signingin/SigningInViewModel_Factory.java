package com.jalretia.zextrasauth.screens.signingin;

import androidx.lifecycle.SavedStateHandle;

import com.jalretia.zextrasauth.EventBus;
import com.jalretia.zextrasauth.data.AuthRepository;
import com.jalretia.zextrasauth.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SigningInViewModel instances from four providers: AuthRepository, EventBus,
 * PreferencesDao and SavedStateHandle. get() reads all four and passes them to newInstance, which
 * calls the constructor with them in the same order. create builds a new factory from the four
 * providers, and the constructor only stores them.
 */
public final class SigningInViewModel_Factory implements Factory<SigningInViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  /**
   * Read on every get(), so each view model receives its own handle rather than one shared across
   * instances.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SigningInViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<EventBus> eventBusProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SigningInViewModel get() {
    // Arguments are read left to right, so the repository provider is asked first and the
    // saved-state provider last. Their order must match newInstance's parameters. Providers that
    // are the same type would not be caught by the compiler if swapped, but these four differ.
    return newInstance(authRepositoryProvider.get(), eventBusProvider.get(), preferencesDaoProvider.get(), savedStateHandleProvider.get());
  }

  public static SigningInViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<EventBus> eventBusProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SigningInViewModel_Factory(authRepositoryProvider, eventBusProvider, preferencesDaoProvider, savedStateHandleProvider);
  }

  /**
   * Usable on its own with ready values, for example to build the view model in a test without any
   * providers.
   */
  public static SigningInViewModel newInstance(AuthRepository authRepository, EventBus eventBus,
      PreferencesDao preferencesDao, SavedStateHandle savedStateHandle) {
    return new SigningInViewModel(authRepository, eventBus, preferencesDao, savedStateHandle);
  }
}
