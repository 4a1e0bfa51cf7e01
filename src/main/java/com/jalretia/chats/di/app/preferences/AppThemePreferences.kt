/*
 * Qualifier that marks the SharedPreferences file that holds theme settings.
 */
package com.jalretia.chats.di.app.preferences

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppThemePreferences
