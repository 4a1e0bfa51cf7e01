/*
 * Builds the RtcMediaService from five inputs: an Android Context, an EglBase.Context, a
 * PeerConnectionFactory and two PeerService instances, one for audio and one for the webcam. get()
 * resolves all five from their providers. The static rtcMediaService then forwards them to
 * CallModule.rtcMediaService and throws NullPointerException on a null return. The factory stores
 * no service, so each get() repeats every lookup and the module call.
 */
package com.jalretia.chats.di.app.call;

import android.content.Context;

import com.jalretia.chats.data.services.call.peer.PeerService;
import com.jalretia.chats.data.services.call.rtc.RtcMediaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallModule_RtcMediaServiceFactory implements Factory<RtcMediaService> {
  private final CallModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EglBase.Context> eglContextProvider;

  private final Provider<PeerConnectionFactory> factoryProvider;

  // audioPeerProvider and webcamPeerProvider share the type Provider<PeerService>, so type
  // checking cannot catch a swap. Only their position in create and in the constructor tells them
  // apart.
  private final Provider<PeerService> audioPeerProvider;

  private final Provider<PeerService> webcamPeerProvider;

  public CallModule_RtcMediaServiceFactory(CallModule module, Provider<Context> contextProvider,
      Provider<EglBase.Context> eglContextProvider,
      Provider<PeerConnectionFactory> factoryProvider,
      Provider<PeerService> audioPeerProvider, Provider<PeerService> webcamPeerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eglContextProvider = eglContextProvider;
    this.factoryProvider = factoryProvider;
    this.audioPeerProvider = audioPeerProvider;
    this.webcamPeerProvider = webcamPeerProvider;
  }

  @Override
  public RtcMediaService get() {
    // The audio peer is fetched before the webcam peer, matching the parameter order of
    // CallModule.rtcMediaService. Reordering them here would put each peer in the other's slot.
    return rtcMediaService(module, contextProvider.get(), eglContextProvider.get(), factoryProvider.get(), audioPeerProvider.get(), webcamPeerProvider.get());
  }

  public static CallModule_RtcMediaServiceFactory create(CallModule module,
      Provider<Context> contextProvider, Provider<EglBase.Context> eglContextProvider,
      Provider<PeerConnectionFactory> factoryProvider,
      Provider<PeerService> audioPeerProvider, Provider<PeerService> webcamPeerProvider) {
    return new CallModule_RtcMediaServiceFactory(module, contextProvider, eglContextProvider, factoryProvider, audioPeerProvider, webcamPeerProvider);
  }

  public static RtcMediaService rtcMediaService(CallModule instance, Context context,
      EglBase.Context eglContext, PeerConnectionFactory factory, PeerService audioPeer,
      PeerService webcamPeer) {
    return Preconditions.checkNotNullFromProvides(instance.rtcMediaService(context, eglContext, factory, audioPeer, webcamPeer));
  }
}
