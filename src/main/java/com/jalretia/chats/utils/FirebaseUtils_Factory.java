/*
 * Builds FirebaseUtils from four providers: a NotificationService, a FirebaseMessaging instance,
 * and two different PreferencesDao types, one from the chats data layer and one from the auth
 * module. get() reads all four in a fixed order and hands them to newInstance, the only
 * constructor call. create only wraps the providers.
 */
package com.jalretia.chats.utils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.services.notifications.NotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseUtils_Factory implements Factory<FirebaseUtils> {
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  // Fully qualified because the simple name PreferencesDao already means the chats type imported
  // above; the two are distinct types and cannot be swapped.
  private final Provider<com.jalretia.zextrasauth.data.local.PreferencesDao> authPreferencesDaoProvider;

  public FirebaseUtils_Factory(Provider<NotificationService> notificationServiceProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<com.jalretia.zextrasauth.data.local.PreferencesDao> authPreferencesDaoProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.authPreferencesDaoProvider = authPreferencesDaoProvider;
  }

  @Override
  public FirebaseUtils get() {
    // All four providers are read on each call, so an exception from any one of them is thrown
    // from get(), not from create().
    return newInstance(notificationServiceProvider.get(), firebaseMessagingProvider.get(), preferencesDaoProvider.get(), authPreferencesDaoProvider.get());
  }

  public static FirebaseUtils_Factory create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<com.jalretia.zextrasauth.data.local.PreferencesDao> authPreferencesDaoProvider) {
    return new FirebaseUtils_Factory(notificationServiceProvider, firebaseMessagingProvider, preferencesDaoProvider, authPreferencesDaoProvider);
  }

  // Parameter order follows the FirebaseUtils constructor, with the chats PreferencesDao third and
  // the auth one fourth.
  public static FirebaseUtils newInstance(NotificationService notificationService,
      FirebaseMessaging firebaseMessaging, PreferencesDao preferencesDao,
      com.jalretia.zextrasauth.data.local.PreferencesDao authPreferencesDao) {
    return new FirebaseUtils(notificationService, firebaseMessaging, preferencesDao, authPreferencesDao);
  }
}
