/*
 * Connects TwoFactorsLoginActivity to Hilt. The constructor registers a listener that injects the
 * activity's fields once a Context is available. androidx dispatches that during super.onCreate,
 * so a subclass can use its @Inject fields right after that call. The component comes from an
 * ActivityComponentManager created on first use. View models get Hilt's activity factory, which
 * wraps the default one.
 */
package com.jalretia.zextrasauth.screens.twofactors;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.jalretia.zextrasauth.screens.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that injects TwoFactorsLoginActivity from the activity component once a Context is available, and gives
 * its view models Hilt's factory.
 */
public abstract class Hilt_TwoFactorsLoginActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread passing the unlocked check sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps a second context-available callback from injecting the fields again.
   */
  private boolean injected = false;

  Hilt_TwoFactorsLoginActivity() {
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
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check keeps two threads
    // that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TwoFactorsLoginActivity_GeneratedInjector) this.generatedComponent()).injectTwoFactorsLoginActivity(UnsafeCasts.<TwoFactorsLoginActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in, so view models Hilt does not provide are still created the
    // usual way.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
