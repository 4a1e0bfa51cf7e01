/*
 * Forwards a microphone change for the call to CallRepository, with an optional target state.
 */
package com.jalretia.chats.domain.usecases.call

import com.jalretia.chats.domain.repositories.CallRepository
import com.jalretia.chats.domain.usecases.SuspendParamsUseCase
import javax.inject.Inject

class ToggleCallMicrophoneUseCase @Inject constructor(
  private val callRepository: CallRepository,
) : SuspendParamsUseCase<Unit, ToggleCallMicrophoneUseCase.Params>() {

  /**
   * enabled defaults to null and is passed to toggleMicrophone as is; a true or false value is
   * forwarded as given.
   */
  data class Params(
    val enabled: Boolean? = null,
  )

  override suspend fun run(params: Params) {
    callRepository.toggleMicrophone(params.enabled)
  }

}
