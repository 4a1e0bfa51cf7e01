/*
 * Qualifier that picks the Gson built for the auth Retrofit.
 */
package com.jalretia.zextrasauth.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthGson
