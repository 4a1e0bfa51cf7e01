/*
 * Creates HiddenInformationViewModel objects for Dagger. It reads a PreferencesDao from its
 * provider and forwards it to the constructor by way of newInstance.
 */
package com.jalretia.chats.screens.settings.hiddeninformation;

import com.jalretia.chats.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HiddenInformationViewModel_Factory implements Factory<HiddenInformationViewModel> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  public HiddenInformationViewModel_Factory(Provider<PreferencesDao> preferencesDaoProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  /**
   * Builds a new view model on each call from a freshly requested DAO. The provider's scoping
   * decides whether successive view models get the same DAO.
   */
  @Override
  public HiddenInformationViewModel get() {
    return newInstance(preferencesDaoProvider.get());
  }

  public static HiddenInformationViewModel_Factory create(
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new HiddenInformationViewModel_Factory(preferencesDaoProvider);
  }

  public static HiddenInformationViewModel newInstance(PreferencesDao preferencesDao) {
    return new HiddenInformationViewModel(preferencesDao);
  }
}
