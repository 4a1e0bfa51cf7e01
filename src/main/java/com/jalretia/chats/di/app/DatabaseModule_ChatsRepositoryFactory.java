/*
 * Builds a ChatsRepository by calling DatabaseModule.chatsRepository with the room, user,
 * attachment and preferences DAOs and the chats remote data source. get pulls one value from each
 * provider and passes them to the static chatsRepository helper. That helper also lets callers
 * build the repository from plain objects, without a factory instance. Nothing is cached here:
 * every get call runs the module method again.
 */
package com.jalretia.chats.di.app;

import com.jalretia.chats.data.local.AttachmentDao;
import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.local.RoomDao;
import com.jalretia.chats.data.local.UserDao;
import com.jalretia.chats.data.remote.chats.ChatsRemoteDataSource;
import com.jalretia.chats.domain.repositories.ChatsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_ChatsRepositoryFactory implements Factory<ChatsRepository> {
  private final DatabaseModule module;

  private final Provider<RoomDao> roomDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AttachmentDao> attachmentDaoProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<ChatsRemoteDataSource> remoteDataSourceProvider;

  public DatabaseModule_ChatsRepositoryFactory(DatabaseModule module, Provider<RoomDao> roomDaoProvider, Provider<UserDao> userDaoProvider, Provider<AttachmentDao> attachmentDaoProvider, Provider<PreferencesDao> preferencesDaoProvider, Provider<ChatsRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.roomDaoProvider = roomDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ChatsRepository get() {
    // Java evaluates these arguments left to right, so the room DAO is obtained first and the
    // remote data source last. If any provider throws, the call stops before the module method
    // runs.
    return chatsRepository(module, roomDaoProvider.get(), userDaoProvider.get(), attachmentDaoProvider.get(), preferencesDaoProvider.get(), remoteDataSourceProvider.get());
  }

  public static DatabaseModule_ChatsRepositoryFactory create(DatabaseModule module, Provider<RoomDao> roomDaoProvider, Provider<UserDao> userDaoProvider, Provider<AttachmentDao> attachmentDaoProvider, Provider<PreferencesDao> preferencesDaoProvider, Provider<ChatsRemoteDataSource> remoteDataSourceProvider) {
    return new DatabaseModule_ChatsRepositoryFactory(module, roomDaoProvider, userDaoProvider, attachmentDaoProvider, preferencesDaoProvider, remoteDataSourceProvider);
  }

  public static ChatsRepository chatsRepository(DatabaseModule instance, RoomDao roomDao, UserDao userDao, AttachmentDao attachmentDao, PreferencesDao preferencesDao, ChatsRemoteDataSource remoteDataSource) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // no caller ever receives a null repository.
    return Preconditions.checkNotNullFromProvides(instance.chatsRepository(roomDao, userDao, attachmentDao, preferencesDao, remoteDataSource));
  }
}
