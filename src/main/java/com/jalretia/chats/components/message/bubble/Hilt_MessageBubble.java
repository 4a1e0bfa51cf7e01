/*
 * Brings MessageBubble into Hilt. After ConstraintLayout's constructor, inject obtains the
 * component via componentManager, which makes its ViewComponentManager on the first call. It casts
 * the component to MessageBubble_GeneratedInjector and injects the view, and the injected flag
 * blocks repeats.
 */
package com.jalretia.chats.components.message.bubble;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects the view MessageBubble from its activity's view component as it is constructed, so
 * its injected fields are set before the subclass's initializers run.
 */
public abstract class Hilt_MessageBubble extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_MessageBubble(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Lazy, so the manager is made only when first needed, which is during the constructor's
    // inject call.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so if the injector reenters inject, it returns at once.
      injected = true;
      ((MessageBubble_GeneratedInjector) this.generatedComponent()).injectMessageBubble(UnsafeCasts.<MessageBubble>unsafeCast(this));
    }
  }
}
