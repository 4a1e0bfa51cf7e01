/*
 * Builds DownloadManager objects for Dagger from three providers: RealmManager,
 * ChatsRepositoryImpl and FileUtils. get() takes one value from each provider in constructor order
 * and passes them to newInstance, the only place the constructor is called. create only wraps the
 * providers in a new factory.
 */
package com.jalretia.chats.utils;

import com.jalretia.chats.data.ChatsRepositoryImpl;
import com.jalretia.chats.data.local.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadManager_Factory implements Factory<DownloadManager> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<ChatsRepositoryImpl> chatsRepositoryProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  public DownloadManager_Factory(Provider<RealmManager> realmManagerProvider,
      Provider<ChatsRepositoryImpl> chatsRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public DownloadManager get() {
    // Each get() builds a new DownloadManager; any sharing of the three dependencies comes from
    // how their providers are bound, not from this factory.
    return newInstance(realmManagerProvider.get(), chatsRepositoryProvider.get(), fileUtilsProvider.get());
  }

  public static DownloadManager_Factory create(Provider<RealmManager> realmManagerProvider,
      Provider<ChatsRepositoryImpl> chatsRepositoryProvider,
      Provider<FileUtils> fileUtilsProvider) {
    return new DownloadManager_Factory(realmManagerProvider, chatsRepositoryProvider, fileUtilsProvider);
  }

  // Argument order must match the DownloadManager constructor.
  public static DownloadManager newInstance(RealmManager realmManager,
      ChatsRepositoryImpl chatsRepository, FileUtils fileUtils) {
    return new DownloadManager(realmManager, chatsRepository, fileUtils);
  }
}
