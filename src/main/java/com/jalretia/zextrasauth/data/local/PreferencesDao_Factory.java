/*
 * Makes PreferencesDao objects from a single Context provider: get() resolves the Context at call
 * time and passes it to newInstance(), so every call yields a new DAO built around whatever
 * Context the provider returns.
 */
package com.jalretia.zextrasauth.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesDao_Factory implements Factory<PreferencesDao> {
  private final Provider<Context> contextProvider;

  public PreferencesDao_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesDao get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesDao_Factory create(Provider<Context> contextProvider) {
    return new PreferencesDao_Factory(contextProvider);
  }

  public static PreferencesDao newInstance(Context context) {
    return new PreferencesDao(context);
  }
}
