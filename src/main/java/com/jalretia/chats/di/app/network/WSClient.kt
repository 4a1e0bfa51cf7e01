/*
 * Qualifier that marks the OkHttp client used for WebSocket connections.
 */
package com.jalretia.chats.di.app.network

import javax.inject.Qualifier

@Qualifier
@Retention
annotation class WSClient
