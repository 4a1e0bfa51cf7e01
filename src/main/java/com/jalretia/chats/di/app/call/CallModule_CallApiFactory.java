/*
 * Supplies a CallApi by taking a Retrofit from its provider and passing it to CallModule.callApi.
 * Each get() looks up the Retrofit again and calls the module again, so nothing is cached here.
 * The static callApi lets a caller that already holds a Retrofit skip the factory object.
 */
package com.jalretia.chats.di.app.call;

import com.jalretia.chats.data.remote.call.CallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallModule_CallApiFactory implements Factory<CallApi> {
  private final CallModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CallModule_CallApiFactory(CallModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CallApi get() {
    return callApi(module, retrofitProvider.get());
  }

  public static CallModule_CallApiFactory create(CallModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CallModule_CallApiFactory(module, retrofitProvider);
  }

  public static CallApi callApi(CallModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.callApi(retrofit));
  }
}
