/*
 * Adapts PreferencesModule.preferencesManager to Dagger's Factory: get fetches two
 * SharedPreferences and the PreferencesDao of the zextrasauth package, then has the module build
 * this app's PreferencesDao from them. Two classes named PreferencesDao meet here, so the
 * zextrasauth one is written out in full.
 */
package com.jalretia.chats.di.app.preferences;

import android.content.SharedPreferences;
import com.jalretia.chats.data.local.PreferencesDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesModule_PreferencesManagerFactory implements Factory<PreferencesDao> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Same type as sharedPreferencesProvider: only argument position tells the two apart, so
   * swapping them in the constructor or in create still compiles yet feeds theme settings where
   * the general ones are expected.
   */
  private final Provider<SharedPreferences> themePreferencesProvider;

  private final Provider<com.jalretia.zextrasauth.data.local.PreferencesDao> preferencesDaoProvider;

  public PreferencesModule_PreferencesManagerFactory(PreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SharedPreferences> themePreferencesProvider, Provider<com.jalretia.zextrasauth.data.local.PreferencesDao> preferencesDaoProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.themePreferencesProvider = themePreferencesProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public PreferencesDao get() {
    return preferencesManager(module, sharedPreferencesProvider.get(), themePreferencesProvider.get(), preferencesDaoProvider.get());
  }

  public static PreferencesModule_PreferencesManagerFactory create(PreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SharedPreferences> themePreferencesProvider, Provider<com.jalretia.zextrasauth.data.local.PreferencesDao> preferencesDaoProvider) {
    return new PreferencesModule_PreferencesManagerFactory(module, sharedPreferencesProvider, themePreferencesProvider, preferencesDaoProvider);
  }

  public static PreferencesDao preferencesManager(PreferencesModule instance, SharedPreferences sharedPreferences, SharedPreferences themePreferences, com.jalretia.zextrasauth.data.local.PreferencesDao preferencesDao) {
    // Passes sharedPreferences and then themePreferences in the module's parameter order, and
    // throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.preferencesManager(sharedPreferences, themePreferences, preferencesDao));
  }
}
