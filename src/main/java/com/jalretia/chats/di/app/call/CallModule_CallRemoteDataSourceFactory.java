/*
 * Builds a CallRemoteDataSource from a CallApi. get() asks callApiProvider for the CallApi, then
 * passes it through the static method to CallModule.callRemoteDataSource. Nothing is stored
 * between calls, so each get() repeats both the provider lookup and the module call.
 */
package com.jalretia.chats.di.app.call;

import com.jalretia.chats.data.remote.call.CallApi;
import com.jalretia.chats.data.remote.call.CallRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallModule_CallRemoteDataSourceFactory implements Factory<CallRemoteDataSource> {
  private final CallModule module;

  // This provider is resolved only inside get(), not at construction, so the CallApi binding can
  // be created after this factory is.
  private final Provider<CallApi> callApiProvider;

  public CallModule_CallRemoteDataSourceFactory(CallModule module,
      Provider<CallApi> callApiProvider) {
    this.module = module;
    this.callApiProvider = callApiProvider;
  }

  @Override
  public CallRemoteDataSource get() {
    return callRemoteDataSource(module, callApiProvider.get());
  }

  public static CallModule_CallRemoteDataSourceFactory create(CallModule module,
      Provider<CallApi> callApiProvider) {
    return new CallModule_CallRemoteDataSourceFactory(module, callApiProvider);
  }

  public static CallRemoteDataSource callRemoteDataSource(CallModule instance, CallApi callApi) {
    return Preconditions.checkNotNullFromProvides(instance.callRemoteDataSource(callApi));
  }
}
