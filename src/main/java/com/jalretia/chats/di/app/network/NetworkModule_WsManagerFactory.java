/*
 * Adapts NetworkModule.wsManager to Dagger's Factory: the four providers are kept, and each get
 * pulls one value from each, in the order OkHttpClient, PreferencesDao, WSParser, ZxAuth, before
 * calling the module through the static wsManager method. Because the values are fetched per call,
 * a provider that builds a new object each time gives each WSManager its own.
 */
package com.jalretia.chats.di.app.network;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.services.ws.WSManager;
import com.jalretia.chats.data.services.ws.WSParser;
import com.jalretia.zextrasauth.ZxAuth;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the WSManager of NetworkModule.wsManager on each get call.
 */
public final class NetworkModule_WsManagerFactory implements Factory<WSManager> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> wsClientProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<WSParser> wsParserProvider;

  private final Provider<ZxAuth> zxAuthProvider;

  public NetworkModule_WsManagerFactory(NetworkModule module, Provider<OkHttpClient> wsClientProvider, Provider<PreferencesDao> preferencesDaoProvider, Provider<WSParser> wsParserProvider, Provider<ZxAuth> zxAuthProvider) {
    this.module = module;
    this.wsClientProvider = wsClientProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.wsParserProvider = wsParserProvider;
    this.zxAuthProvider = zxAuthProvider;
  }

  @Override
  public WSManager get() {
    // Java evaluates these arguments left to right, so a provider that throws stops the later ones
    // from being asked; the order matches the wsManager parameter list.
    return wsManager(module, wsClientProvider.get(), preferencesDaoProvider.get(), wsParserProvider.get(), zxAuthProvider.get());
  }

  public static NetworkModule_WsManagerFactory create(NetworkModule module, Provider<OkHttpClient> wsClientProvider, Provider<PreferencesDao> preferencesDaoProvider, Provider<WSParser> wsParserProvider, Provider<ZxAuth> zxAuthProvider) {
    return new NetworkModule_WsManagerFactory(module, wsClientProvider, preferencesDaoProvider, wsParserProvider, zxAuthProvider);
  }

  public static WSManager wsManager(NetworkModule instance, OkHttpClient wsClient, PreferencesDao preferencesDao, WSParser wsParser, ZxAuth zxAuth) {
    // A null from the module makes this throw rather than hand on a null WSManager.
    return Preconditions.checkNotNullFromProvides(instance.wsManager(wsClient, preferencesDao, wsParser, zxAuth));
  }
}
