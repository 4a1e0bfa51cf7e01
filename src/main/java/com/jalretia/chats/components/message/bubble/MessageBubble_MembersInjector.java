/*
 * Fills three package-visible fields of a MessageBubble, for preferences, messages and uploads,
 * from values held in providers. injectMembers takes one value from each provider and passes it to
 * a matching static setter. The static setters can also be called directly to set a single field
 * without going through the providers.
 */
package com.jalretia.chats.components.message.bubble;

import com.jalretia.chats.data.local.MessageDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.utils.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageBubble_MembersInjector implements MembersInjector<MessageBubble> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  public MessageBubble_MembersInjector(Provider<PreferencesDao> preferencesDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<UploadManager> uploadManagerProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.uploadManagerProvider = uploadManagerProvider;
  }

  public static MembersInjector<MessageBubble> create(
      Provider<PreferencesDao> preferencesDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<UploadManager> uploadManagerProvider) {
    return new MessageBubble_MembersInjector(preferencesDaoProvider, messageDaoProvider, uploadManagerProvider);
  }

  @Override
  public void injectMembers(MessageBubble instance) {
    // Java evaluates these calls in order, so preferences, then messages, then uploads are
    // resolved. If one get() throws, the fields after it stay unset on this instance.
    injectPreferencesDao(instance, preferencesDaoProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
  }

  /**
   * Each setter assigns the field directly, so MessageBubble must keep these fields non-private
   * and in this package. None of the setters checks for null.
   */
  public static void injectPreferencesDao(MessageBubble instance, PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }

  public static void injectMessageDao(MessageBubble instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }

  public static void injectUploadManager(MessageBubble instance, UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
