/*
 * Produces SettingsMeetingViewModel instances for Dagger. It pulls a PreferencesDao from its
 * provider and passes it to the constructor via newInstance.
 */
package com.jalretia.chats.screens.settings.meeting;

import com.jalretia.chats.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMeetingViewModel_Factory implements Factory<SettingsMeetingViewModel> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  public SettingsMeetingViewModel_Factory(Provider<PreferencesDao> preferencesDaoProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  /**
   * Each call fetches a DAO and constructs a new view model. Sharing of the DAO across view models
   * follows the provider's scope.
   */
  @Override
  public SettingsMeetingViewModel get() {
    return newInstance(preferencesDaoProvider.get());
  }

  public static SettingsMeetingViewModel_Factory create(
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new SettingsMeetingViewModel_Factory(preferencesDaoProvider);
  }

  public static SettingsMeetingViewModel newInstance(PreferencesDao preferencesDao) {
    return new SettingsMeetingViewModel(preferencesDao);
  }
}
