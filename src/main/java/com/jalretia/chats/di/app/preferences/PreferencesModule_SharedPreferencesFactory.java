/*
 * Adapts PreferencesModule.sharedPreferences to Dagger's Factory: get takes the Application from
 * its provider on every call and has the module open the SharedPreferences through it. The static
 * sharedPreferences method throws rather than return null. Both this factory and
 * PreferencesModule_ThemePreferencesFactory yield SharedPreferences from the same Application, so
 * only the module's two methods decide which preferences each one holds.
 */
package com.jalretia.chats.di.app.preferences;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesModule_SharedPreferencesFactory(PreferencesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreferences(module, applicationProvider.get());
  }

  public static PreferencesModule_SharedPreferencesFactory create(PreferencesModule module, Provider<Application> applicationProvider) {
    return new PreferencesModule_SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences sharedPreferences(PreferencesModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.sharedPreferences(application));
  }
}
