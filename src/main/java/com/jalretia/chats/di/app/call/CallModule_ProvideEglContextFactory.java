/*
 * Supplies the EglBase.Context from CallModule.provideEglContext. It has no dependencies, so the
 * factory holds only the module, and it rejects a null result with NullPointerException.
 */
package com.jalretia.chats.di.app.call;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.webrtc.EglBase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallModule_ProvideEglContextFactory implements Factory<EglBase.Context> {
  private final CallModule module;

  public CallModule_ProvideEglContextFactory(CallModule module) {
    this.module = module;
  }

  @Override
  public EglBase.Context get() {
    // No result is cached here, so each get() calls provideEglContext again.
    return provideEglContext(module);
  }

  public static CallModule_ProvideEglContextFactory create(CallModule module) {
    return new CallModule_ProvideEglContextFactory(module);
  }

  public static EglBase.Context provideEglContext(CallModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEglContext());
  }
}
