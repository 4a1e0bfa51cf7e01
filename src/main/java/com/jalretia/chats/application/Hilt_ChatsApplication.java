/*
 * Makes the application the holder of its Hilt singleton component. The ComponentSupplier builds
 * the component from the generated Dagger builder, with the application itself as context.
 * ApplicationComponentManager hands the component out through generatedComponent, and onCreate
 * uses it to inject the subclass before Application.onCreate runs.
 */
package com.jalretia.chats.application;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that builds the singleton component on first use and injects ChatsApplication at the start
 * of onCreate, before the subclass's own onCreate code runs.
 */
public abstract class Hilt_ChatsApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Final and created with the instance; the supplier runs only when the manager asks it for the
   * component.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerChatsApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ChatsApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // @CallSuper makes an override that skips this call a lint error, since skipping it would
    // leave the application uninjected.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the call, so a second hiltInternalInject does nothing, even one
      // made during injection.
      injected = true;
      ((ChatsApplication_GeneratedInjector) generatedComponent()).injectChatsApplication(UnsafeCasts.<ChatsApplication>unsafeCast(this));
    }
  }
}
