/*
 * Qualifier that marks the OkHttp client used for REST calls.
 */
package com.jalretia.chats.di.app.network

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitClient
