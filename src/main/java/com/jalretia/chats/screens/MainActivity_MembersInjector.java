/*
 * Fills a MainActivity's injected fields from four held providers. injectMembers first sets the
 * two fields inherited from BaseActivity through BaseActivity_MembersInjector's static setters,
 * then sets sessionService and preferencesDao with its own setters. Each provider is asked once
 * per injectMembers call. The setters write the fields directly, so those fields must stay visible
 * to this package.
 */
package com.jalretia.chats.screens;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.services.notifications.NotificationManager;
import com.jalretia.chats.data.services.session.SessionService;
import com.jalretia.chats.screens.common.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public MainActivity_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<RealmManager> realmManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    // create keeps the providers unresolved, and no dependency is fetched until injectMembers
    // runs.
    return new MainActivity_MembersInjector(realmManagerProvider, notificationManagerProvider, sessionServiceProvider, preferencesDaoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class fields belong to a class in another package, so they are set through
    // BaseActivity_MembersInjector's public static setters rather than directly.
    BaseActivity_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectPreferencesDao(instance, preferencesDaoProvider.get());
  }

  /**
   * Public and static so this one field can be set on its own, the same way injectMembers reuses
   * BaseActivity's setters.
   */
  public static void injectSessionService(MainActivity instance, SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectPreferencesDao(MainActivity instance, PreferencesDao preferencesDao) {
    instance.preferencesDao = preferencesDao;
  }
}
