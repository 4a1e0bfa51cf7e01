/*
 * Assembles a CallRepository from four collaborators: an RtcService, an RtcMediaService, a
 * CallRemoteDataSource and a WSManager. get() fetches each one from its provider in that argument
 * order. The static callRepository then hands all four to CallModule.callRepository and throws
 * NullPointerException if it returns null. The factory keeps only the module and the providers, so
 * whether repositories share these services depends on what the providers return.
 */
package com.jalretia.chats.di.app.call;

import com.jalretia.chats.data.remote.call.CallRemoteDataSource;
import com.jalretia.chats.data.services.call.rtc.RtcMediaService;
import com.jalretia.chats.data.services.call.rtc.RtcService;
import com.jalretia.chats.data.services.ws.WSManager;
import com.jalretia.chats.domain.repositories.CallRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallModule_CallRepositoryFactory implements Factory<CallRepository> {
  private final CallModule module;

  private final Provider<RtcService> rtcServiceProvider;

  private final Provider<RtcMediaService> rtcMediaServiceProvider;

  private final Provider<CallRemoteDataSource> callRemoteDataSourceProvider;

  private final Provider<WSManager> wsManagerProvider;

  public CallModule_CallRepositoryFactory(CallModule module,
      Provider<RtcService> rtcServiceProvider, Provider<RtcMediaService> rtcMediaServiceProvider,
      Provider<CallRemoteDataSource> callRemoteDataSourceProvider,
      Provider<WSManager> wsManagerProvider) {
    this.module = module;
    this.rtcServiceProvider = rtcServiceProvider;
    this.rtcMediaServiceProvider = rtcMediaServiceProvider;
    this.callRemoteDataSourceProvider = callRemoteDataSourceProvider;
    this.wsManagerProvider = wsManagerProvider;
  }

  @Override
  public CallRepository get() {
    // Java evaluates arguments left to right, so the RtcService provider runs first and the
    // WSManager provider runs last. A provider that throws stops the later providers from being
    // called.
    return callRepository(module, rtcServiceProvider.get(), rtcMediaServiceProvider.get(), callRemoteDataSourceProvider.get(), wsManagerProvider.get());
  }

  public static CallModule_CallRepositoryFactory create(CallModule module,
      Provider<RtcService> rtcServiceProvider, Provider<RtcMediaService> rtcMediaServiceProvider,
      Provider<CallRemoteDataSource> callRemoteDataSourceProvider,
      Provider<WSManager> wsManagerProvider) {
    // Arguments go to the constructor in the same order. Because they are all different types, a
    // mix-up would fail to compile.
    return new CallModule_CallRepositoryFactory(module, rtcServiceProvider, rtcMediaServiceProvider, callRemoteDataSourceProvider, wsManagerProvider);
  }

  public static CallRepository callRepository(CallModule instance, RtcService rtcService,
      RtcMediaService rtcMediaService, CallRemoteDataSource callRemoteDataSource,
      WSManager wsManager) {
    return Preconditions.checkNotNullFromProvides(instance.callRepository(rtcService, rtcMediaService, callRemoteDataSource, wsManager));
  }
}
