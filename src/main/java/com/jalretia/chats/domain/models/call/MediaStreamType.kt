/*
 * Tells whether a video stream comes from a webcam or a screen.
 */
package com.jalretia.chats.domain.models.call

enum class MediaStreamType {
  WEBCAM,
  SCREEN
}
