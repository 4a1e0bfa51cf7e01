/*
 * Asks CallRepository to toggle the call's webcam; it takes no target state, so the repository
 * alone decides the result.
 */
package com.jalretia.chats.domain.usecases.call

import com.jalretia.chats.domain.repositories.CallRepository
import com.jalretia.chats.domain.usecases.SuspendUseCase
import javax.inject.Inject

class ToggleCallWebcamUseCase @Inject constructor(private val callRepository: CallRepository) : SuspendUseCase<Unit>() {
  override suspend fun run() {
    callRepository.toggleWebcam()
  }
}
