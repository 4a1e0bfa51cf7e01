/*
 * Builds JalretiaAccountDao objects by pulling a Context, a PreferencesDao and a CryptUtils from
 * stored providers and passing them to the DAO constructor. get() resolves the three providers and
 * hands the results to newInstance(), the one place the constructor is called, while create() only
 * wraps providers and resolves nothing.
 */
package com.jalretia.zextrasauth.data.local;

import android.content.Context;

import com.jalretia.zextrasauth.utils.CryptUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies JalretiaAccountDao instances from a Context, a PreferencesDao and a CryptUtils provider.
 */
public final class JalretiaAccountDao_Factory implements Factory<JalretiaAccountDao> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<CryptUtils> cryptUtilsProvider;

  public JalretiaAccountDao_Factory(Provider<Context> contextProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<CryptUtils> cryptUtilsProvider) {
    this.contextProvider = contextProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.cryptUtilsProvider = cryptUtilsProvider;
  }

  @Override
  public JalretiaAccountDao get() {
    // Each call asks all three providers again and builds a fresh DAO, so two get() calls return
    // two distinct JalretiaAccountDao objects.
    return newInstance(contextProvider.get(), preferencesDaoProvider.get(), cryptUtilsProvider.get());
  }

  public static JalretiaAccountDao_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<CryptUtils> cryptUtilsProvider) {
    return new JalretiaAccountDao_Factory(contextProvider, preferencesDaoProvider, cryptUtilsProvider);
  }

  /**
   * Direct construction path; argument order follows the JalretiaAccountDao constructor.
   */
  public static JalretiaAccountDao newInstance(Context context, PreferencesDao preferencesDao,
      CryptUtils cryptUtils) {
    return new JalretiaAccountDao(context, preferencesDao, cryptUtils);
  }
}
