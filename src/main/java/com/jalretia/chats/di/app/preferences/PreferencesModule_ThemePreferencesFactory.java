/*
 * Adapts PreferencesModule.themePreferences to Dagger's Factory: get takes the Application from
 * its provider each call and passes it with the module to the static themePreferences method,
 * which throws if the module returns null. The result has the same type as the one from
 * PreferencesModule_SharedPreferencesFactory and matches the themePreferences parameter of
 * PreferencesModule.preferencesManager.
 */
package com.jalretia.chats.di.app.preferences;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesModule_ThemePreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesModule_ThemePreferencesFactory(PreferencesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return themePreferences(module, applicationProvider.get());
  }

  public static PreferencesModule_ThemePreferencesFactory create(PreferencesModule module, Provider<Application> applicationProvider) {
    return new PreferencesModule_ThemePreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences themePreferences(PreferencesModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.themePreferences(application));
  }
}
