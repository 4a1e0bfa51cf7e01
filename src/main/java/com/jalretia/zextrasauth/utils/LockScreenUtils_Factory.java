/*
 * Builds LockScreenUtils objects for Dagger from a Context provider. The resolved Context is
 * passed in as the constructor's app context argument.
 */
package com.jalretia.zextrasauth.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockScreenUtils_Factory implements Factory<LockScreenUtils> {
  private final Provider<Context> appContextProvider;

  public LockScreenUtils_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LockScreenUtils get() {
    // There is no caching here: every get queries the provider and constructs a new
    // LockScreenUtils with that Context.
    return newInstance(appContextProvider.get());
  }

  public static LockScreenUtils_Factory create(Provider<Context> appContextProvider) {
    return new LockScreenUtils_Factory(appContextProvider);
  }

  public static LockScreenUtils newInstance(Context appContext) {
    return new LockScreenUtils(appContext);
  }
}
