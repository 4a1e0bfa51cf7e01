/*
 * Wires MessageComposer into Hilt. Once FrameLayout is built, the constructor calls inject. inject
 * casts the component from a lazily made ViewComponentManager to MessageComposer_GeneratedInjector
 * and hands it the view, and the injected flag turns later calls into no-ops.
 */
package com.jalretia.chats.components;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects the view MessageComposer from its activity's view component as it is constructed, so
 * its injected fields are set before the subclass's initializers run.
 */
public abstract class Hilt_MessageComposer extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_MessageComposer(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // inject throws ClassCastException if this component does not implement
    // MessageComposer_GeneratedInjector.
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The first call comes from the constructor, so an override of createComponentManager runs
    // before the subclass's own fields are initialized.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageComposer_GeneratedInjector) this.generatedComponent()).injectMessageComposer(UnsafeCasts.<MessageComposer>unsafeCast(this));
    }
  }
}
