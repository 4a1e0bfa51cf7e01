/*
 * Fills a BaseActivity's realmManager and notificationManager fields from two held providers,
 * fetching one value from each per injectMembers call. The public static setters also serve
 * MainActivity_MembersInjector, which sets these inherited fields through them.
 */
package com.jalretia.chats.screens.common.activities;

import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.services.notifications.NotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public BaseActivity_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<RealmManager> realmManagerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new BaseActivity_MembersInjector(realmManagerProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The realm manager is set before the notification manager, and both are plain field writes
    // with no checks on the values.
    injectRealmManager(instance, realmManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Writes the field directly, so realmManager must be visible within this package.
   */
  public static void injectRealmManager(BaseActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectNotificationManager(BaseActivity instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
