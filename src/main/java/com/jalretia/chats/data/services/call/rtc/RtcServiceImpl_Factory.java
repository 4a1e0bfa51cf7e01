/*
 * Assembles RtcServiceImpl for Dagger from five providers: three of type PeerService, one
 * CallRemoteDataSource and one WSManager. The providers are only stored when the factory is
 * created. get resolves all five in constructor order and passes them to newInstance, which builds
 * a new RtcServiceImpl each time.
 */
package com.jalretia.chats.data.services.call.rtc;

import com.jalretia.chats.data.remote.call.CallRemoteDataSource;
import com.jalretia.chats.data.services.call.peer.PeerService;
import com.jalretia.chats.data.services.ws.WSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtcServiceImpl_Factory implements Factory<RtcServiceImpl> {
  /**
   * The three PeerService providers share one type, so the compiler cannot tell them apart and
   * only their position distinguishes them. Swapping two of them in the constructor, create or
   * newInstance would still compile but would give RtcServiceImpl the wrong peer for a role.
   */
  private final Provider<PeerService> audioPeerProvider;

  private final Provider<PeerService> webcamPeerProvider;

  private final Provider<PeerService> videoInPeerProvider;

  private final Provider<CallRemoteDataSource> callRemoteDataSourceProvider;

  private final Provider<WSManager> wsManagerProvider;

  public RtcServiceImpl_Factory(Provider<PeerService> audioPeerProvider,
      Provider<PeerService> webcamPeerProvider, Provider<PeerService> videoInPeerProvider,
      Provider<CallRemoteDataSource> callRemoteDataSourceProvider,
      Provider<WSManager> wsManagerProvider) {
    this.audioPeerProvider = audioPeerProvider;
    this.webcamPeerProvider = webcamPeerProvider;
    this.videoInPeerProvider = videoInPeerProvider;
    this.callRemoteDataSourceProvider = callRemoteDataSourceProvider;
    this.wsManagerProvider = wsManagerProvider;
  }

  @Override
  public RtcServiceImpl get() {
    // Whether audioPeer, webcamPeer and videoInPeer are distinct objects depends on how each
    // provider is bound, not on this line.
    return newInstance(audioPeerProvider.get(), webcamPeerProvider.get(), videoInPeerProvider.get(), callRemoteDataSourceProvider.get(), wsManagerProvider.get());
  }

  public static RtcServiceImpl_Factory create(Provider<PeerService> audioPeerProvider,
      Provider<PeerService> webcamPeerProvider, Provider<PeerService> videoInPeerProvider,
      Provider<CallRemoteDataSource> callRemoteDataSourceProvider,
      Provider<WSManager> wsManagerProvider) {
    return new RtcServiceImpl_Factory(audioPeerProvider, webcamPeerProvider, videoInPeerProvider, callRemoteDataSourceProvider, wsManagerProvider);
  }

  public static RtcServiceImpl newInstance(PeerService audioPeer, PeerService webcamPeer,
      PeerService videoInPeer, CallRemoteDataSource callRemoteDataSource, WSManager wsManager) {
    return new RtcServiceImpl(audioPeer, webcamPeer, videoInPeer, callRemoteDataSource, wsManager);
  }
}
