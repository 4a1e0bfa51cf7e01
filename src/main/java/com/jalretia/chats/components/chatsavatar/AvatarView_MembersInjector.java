/*
 * Fills the PreferencesDao field of an existing AvatarView, taking the value from the provider
 * given to the constructor or create.
 */
package com.jalretia.chats.components.chatsavatar;

import com.jalretia.chats.data.local.PreferencesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  public AvatarView_MembersInjector(Provider<PreferencesDao> preferencesDaoProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<AvatarView> create(
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new AvatarView_MembersInjector(preferencesDaoProvider);
  }

  @Override
  public void injectMembers(AvatarView instance) {
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package; a null value is
   * stored as is.
   */
  public static void injectPreferencesDao(AvatarView instance, PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }
}
