/*
 * Builds the chats PreferencesDao for Dagger from two SharedPreferences providers and the auth
 * package's PreferencesDao. That class shares the simple name, so it must be written fully
 * qualified here. get() resolves all three providers on every call, and newInstance passes them to
 * the constructor.
 */
package com.jalretia.chats.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesDao_Factory implements Factory<PreferencesDao> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Has the same type as the provider above, so the compiler cannot catch a swap between the two;
  // only constructor order decides which one holds the theme preferences.
  private final Provider<SharedPreferences> themeSharedPreferencesProvider;

  private final Provider<com.jalretia.zextrasauth.data.local.PreferencesDao> authPreferencesDaoProvider;

  public PreferencesDao_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> themeSharedPreferencesProvider,
      Provider<com.jalretia.zextrasauth.data.local.PreferencesDao> authPreferencesDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.themeSharedPreferencesProvider = themeSharedPreferencesProvider;
    this.authPreferencesDaoProvider = authPreferencesDaoProvider;
  }

  @Override
  public PreferencesDao get() {
    // Argument order must match the constructor: general preferences first, then theme
    // preferences, then the auth DAO.
    return newInstance(sharedPreferencesProvider.get(), themeSharedPreferencesProvider.get(), authPreferencesDaoProvider.get());
  }

  public static PreferencesDao_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> themeSharedPreferencesProvider,
      Provider<com.jalretia.zextrasauth.data.local.PreferencesDao> authPreferencesDaoProvider) {
    return new PreferencesDao_Factory(sharedPreferencesProvider, themeSharedPreferencesProvider, authPreferencesDaoProvider);
  }

  public static PreferencesDao newInstance(SharedPreferences sharedPreferences,
      SharedPreferences themeSharedPreferences,
      com.jalretia.zextrasauth.data.local.PreferencesDao authPreferencesDao) {
    return new PreferencesDao(sharedPreferences, themeSharedPreferences, authPreferencesDao);
  }
}
