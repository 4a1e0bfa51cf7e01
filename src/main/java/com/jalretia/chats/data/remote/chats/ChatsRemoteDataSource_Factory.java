/*
 * Gives Dagger a way to build ChatsRemoteDataSource from a ChatsApi provider. The provider is
 * stored untouched until get, which asks it for a ChatsApi and passes that to newInstance.
 * newInstance can also be called directly with an existing ChatsApi.
 */
package com.jalretia.chats.data.remote.chats;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsRemoteDataSource_Factory implements Factory<ChatsRemoteDataSource> {
  private final Provider<ChatsApi> chatsApiProvider;

  public ChatsRemoteDataSource_Factory(Provider<ChatsApi> chatsApiProvider) {
    this.chatsApiProvider = chatsApiProvider;
  }

  @Override
  public ChatsRemoteDataSource get() {
    return newInstance(chatsApiProvider.get());
  }

  public static ChatsRemoteDataSource_Factory create(Provider<ChatsApi> chatsApiProvider) {
    return new ChatsRemoteDataSource_Factory(chatsApiProvider);
  }

  public static ChatsRemoteDataSource newInstance(ChatsApi chatsApi) {
    return new ChatsRemoteDataSource(chatsApi);
  }
}
