/*
 * Qualifier that picks the Retrofit shared by AuthApi and ZimbraApi.
 */
package com.jalretia.zextrasauth.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthRetrofit
