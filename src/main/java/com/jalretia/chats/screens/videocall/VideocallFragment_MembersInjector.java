/*
 * Fills a VideocallFragment's injected members from two providers. The RealmManager is set through
 * the base fragment's injector, and the WebRTC EglBase.Context goes into the fragment's own field.
 * Providers are stored by create and queried on each injectMembers call.
 */
package com.jalretia.chats.screens.videocall;

import com.jalretia.chats.data.local.RealmManager;
import com.jalretia.chats.screens.common.fragments.BaseViewBindingFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.webrtc.EglBase;

public final class VideocallFragment_MembersInjector implements MembersInjector<VideocallFragment> {
  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<EglBase.Context> eglContextProvider;

  public VideocallFragment_MembersInjector(Provider<RealmManager> realmManagerProvider,
      Provider<EglBase.Context> eglContextProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.eglContextProvider = eglContextProvider;
  }

  public static MembersInjector<VideocallFragment> create(
      Provider<RealmManager> realmManagerProvider, Provider<EglBase.Context> eglContextProvider) {
    return new VideocallFragment_MembersInjector(realmManagerProvider, eglContextProvider);
  }

  @Override
  public void injectMembers(VideocallFragment instance) {
    // The inherited member is set first through the base injector's static setter, then the
    // fragment's own field. Each provider's get runs once per injection.
    BaseViewBindingFragment_MembersInjector.injectRealmManager(instance, realmManagerProvider.get());
    injectEglContext(instance, eglContextProvider.get());
  }

  public static void injectEglContext(VideocallFragment instance, EglBase.Context eglContext) {
    // Writes the field directly, so a null context would be stored as given.
    instance.eglContext = eglContext;
  }
}
