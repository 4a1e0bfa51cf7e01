/*
 * Builds RosterService objects for Dagger from three providers: the XMPP connection provider, the
 * user DAO and the Realm manager. Each get() call asks every provider for a value once and passes
 * the three values to the RosterService constructor through newInstance(). create() wraps the
 * providers without resolving any of them, so no dependency is built until get() runs.
 */
package com.jalretia.chats.data.services.xmpp;

import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.local.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RosterService_Factory implements Factory<RosterService> {
  private final Provider<XMPPConnectionProvider> xmppConnectionProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<RealmManager> realmManagerProvider;

  public RosterService_Factory(Provider<XMPPConnectionProvider> xmppConnectionProvider,
      Provider<UserDao> userDaoProvider, Provider<RealmManager> realmManagerProvider) {
    this.xmppConnectionProvider = xmppConnectionProvider;
    this.userDaoProvider = userDaoProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  // Providers are resolved left to right on every call, so each call builds a new RosterService;
  // if a provider throws, the providers after it are not called.
  @Override
  public RosterService get() {
    return newInstance(xmppConnectionProvider.get(), userDaoProvider.get(), realmManagerProvider.get());
  }

  public static RosterService_Factory create(
      Provider<XMPPConnectionProvider> xmppConnectionProvider,
      Provider<UserDao> userDaoProvider, Provider<RealmManager> realmManagerProvider) {
    return new RosterService_Factory(xmppConnectionProvider, userDaoProvider, realmManagerProvider);
  }

  // The only place the constructor is called; a caller that already holds the three dependencies
  // can use it without any providers.
  public static RosterService newInstance(XMPPConnectionProvider xmppConnectionProvider,
      UserDao userDao, RealmManager realmManager) {
    return new RosterService(xmppConnectionProvider, userDao, realmManager);
  }
}
