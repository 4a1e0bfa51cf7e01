/*
 * Builds GlobalUploadBroadcastReceiver objects for Dagger, drawing an UploadManager from the held
 * provider each time one is requested.
 */
package com.jalretia.chats.event;

import com.jalretia.chats.utils.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalUploadBroadcastReceiver_Factory implements Factory<GlobalUploadBroadcastReceiver> {
  private final Provider<UploadManager> uploadManagerProvider;

  public GlobalUploadBroadcastReceiver_Factory(Provider<UploadManager> uploadManagerProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
  }

  @Override
  public GlobalUploadBroadcastReceiver get() {
    // Makes one provider lookup per call and passes the result straight to the constructor, so two
    // get() calls give two separate receivers.
    return newInstance(uploadManagerProvider.get());
  }

  public static GlobalUploadBroadcastReceiver_Factory create(
      Provider<UploadManager> uploadManagerProvider) {
    return new GlobalUploadBroadcastReceiver_Factory(uploadManagerProvider);
  }

  /**
   * Usable without a factory when the caller already holds an UploadManager.
   */
  public static GlobalUploadBroadcastReceiver newInstance(UploadManager uploadManager) {
    return new GlobalUploadBroadcastReceiver(uploadManager);
  }
}
