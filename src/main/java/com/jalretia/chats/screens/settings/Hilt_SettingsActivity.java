/*
 * Base for SettingsActivity that fills its fields once a context is available. The constructor
 * registers a listener, and that listener calls inject(). inject() then uses the component behind
 * the activity to fill SettingsActivity.
 */
package com.jalretia.chats.screens.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalretia.chats.screens.common.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SettingsActivity() {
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
    // The flag makes repeat calls do nothing, so a second listener event or a direct call cannot
    // inject twice.
    if (!injected) {
      injected = true;
      ((SettingsActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
    }
  }
}
