/*
 * Creates CallRepositoryImpl objects from four dependencies held as providers: RtcService,
 * RtcMediaService, CallRemoteDataSource and WSManager. create stores the providers. Each get()
 * resolves all four in order and forwards them to newInstance, which calls the constructor with
 * the same argument order. Nothing is cached here, so every get() yields a fresh repository.
 */
package com.jalretia.chats.data;

import com.jalretia.chats.data.remote.call.CallRemoteDataSource;
import com.jalretia.chats.data.services.call.rtc.RtcMediaService;
import com.jalretia.chats.data.services.call.rtc.RtcService;
import com.jalretia.chats.data.services.ws.WSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallRepositoryImpl_Factory implements Factory<CallRepositoryImpl> {
  private final Provider<RtcService> rtcServiceProvider;

  private final Provider<RtcMediaService> rtcMediaServiceProvider;

  private final Provider<CallRemoteDataSource> callRemoteDataSourceProvider;

  private final Provider<WSManager> wsManagerProvider;

  /**
   * The providers are stored without checks. A null provider only fails later, with
   * NullPointerException, when get() is called.
   */
  public CallRepositoryImpl_Factory(Provider<RtcService> rtcServiceProvider,
      Provider<RtcMediaService> rtcMediaServiceProvider,
      Provider<CallRemoteDataSource> callRemoteDataSourceProvider,
      Provider<WSManager> wsManagerProvider) {
    this.rtcServiceProvider = rtcServiceProvider;
    this.rtcMediaServiceProvider = rtcMediaServiceProvider;
    this.callRemoteDataSourceProvider = callRemoteDataSourceProvider;
    this.wsManagerProvider = wsManagerProvider;
  }

  @Override
  public CallRepositoryImpl get() {
    // If rtcMediaServiceProvider throws, rtcServiceProvider has already been called, the remaining
    // two are not, and no repository is built.
    return newInstance(rtcServiceProvider.get(), rtcMediaServiceProvider.get(), callRemoteDataSourceProvider.get(), wsManagerProvider.get());
  }

  public static CallRepositoryImpl_Factory create(Provider<RtcService> rtcServiceProvider,
      Provider<RtcMediaService> rtcMediaServiceProvider,
      Provider<CallRemoteDataSource> callRemoteDataSourceProvider,
      Provider<WSManager> wsManagerProvider) {
    return new CallRepositoryImpl_Factory(rtcServiceProvider, rtcMediaServiceProvider, callRemoteDataSourceProvider, wsManagerProvider);
  }

  /**
   * Lets code that already holds the four dependencies skip the providers; the parameter order
   * mirrors the constructor.
   */
  public static CallRepositoryImpl newInstance(RtcService rtcService,
      RtcMediaService rtcMediaService, CallRemoteDataSource callRemoteDataSource,
      WSManager wsManager) {
    return new CallRepositoryImpl(rtcService, rtcMediaService, callRemoteDataSource, wsManager);
  }
}
