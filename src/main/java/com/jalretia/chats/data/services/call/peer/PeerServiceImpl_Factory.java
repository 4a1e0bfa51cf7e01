/*
 * Builds PeerServiceImpl for Dagger around a PeerConnectionFactory from the org.webrtc library.
 * The constructor and create just keep the provider; each get resolves a PeerConnectionFactory and
 * passes it to newInstance, which constructs a new PeerServiceImpl with it.
 */
package com.jalretia.chats.data.services.call.peer;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.webrtc.PeerConnectionFactory;

public final class PeerServiceImpl_Factory implements Factory<PeerServiceImpl> {
  private final Provider<PeerConnectionFactory> factoryProvider;

  public PeerServiceImpl_Factory(Provider<PeerConnectionFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PeerServiceImpl get() {
    return newInstance(factoryProvider.get());
  }

  public static PeerServiceImpl_Factory create(Provider<PeerConnectionFactory> factoryProvider) {
    return new PeerServiceImpl_Factory(factoryProvider);
  }

  public static PeerServiceImpl newInstance(PeerConnectionFactory factory) {
    return new PeerServiceImpl(factory);
  }
}
