/*
 * Builds ZimbraRemoteDataSource objects from a ZimbraApi provider and a Gson provider, resolving
 * both only inside get() and passing them to newInstance(), the sole caller of the constructor.
 */
package com.jalretia.zextrasauth.data.remote.zimbra;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZimbraRemoteDataSource_Factory implements Factory<ZimbraRemoteDataSource> {
  private final Provider<ZimbraApi> zimbraApiProvider;

  private final Provider<Gson> gsonProvider;

  public ZimbraRemoteDataSource_Factory(Provider<ZimbraApi> zimbraApiProvider,
      Provider<Gson> gsonProvider) {
    this.zimbraApiProvider = zimbraApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ZimbraRemoteDataSource get() {
    // The argument order is zimbraApi then gson, matching newInstance and the
    // ZimbraRemoteDataSource constructor, and a new data source is returned per call.
    return newInstance(zimbraApiProvider.get(), gsonProvider.get());
  }

  public static ZimbraRemoteDataSource_Factory create(Provider<ZimbraApi> zimbraApiProvider,
      Provider<Gson> gsonProvider) {
    return new ZimbraRemoteDataSource_Factory(zimbraApiProvider, gsonProvider);
  }

  public static ZimbraRemoteDataSource newInstance(ZimbraApi zimbraApi, Gson gson) {
    return new ZimbraRemoteDataSource(zimbraApi, gson);
  }
}
