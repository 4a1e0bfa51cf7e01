/*
 * Creates XMPPParser objects for Dagger from six providers: the room, message, user and
 * preferences DAOs, the Realm manager and ChatsRepositoryImpl. get() resolves each provider once
 * per call, in declaration order, and passes the values to newInstance(), the one place that calls
 * the parser's constructor. The repository dependency has the concrete type ChatsRepositoryImpl,
 * so whatever binding feeds this factory must supply that exact class.
 */
package com.jalretia.chats.data.services.xmpp;

import com.jalretia.chats.data.ChatsRepositoryImpl;
import com.jalretia.chats.data.local.MessageDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.data.local.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class XMPPParser_Factory implements Factory<XMPPParser> {
  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<RealmManager> realmManagerProvider;

  // Declared with the concrete ChatsRepositoryImpl type rather than a wider type, so only a
  // binding for that class can satisfy it.
  private final Provider<ChatsRepositoryImpl> chatsRepositoryProvider;

  public XMPPParser_Factory(Provider<RoomDao> roomDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider, Provider<RealmManager> realmManagerProvider,
      Provider<ChatsRepositoryImpl> chatsRepositoryProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.chatsRepositoryProvider = chatsRepositoryProvider;
  }

  // Every call builds a new parser and asks all six providers for values; an exception from any
  // provider passes straight through to the caller.
  @Override
  public XMPPParser get() {
    return newInstance(roomDaoProvider.get(), messageDaoProvider.get(), userDaoProvider.get(), preferencesDaoProvider.get(), realmManagerProvider.get(), chatsRepositoryProvider.get());
  }

  // Stores the six providers unchanged; nothing is resolved until get() is called.
  public static XMPPParser_Factory create(Provider<RoomDao> roomDaoProvider,
      Provider<MessageDao> messageDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider, Provider<RealmManager> realmManagerProvider,
      Provider<ChatsRepositoryImpl> chatsRepositoryProvider) {
    return new XMPPParser_Factory(roomDaoProvider, messageDaoProvider, userDaoProvider, preferencesDaoProvider, realmManagerProvider, chatsRepositoryProvider);
  }

  public static XMPPParser newInstance(RoomDao roomDao, MessageDao messageDao, UserDao userDao,
      PreferencesDao preferencesDao, RealmManager realmManager,
      ChatsRepositoryImpl chatsRepository) {
    return new XMPPParser(roomDao, messageDao, userDao, preferencesDao, realmManager, chatsRepository);
  }
}
