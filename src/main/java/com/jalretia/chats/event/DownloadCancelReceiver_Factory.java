/*
 * Builds DownloadCancelReceiver objects for Dagger from two held providers, one for the
 * DownloadManager and one for the attachment id string. get() pulls a value from each and hands
 * both to newInstance.
 */
package com.jalretia.chats.event;

import com.jalretia.chats.utils.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadCancelReceiver_Factory implements Factory<DownloadCancelReceiver> {
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<String> attachmentIdProvider;

  public DownloadCancelReceiver_Factory(Provider<DownloadManager> downloadManagerProvider,
      Provider<String> attachmentIdProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.attachmentIdProvider = attachmentIdProvider;
  }

  @Override
  public DownloadCancelReceiver get() {
    // Java evaluates arguments left to right, so the download manager is fetched before the
    // attachment id, and every call yields a new receiver.
    return newInstance(downloadManagerProvider.get(), attachmentIdProvider.get());
  }

  public static DownloadCancelReceiver_Factory create(
      Provider<DownloadManager> downloadManagerProvider, Provider<String> attachmentIdProvider) {
    return new DownloadCancelReceiver_Factory(downloadManagerProvider, attachmentIdProvider);
  }

  public static DownloadCancelReceiver newInstance(DownloadManager downloadManager,
      String attachmentId) {
    return new DownloadCancelReceiver(downloadManager, attachmentId);
  }
}
