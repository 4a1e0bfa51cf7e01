/*
 * Qualifier that marks the main app SharedPreferences file.
 */
package com.jalretia.chats.di.app.preferences

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppSharedPreferences
