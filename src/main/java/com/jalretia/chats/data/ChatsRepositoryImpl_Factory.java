/*
 * Creates ChatsRepositoryImpl from RoomDao, UserDao, AttachmentDao, PreferencesDao and a
 * ChatsRemoteDataSource, each held behind a provider. create stores the five providers. Each get()
 * resolves them in declaration order and passes the values to newInstance, which calls the
 * constructor. Every get() builds a new repository, and nothing is reused between calls by this
 * class.
 */
package com.jalretia.chats.data;

import com.jalretia.chats.data.local.AttachmentDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.data.local.UserDao;
import com.jalretia.chats.data.remote.chats.ChatsRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsRepositoryImpl_Factory implements Factory<ChatsRepositoryImpl> {
  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ChatsRemoteDataSource> remoteDataSourceProvider;

  public ChatsRepositoryImpl_Factory(Provider<RoomDao> roomDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<AttachmentDao> attachmentDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRemoteDataSource> remoteDataSourceProvider) {
    this.roomDaoProvider = roomDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ChatsRepositoryImpl get() {
    // Resolution stops at the first failure. For example, if userDaoProvider.get() throws,
    // roomDaoProvider has already been called, but the attachment, preferences and remote
    // providers are not, and no repository results.
    return newInstance(roomDaoProvider.get(), userDaoProvider.get(), attachmentDaoProvider.get(), preferencesDaoProvider.get(), remoteDataSourceProvider.get());
  }

  public static ChatsRepositoryImpl_Factory create(Provider<RoomDao> roomDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<AttachmentDao> attachmentDaoProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<ChatsRemoteDataSource> remoteDataSourceProvider) {
    return new ChatsRepositoryImpl_Factory(roomDaoProvider, userDaoProvider, attachmentDaoProvider, preferencesDaoProvider, remoteDataSourceProvider);
  }

  /**
   * The five parameter types are distinct, so a reordered call fails to compile rather than
   * silently swapping dependencies.
   */
  public static ChatsRepositoryImpl newInstance(RoomDao roomDao, UserDao userDao,
      AttachmentDao attachmentDao, PreferencesDao preferencesDao,
      ChatsRemoteDataSource remoteDataSource) {
    return new ChatsRepositoryImpl(roomDao, userDao, attachmentDao, preferencesDao, remoteDataSource);
  }
}
