/*
 * Fills the five injected fields of an already constructed ChatsApplication from five stored
 * Providers. The providers are captured once, by the constructor or create, and injectMembers
 * pulls one value from each in a fixed order. Each value goes to a static setter that writes the
 * field directly. The static setters can also be called alone to set a single field without
 * building an injector.
 */
package com.jalretia.chats.application;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.services.notifications.NotificationService;
import com.jalretia.chats.data.services.session.SessionService;
import com.jalretia.chats.utils.FileUtils;
import com.jalretia.chats.utils.FirebaseUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsApplication_MembersInjector implements MembersInjector<ChatsApplication> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<FirebaseUtils> firebaseUtilsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  /**
   * Keeps the providers without null checks, so a null provider only fails with a
   * NullPointerException when injectMembers calls get on it.
   */
  public ChatsApplication_MembersInjector(Provider<PreferencesDao> preferencesDaoProvider,
      Provider<FirebaseUtils> firebaseUtilsProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.firebaseUtilsProvider = firebaseUtilsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  /**
   * Equivalent to calling the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<ChatsApplication> create(
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<FirebaseUtils> firebaseUtilsProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new ChatsApplication_MembersInjector(preferencesDaoProvider, firebaseUtilsProvider, fileUtilsProvider, sessionServiceProvider, notificationServiceProvider);
  }

  /**
   * Calls get on each provider every time it runs, so injecting twice asks each provider again. If
   * one get throws, fields set before it stay set and later ones are left untouched.
   */
  @Override
  public void injectMembers(ChatsApplication instance) {
    injectPreferencesDao(instance, preferencesDaoProvider.get());
    injectFirebaseUtils(instance, firebaseUtilsProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  /**
   * Assigns without a null check, so a null value leaves the field null; the field cannot be
   * private for this same-package write to compile.
   */
  public static void injectPreferencesDao(ChatsApplication instance,
      PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }

  public static void injectFirebaseUtils(ChatsApplication instance, FirebaseUtils firebaseUtils) {
    instance.firebaseUtils = firebaseUtils;
  }

  public static void injectFileUtils(ChatsApplication instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectSessionService(ChatsApplication instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectNotificationService(ChatsApplication instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }
}
