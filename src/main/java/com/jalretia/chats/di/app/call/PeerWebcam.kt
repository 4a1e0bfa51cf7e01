/*
 * Qualifier that marks the webcam PeerService, which the media and RTC services share.
 */
package com.jalretia.chats.di.app.call

import javax.inject.Qualifier

@Qualifier
annotation class PeerWebcam
