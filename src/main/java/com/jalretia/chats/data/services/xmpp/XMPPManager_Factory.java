/*
 * Builds XMPPManager objects for Dagger from seven providers: the connection provider, the
 * XMPPParser, the room, message and preferences DAOs, the Realm manager and ZxAuth. Each get()
 * resolves every provider once, in a fixed order, and forwards the values to the XMPPManager
 * constructor through newInstance(). The constructor, create(), get() and newInstance() all list
 * the dependencies in the same order as the XMPPManager constructor, so adding or removing a
 * dependency means editing all four together.
 */
package com.jalretia.chats.data.services.xmpp;

import com.jalretia.chats.data.local.MessageDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.zextrasauth.ZxAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class XMPPManager_Factory implements Factory<XMPPManager> {
  // Only providers are stored, never resolved values, so nothing is built when the factory is
  // built; every dependency is fetched when get() runs.
  private final Provider<XMPPConnectionProvider> xmppConnectionProvider;

  private final Provider<XMPPParser> xmppParserProvider;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<ZxAuth> zxAuthProvider;

  public XMPPManager_Factory(Provider<XMPPConnectionProvider> xmppConnectionProvider,
      Provider<XMPPParser> xmppParserProvider, Provider<RoomDao> roomDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<RealmManager> realmManagerProvider, Provider<ZxAuth> zxAuthProvider) {
    this.xmppConnectionProvider = xmppConnectionProvider;
    this.xmppParserProvider = xmppParserProvider;
    this.roomDaoProvider = roomDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.zxAuthProvider = zxAuthProvider;
  }

  // Calls the seven providers left to right; if any of them throws, the later ones are skipped and
  // no manager is returned. Each call yields a new XMPPManager.
  @Override
  public XMPPManager get() {
    return newInstance(xmppConnectionProvider.get(), xmppParserProvider.get(), roomDaoProvider.get(), messageDaoProvider.get(), preferencesDaoProvider.get(), realmManagerProvider.get(), zxAuthProvider.get());
  }

  // Only wraps the providers; none of them is called here.
  public static XMPPManager_Factory create(
      Provider<XMPPConnectionProvider> xmppConnectionProvider,
      Provider<XMPPParser> xmppParserProvider, Provider<RoomDao> roomDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<PreferencesDao> preferencesDaoProvider,
      Provider<RealmManager> realmManagerProvider, Provider<ZxAuth> zxAuthProvider) {
    return new XMPPManager_Factory(xmppConnectionProvider, xmppParserProvider, roomDaoProvider, messageDaoProvider, preferencesDaoProvider, realmManagerProvider, zxAuthProvider);
  }

  // The single call site of the XMPPManager constructor, which get() also goes through, so a
  // change to that constructor's signature is made here.
  public static XMPPManager newInstance(XMPPConnectionProvider xmppConnectionProvider,
      XMPPParser xmppParser, RoomDao roomDao, MessageDao messageDao, PreferencesDao preferencesDao,
      RealmManager realmManager, ZxAuth zxAuth) {
    return new XMPPManager(xmppConnectionProvider, xmppParser, roomDao, messageDao, preferencesDao, realmManager, zxAuth);
  }
}
