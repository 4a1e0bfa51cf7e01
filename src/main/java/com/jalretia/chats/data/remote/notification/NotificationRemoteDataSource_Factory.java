/*
 * Supplies NotificationRemoteDataSource to Dagger by wrapping one NotificationApi provider.
 */
package com.jalretia.chats.data.remote.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRemoteDataSource_Factory implements Factory<NotificationRemoteDataSource> {
  private final Provider<NotificationApi> notificationApiProvider;

  public NotificationRemoteDataSource_Factory(Provider<NotificationApi> notificationApiProvider) {
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public NotificationRemoteDataSource get() {
    // Each call asks the provider for a NotificationApi afresh and constructs a new data source
    // from it, so whether two results share an api object depends on how that provider is bound.
    return newInstance(notificationApiProvider.get());
  }

  public static NotificationRemoteDataSource_Factory create(
      Provider<NotificationApi> notificationApiProvider) {
    return new NotificationRemoteDataSource_Factory(notificationApiProvider);
  }

  public static NotificationRemoteDataSource newInstance(NotificationApi notificationApi) {
    return new NotificationRemoteDataSource(notificationApi);
  }
}
