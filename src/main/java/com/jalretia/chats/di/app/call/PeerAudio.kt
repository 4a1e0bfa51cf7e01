/*
 * Qualifier that marks the PeerService instance used as the call's audio peer.
 */
package com.jalretia.chats.di.app.call

import javax.inject.Qualifier

@Qualifier
annotation class PeerAudio
