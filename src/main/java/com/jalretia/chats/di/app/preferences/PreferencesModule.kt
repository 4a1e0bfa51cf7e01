/*
 * Opens two private preference files and joins them with the auth library's preferences into one
 * singleton PreferencesDao. The qualifiers let Dagger tell apart the two SharedPreferences
 * bindings, which share a type.
 */
package com.jalretia.chats.di.app.preferences

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.jalretia.chats.data.local.PreferencesDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PreferencesModule {

  @AppSharedPreferences
  @Provides
  @Singleton
  fun sharedPreferences(application: Application): SharedPreferences {
    // MODE_PRIVATE limits the file to this app's user ID. Settings here stay apart from the theme
    // file.
    return application.getSharedPreferences(
      "com.jalretia.chats.prefs",
      Context.MODE_PRIVATE
    )
  }

  @AppThemePreferences
  @Provides
  @Singleton
  fun themePreferences(application: Application): SharedPreferences {
    return application.getSharedPreferences(
      "com.jalretia.chats.theme.prefs",
      Context.MODE_PRIVATE
    )
  }

  /**
   * The parameter is written with its full name because it is a different PreferencesDao from the
   * imported return type.
   */
  @Provides
  @Singleton
  fun preferencesManager(
    @AppSharedPreferences sharedPreferences: SharedPreferences,
    @AppThemePreferences themePreferences: SharedPreferences,
    preferencesDao: com.jalretia.zextrasauth.data.local.PreferencesDao
  ): PreferencesDao {
    return PreferencesDao(
      sharedPreferences,
      themePreferences,
      preferencesDao
    )
  }
}
