/*
 * Builds SettingsConversationViewModel instances for Dagger by taking a PreferencesDao from the
 * held provider and handing it to the constructor through newInstance.
 */
package com.jalretia.chats.screens.settings.conversation;

import com.jalretia.chats.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsConversationViewModel_Factory implements Factory<SettingsConversationViewModel> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  public SettingsConversationViewModel_Factory(Provider<PreferencesDao> preferencesDaoProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  /**
   * Asks the provider for a DAO on every call and returns a new view model each time. Whether
   * those view models share one DAO depends on how the provider is scoped.
   */
  @Override
  public SettingsConversationViewModel get() {
    return newInstance(preferencesDaoProvider.get());
  }

  public static SettingsConversationViewModel_Factory create(
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new SettingsConversationViewModel_Factory(preferencesDaoProvider);
  }

  public static SettingsConversationViewModel newInstance(PreferencesDao preferencesDao) {
    return new SettingsConversationViewModel(preferencesDao);
  }
}
