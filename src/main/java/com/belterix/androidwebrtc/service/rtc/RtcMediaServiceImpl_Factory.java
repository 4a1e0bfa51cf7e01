/*
 * Builds RtcMediaServiceImpl instances for Dagger from five Providers kept since construction.
 * Each get() call pulls one value from every provider and hands them, in fixed order, to
 * newInstance, which calls the constructor directly.
 */
package com.belterix.androidwebrtc.service.rtc;

import android.content.Context;

import com.jalretia.chats.data.services.call.peer.PeerService;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

public final class RtcMediaServiceImpl_Factory implements Factory<RtcMediaServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<EglBase.Context> eglContextProvider;

  private final Provider<PeerConnectionFactory> factoryProvider;

  /**
   * The audio and webcam peers share the PeerService type, so only argument position tells them
   * apart, and swapping them anywhere would still compile.
   */
  private final Provider<PeerService> audioPeerProvider;

  private final Provider<PeerService> webcamPeerProvider;

  public RtcMediaServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<EglBase.Context> eglContextProvider, Provider<PeerConnectionFactory> factoryProvider,
      Provider<PeerService> audioPeerProvider, Provider<PeerService> webcamPeerProvider) {
    this.contextProvider = contextProvider;
    this.eglContextProvider = eglContextProvider;
    this.factoryProvider = factoryProvider;
    this.audioPeerProvider = audioPeerProvider;
    this.webcamPeerProvider = webcamPeerProvider;
  }

  @Override
  public RtcMediaServiceImpl get() {
    // Each call asks every provider anew, so whether instances share dependencies depends on the
    // providers passed in.
    return newInstance(contextProvider.get(), eglContextProvider.get(), factoryProvider.get(), audioPeerProvider.get(), webcamPeerProvider.get());
  }

  public static RtcMediaServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<EglBase.Context> eglContextProvider,
      Provider<PeerConnectionFactory> factoryProvider, Provider<PeerService> audioPeerProvider,
      Provider<PeerService> webcamPeerProvider) {
    return new RtcMediaServiceImpl_Factory(contextProvider, eglContextProvider, factoryProvider, audioPeerProvider, webcamPeerProvider);
  }

  /**
   * Takes already resolved values, skipping the providers entirely.
   */
  public static RtcMediaServiceImpl newInstance(Context context, EglBase.Context eglContext,
      PeerConnectionFactory factory, PeerService audioPeer, PeerService webcamPeer) {
    return new RtcMediaServiceImpl(context, eglContext, factory, audioPeer, webcamPeer);
  }
}
