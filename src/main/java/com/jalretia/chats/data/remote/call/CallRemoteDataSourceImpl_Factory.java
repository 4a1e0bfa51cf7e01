/*
 * Supplies CallRemoteDataSourceImpl instances to Dagger by wrapping a CallApi provider. create and
 * the constructor only keep the provider; each get call fetches a CallApi from it and passes it to
 * newInstance, which constructs a new CallRemoteDataSourceImpl.
 */
package com.jalretia.chats.data.remote.call;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallRemoteDataSourceImpl_Factory implements Factory<CallRemoteDataSourceImpl> {
  private final Provider<CallApi> callApiProvider;

  public CallRemoteDataSourceImpl_Factory(Provider<CallApi> callApiProvider) {
    this.callApiProvider = callApiProvider;
  }

  @Override
  public CallRemoteDataSourceImpl get() {
    return newInstance(callApiProvider.get());
  }

  public static CallRemoteDataSourceImpl_Factory create(Provider<CallApi> callApiProvider) {
    return new CallRemoteDataSourceImpl_Factory(callApiProvider);
  }

  public static CallRemoteDataSourceImpl newInstance(CallApi callApi) {
    return new CallRemoteDataSourceImpl(callApi);
  }
}
