/*
 * Lets MainAppBar receive Hilt injection. Its constructor runs after AppBarLayout's and calls
 * inject. inject fetches the component through a ViewComponentManager made on demand, casts it to
 * MainAppBar_GeneratedInjector and injects the view at most once.
 */
package com.jalretia.chats.components.mainappbar;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects the view MainAppBar from its activity's view component as it is constructed, so
 * its injected fields are set before the subclass's initializers run.
 */
public abstract class Hilt_MainAppBar extends AppBarLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_MainAppBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // Subclasses may override this factory, but the override is called from the constructor,
    // before their own field initializers run.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is checked and set before the injector call, so a second call skips injection.
    if (!injected) {
      injected = true;
      ((MainAppBar_GeneratedInjector) this.generatedComponent()).injectMainAppBar(UnsafeCasts.<MainAppBar>unsafeCast(this));
    }
  }
}
