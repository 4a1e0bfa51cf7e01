/*
 * Creates NotificationRepositoryImpl from the PreferencesDao and a NotificationRemoteDataSource
 * supplied by providers. Each get() resolves both, preferences first, and passes them to
 * newInstance, which calls the constructor. newInstance also serves callers that already hold both
 * dependencies.
 */
package com.jalretia.chats.data;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.remote.notification.NotificationRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider;

  public NotificationRepositoryImpl_Factory(Provider<PreferencesDao> preferencesDaoProvider,
      Provider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider) {
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.notificationRemoteDataSourceProvider = notificationRemoteDataSourceProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Each call constructs a new repository. If preferencesDaoProvider throws, the remote data
    // source provider is never called.
    return newInstance(preferencesDaoProvider.get(), notificationRemoteDataSourceProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider) {
    return new NotificationRepositoryImpl_Factory(preferencesDaoProvider, notificationRemoteDataSourceProvider);
  }

  public static NotificationRepositoryImpl newInstance(PreferencesDao preferencesDao,
      NotificationRemoteDataSource notificationRemoteDataSource) {
    return new NotificationRepositoryImpl(preferencesDao, notificationRemoteDataSource);
  }
}
