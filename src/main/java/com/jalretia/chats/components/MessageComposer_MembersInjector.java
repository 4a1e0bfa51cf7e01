/*
 * Fills the single PreferencesDao field of an existing MessageComposer from one stored provider.
 */
package com.jalretia.chats.components;

import com.jalretia.chats.data.local.PreferencesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageComposer_MembersInjector implements MembersInjector<MessageComposer> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  public MessageComposer_MembersInjector(Provider<PreferencesDao> preferencesDaoProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<MessageComposer> create(
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new MessageComposer_MembersInjector(preferencesDaoProvider);
  }

  /**
   * Fetches from the provider on every call, so repeated injection may assign a different
   * PreferencesDao depending on how the provider is scoped.
   */
  @Override
  public void injectMembers(MessageComposer instance) {
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  /**
   * No null check, so a null value is written through.
   */
  public static void injectPreferencesDao(MessageComposer instance,
      PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }
}
