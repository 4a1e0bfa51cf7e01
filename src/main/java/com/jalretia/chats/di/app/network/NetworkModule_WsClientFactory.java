/*
 * Adapts NetworkModule.wsClient to Dagger's Factory with no dependencies: get hands the stored
 * module to the static wsClient method, which returns the module's OkHttpClient and throws instead
 * of returning null.
 */
package com.jalretia.chats.di.app.network;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


/**
 * Produces the OkHttpClient of NetworkModule.wsClient on each get call.
 */
public final class NetworkModule_WsClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_WsClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return wsClient(module);
  }

  public static NetworkModule_WsClientFactory create(NetworkModule module) {
    return new NetworkModule_WsClientFactory(module);
  }

  public static OkHttpClient wsClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.wsClient());
  }
}
