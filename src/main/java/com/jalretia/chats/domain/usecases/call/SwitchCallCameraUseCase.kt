/*
 * Asks CallRepository to switch the call's camera, taking no parameters and adding no checks of
 * its own.
 */
package com.jalretia.chats.domain.usecases.call

import com.jalretia.chats.domain.repositories.CallRepository
import com.jalretia.chats.domain.usecases.SuspendUseCase
import javax.inject.Inject

class SwitchCallCameraUseCase @Inject constructor(private val callRepository: CallRepository) :
  SuspendUseCase<Unit>() {

  override suspend fun run() {
    callRepository.switchCamera()
  }
}
