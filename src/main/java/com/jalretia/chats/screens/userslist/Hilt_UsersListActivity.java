/*
 * Base for UsersListActivity that injects its dependencies once a Context becomes available. The
 * constructor registers a listener. When the listener fires, inject casts the activity to a
 * component holder and calls injectUsersListActivity on that component.
 */
package com.jalretia.chats.screens.userslist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalretia.chats.screens.common.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UsersListActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_UsersListActivity() {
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
    // The flag makes every call after the first do nothing, so the fields are injected only once.
    if (!injected) {
      // The flag is set before the injection runs, so a call made during injection also returns at
      // once.
      injected = true;
      ((UsersListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectUsersListActivity((UsersListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
