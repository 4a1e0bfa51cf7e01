/*
 * Produces the PeerService bound as the audio peer by passing a PeerConnectionFactory from its
 * provider to CallModule.peerAudioService. Each get() does a fresh provider lookup and module
 * call, and a null from the module raises NullPointerException.
 */
package com.jalretia.chats.di.app.call;

import com.jalretia.chats.data.services.call.peer.PeerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.webrtc.PeerConnectionFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallModule_PeerAudioServiceFactory implements Factory<PeerService> {
  private final CallModule module;

  // The webcam and videoIn peer factories take the same PeerConnectionFactory type. Whether all
  // three share one instance depends on the provider passed to create.
  private final Provider<PeerConnectionFactory> factoryProvider;

  public CallModule_PeerAudioServiceFactory(CallModule module,
      Provider<PeerConnectionFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PeerService get() {
    return peerAudioService(module, factoryProvider.get());
  }

  public static CallModule_PeerAudioServiceFactory create(CallModule module,
      Provider<PeerConnectionFactory> factoryProvider) {
    return new CallModule_PeerAudioServiceFactory(module, factoryProvider);
  }

  public static PeerService peerAudioService(CallModule instance,
      PeerConnectionFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.peerAudioService(factory));
  }
}
