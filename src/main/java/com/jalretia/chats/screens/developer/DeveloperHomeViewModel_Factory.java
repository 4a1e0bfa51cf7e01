/*
 * Builds DeveloperHomeViewModel instances for Dagger. The three providers are kept from
 * construction. On each get call, every provider is asked for one value, in the order session
 * service, XMPP manager, WS manager, and the three values go to newInstance, which calls the view
 * model constructor.
 */
package com.jalretia.chats.screens.developer;

import com.jalretia.chats.data.services.session.SessionService;
import com.jalretia.chats.data.services.ws.WSManager;
import com.jalretia.chats.data.services.xmpp.XMPPManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeveloperHomeViewModel_Factory implements Factory<DeveloperHomeViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<XMPPManager> xmppManagerProvider;

  private final Provider<WSManager> wsManagerProvider;

  public DeveloperHomeViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<XMPPManager> xmppManagerProvider, Provider<WSManager> wsManagerProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.xmppManagerProvider = xmppManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
  }

  @Override
  public DeveloperHomeViewModel get() {
    // Nothing is cached here, so each call makes a separate view model and reads all three
    // providers again.
    return newInstance(sessionServiceProvider.get(), xmppManagerProvider.get(), wsManagerProvider.get());
  }

  /**
   * Gives the same result as the constructor; it exists so callers can build the factory without
   * using new.
   */
  public static DeveloperHomeViewModel_Factory create(Provider<SessionService> sessionServiceProvider,
      Provider<XMPPManager> xmppManagerProvider, Provider<WSManager> wsManagerProvider) {
    return new DeveloperHomeViewModel_Factory(sessionServiceProvider, xmppManagerProvider, wsManagerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers. The argument order must match the DeveloperHomeViewModel constructor.
   */
  public static DeveloperHomeViewModel newInstance(SessionService sessionService,
      XMPPManager xmppManager, WSManager wsManager) {
    return new DeveloperHomeViewModel(sessionService, xmppManager, wsManager);
  }
}
