/*
 * Supplies NotificationServiceImpl to Dagger from four providers: a NotificationRepositoryImpl, a
 * NotificationManager, a PreferencesDao and a NotificationParser. Unlike the other factories, get
 * hands the Provider objects themselves to the constructor instead of resolving them. As a result,
 * creating the service fetches none of its dependencies.
 */
package com.jalretia.chats.data.services.notifications;

import com.jalretia.chats.data.NotificationRepositoryImpl;
import com.jalretia.chats.data.local.PreferencesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationServiceImpl_Factory implements Factory<NotificationServiceImpl> {
  private final Provider<NotificationRepositoryImpl> provideNotificationRepositoryProvider;

  private final Provider<NotificationManager> provideNotificationManagerProvider;

  private final Provider<PreferencesDao> providePreferencesDaoProvider;

  private final Provider<NotificationParser> provideNotificationParserProvider;

  public NotificationServiceImpl_Factory(
      Provider<NotificationRepositoryImpl> provideNotificationRepositoryProvider,
      Provider<NotificationManager> provideNotificationManagerProvider,
      Provider<PreferencesDao> providePreferencesDaoProvider,
      Provider<NotificationParser> provideNotificationParserProvider) {
    this.provideNotificationRepositoryProvider = provideNotificationRepositoryProvider;
    this.provideNotificationManagerProvider = provideNotificationManagerProvider;
    this.providePreferencesDaoProvider = providePreferencesDaoProvider;
    this.provideNotificationParserProvider = provideNotificationParserProvider;
  }

  @Override
  public NotificationServiceImpl get() {
    // Passing providers rather than values means NotificationServiceImpl decides when, and how
    // often, each get is called. Creating the service here does not touch the repository, manager,
    // preferences or parser bindings, so a failure in one of them surfaces only when the service
    // asks for it.
    return newInstance(provideNotificationRepositoryProvider, provideNotificationManagerProvider, providePreferencesDaoProvider, provideNotificationParserProvider);
  }

  public static NotificationServiceImpl_Factory create(
      Provider<NotificationRepositoryImpl> provideNotificationRepositoryProvider,
      Provider<NotificationManager> provideNotificationManagerProvider,
      Provider<PreferencesDao> providePreferencesDaoProvider,
      Provider<NotificationParser> provideNotificationParserProvider) {
    return new NotificationServiceImpl_Factory(provideNotificationRepositoryProvider, provideNotificationManagerProvider, providePreferencesDaoProvider, provideNotificationParserProvider);
  }

  /**
   * Takes Provider arguments, so code that calls it directly must wrap its own instances in
   * providers; passing plain objects will not compile.
   */
  public static NotificationServiceImpl newInstance(
      Provider<NotificationRepositoryImpl> provideNotificationRepository,
      Provider<NotificationManager> provideNotificationManager,
      Provider<PreferencesDao> providePreferencesDao,
      Provider<NotificationParser> provideNotificationParser) {
    return new NotificationServiceImpl(provideNotificationRepository, provideNotificationManager, providePreferencesDao, provideNotificationParser);
  }
}
