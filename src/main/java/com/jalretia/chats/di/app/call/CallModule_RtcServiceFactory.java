/*
 * Builds the RtcService from three PeerService instances (audio, webcam and videoIn), a
 * CallRemoteDataSource and a WSManager. get() pulls each one from its provider, left to right. The
 * static rtcService passes them to CallModule.rtcService and throws NullPointerException if it
 * returns null. Nothing is cached here, and whether these peers are the same ones given to
 * RtcMediaService depends on the providers supplied to create.
 */
package com.jalretia.chats.di.app.call;

import com.jalretia.chats.data.remote.call.CallRemoteDataSource;
import com.jalretia.chats.data.services.call.peer.PeerService;
import com.jalretia.chats.data.services.call.rtc.RtcService;
import com.jalretia.chats.data.services.ws.WSManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallModule_RtcServiceFactory implements Factory<RtcService> {
  private final CallModule module;

  // The three PeerService providers have the same type, so only argument position keeps audio,
  // webcam and videoIn apart. Type checking cannot flag a swapped pair.
  private final Provider<PeerService> audioPeerProvider;

  private final Provider<PeerService> webcamPeerProvider;

  private final Provider<PeerService> videoInPeerProvider;

  private final Provider<CallRemoteDataSource> callRemoteDataSourceProvider;

  private final Provider<WSManager> wsManagerProvider;

  public CallModule_RtcServiceFactory(CallModule module, Provider<PeerService> audioPeerProvider,
      Provider<PeerService> webcamPeerProvider, Provider<PeerService> videoInPeerProvider,
      Provider<CallRemoteDataSource> callRemoteDataSourceProvider,
      Provider<WSManager> wsManagerProvider) {
    this.module = module;
    this.audioPeerProvider = audioPeerProvider;
    this.webcamPeerProvider = webcamPeerProvider;
    this.videoInPeerProvider = videoInPeerProvider;
    this.callRemoteDataSourceProvider = callRemoteDataSourceProvider;
    this.wsManagerProvider = wsManagerProvider;
  }

  @Override
  public RtcService get() {
    // A provider that throws here stops the later providers from being called, since the arguments
    // are evaluated in order.
    return rtcService(module, audioPeerProvider.get(), webcamPeerProvider.get(), videoInPeerProvider.get(), callRemoteDataSourceProvider.get(), wsManagerProvider.get());
  }

  public static CallModule_RtcServiceFactory create(CallModule module,
      Provider<PeerService> audioPeerProvider, Provider<PeerService> webcamPeerProvider,
      Provider<PeerService> videoInPeerProvider,
      Provider<CallRemoteDataSource> callRemoteDataSourceProvider,
      Provider<WSManager> wsManagerProvider) {
    return new CallModule_RtcServiceFactory(module, audioPeerProvider, webcamPeerProvider, videoInPeerProvider, callRemoteDataSourceProvider, wsManagerProvider);
  }

  // The parameter order mirrors CallModule.rtcService. get() and any direct caller must pass the
  // peers in audio, webcam, videoIn order.
  public static RtcService rtcService(CallModule instance, PeerService audioPeer,
      PeerService webcamPeer, PeerService videoInPeer,
      CallRemoteDataSource callRemoteDataSource, WSManager wsManager) {
    return Preconditions.checkNotNullFromProvides(instance.rtcService(audioPeer, webcamPeer, videoInPeer, callRemoteDataSource, wsManager));
  }
}
