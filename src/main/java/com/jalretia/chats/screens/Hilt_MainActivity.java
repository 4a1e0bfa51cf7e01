/*
 * Injects MainActivity through the activity component once a Context is available: the constructor
 * registers a listener that calls inject. Because inject overrides the base class's method, calls
 * made through the base also land here and reach injectMainActivity. The injected flag turns every
 * call after the first into a no-op, so the fields are set once.
 */
package com.jalretia.chats.screens;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalretia.chats.screens.common.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects MainActivity once a Context is available.
 */
public abstract class Hilt_MainActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
