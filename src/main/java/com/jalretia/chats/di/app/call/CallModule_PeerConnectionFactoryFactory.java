/*
 * Creates the WebRTC PeerConnectionFactory from an Android Context and an EglBase.Context, both
 * fetched from providers when get() runs. CallModule.peerConnectionFactory does the construction,
 * and the static wrapper throws NullPointerException if it yields null. No instance is kept here,
 * so repeated get() calls invoke the module each time.
 */
package com.jalretia.chats.di.app.call;

import android.content.Context;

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
public final class CallModule_PeerConnectionFactoryFactory implements Factory<PeerConnectionFactory> {
  private final CallModule module;

  private final Provider<Context> contextProvider;

  // Supplies the EGL context. RtcMediaService is also fed an EglBase.Context, so both can share
  // one rendering context when their providers return the same object.
  private final Provider<EglBase.Context> eglContextProvider;

  public CallModule_PeerConnectionFactoryFactory(CallModule module,
      Provider<Context> contextProvider, Provider<EglBase.Context> eglContextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eglContextProvider = eglContextProvider;
  }

  @Override
  public PeerConnectionFactory get() {
    return peerConnectionFactory(module, contextProvider.get(), eglContextProvider.get());
  }

  public static CallModule_PeerConnectionFactoryFactory create(CallModule module,
      Provider<Context> contextProvider, Provider<EglBase.Context> eglContextProvider) {
    return new CallModule_PeerConnectionFactoryFactory(module, contextProvider, eglContextProvider);
  }

  public static PeerConnectionFactory peerConnectionFactory(CallModule instance, Context context,
      EglBase.Context eglContext) {
    return Preconditions.checkNotNullFromProvides(instance.peerConnectionFactory(context, eglContext));
  }
}
