/*
 * Dagger factory for NotificationService that forwards four providers, for
 * NotificationRepositoryImpl, NotificationManager, PreferencesDao and NotificationParser, to the
 * module's notificationService method. Unlike a factory that resolves its inputs, get passes the
 * Provider objects themselves, so when and whether each dependency is created is left to the
 * module. create and the constructor only store the providers, and nothing is resolved until get.
 */
package com.jalretia.chats.di.app;

import com.jalretia.chats.data.NotificationRepositoryImpl;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.services.notifications.NotificationManager;
import com.jalretia.chats.data.services.notifications.NotificationParser;
import com.jalretia.chats.data.services.notifications.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_NotificationServiceFactory implements Factory<NotificationService> {
  private final AppModule module;

  /**
   * These four fields are kept unresolved and handed on unchanged on each get.
   */
  private final Provider<NotificationRepositoryImpl> provideNotificationRepositoryProvider;

  private final Provider<NotificationManager> provideNotificationManagerProvider;

  private final Provider<PreferencesDao> providePreferencesDaoProvider;

  private final Provider<NotificationParser> provideNotificationParserProvider;

  public AppModule_NotificationServiceFactory(AppModule module,
      Provider<NotificationRepositoryImpl> provideNotificationRepositoryProvider,
      Provider<NotificationManager> provideNotificationManagerProvider,
      Provider<PreferencesDao> providePreferencesDaoProvider,
      Provider<NotificationParser> provideNotificationParserProvider) {
    this.module = module;
    this.provideNotificationRepositoryProvider = provideNotificationRepositoryProvider;
    this.provideNotificationManagerProvider = provideNotificationManagerProvider;
    this.providePreferencesDaoProvider = providePreferencesDaoProvider;
    this.provideNotificationParserProvider = provideNotificationParserProvider;
  }

  @Override
  public NotificationService get() {
    // Provider objects, not their values, are passed, so this call instantiates none of the four
    // dependencies; only the module's own get calls do.
    return notificationService(module, provideNotificationRepositoryProvider, provideNotificationManagerProvider, providePreferencesDaoProvider, provideNotificationParserProvider);
  }

  public static AppModule_NotificationServiceFactory create(AppModule module,
      Provider<NotificationRepositoryImpl> provideNotificationRepositoryProvider,
      Provider<NotificationManager> provideNotificationManagerProvider,
      Provider<PreferencesDao> providePreferencesDaoProvider,
      Provider<NotificationParser> provideNotificationParserProvider) {
    // Argument order must match the constructor's, and since every provider has its own type
    // argument, a swapped pair does not compile.
    return new AppModule_NotificationServiceFactory(module, provideNotificationRepositoryProvider, provideNotificationManagerProvider, providePreferencesDaoProvider, provideNotificationParserProvider);
  }

  public static NotificationService notificationService(AppModule instance,
      Provider<NotificationRepositoryImpl> provideNotificationRepository,
      Provider<NotificationManager> provideNotificationManager,
      Provider<PreferencesDao> providePreferencesDao,
      Provider<NotificationParser> provideNotificationParser) {
    // A null returned by the module surfaces here as a NullPointerException instead of reaching
    // the code that receives the service.
    return Preconditions.checkNotNullFromProvides(instance.notificationService(provideNotificationRepository, provideNotificationManager, providePreferencesDao, provideNotificationParser));
  }
}
