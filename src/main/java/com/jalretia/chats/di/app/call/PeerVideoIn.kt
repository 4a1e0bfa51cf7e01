/*
 * Qualifier that marks the PeerService instance given to RtcService as its incoming video peer.
 */
package com.jalretia.chats.di.app.call

import javax.inject.Qualifier

@Qualifier
annotation class PeerVideoIn
