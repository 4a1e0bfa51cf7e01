/*
 * Checks for duplicate or conflicting calls before asking MeetingsRepository to start the room's
 * meeting and CallRepository to join it. It compares the room's current meeting with the active
 * call session. It returns early when already joined and fails when the session belongs to another
 * meeting. Otherwise it starts the meeting and then the call with that meeting's id.
 */
package com.jalretia.chats.domain.usecases.call

import com.jalretia.chats.common.Enums
import com.jalretia.chats.core.Result
import com.jalretia.chats.domain.repositories.CallRepository
import com.jalretia.chats.domain.repositories.MeetingsRepository
import com.jalretia.chats.domain.usecases.SuspendParamsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Starts the meeting of the room [Params.roomId] and joins its call with the requested microphone and webcam state.
 * Fails if the user is already participating in another meeting.
 */
class StartCallUseCase @Inject constructor(
  private val meetingsRepository: MeetingsRepository,
  private val callRepository: CallRepository,
) : SuspendParamsUseCase<Result<Unit>, StartCallUseCase.Params>() {

  data class Params(
    val roomId: String,
    val microphoneEnabled: Boolean,
    val webcamEnabled: Boolean,
    val webcamOrientation: Enums.Camera,
  )

  override suspend fun run(params: Params): Result<Unit> {
    val existingRoomMeeting = meetingsRepository.getMeetingFromRoom(params.roomId).firstOrNull()
    val activeSession = callRepository.session.value

    /**
     * Counts as already joined only if the meeting is active and the session points at it; a
     * matching session on an inactive meeting falls through to a restart.
     */
    if (existingRoomMeeting?.active == true && activeSession?.meetingId == existingRoomMeeting.id) {
      return Result.Success(Unit)
    }

    /**
     * A session for meeting m2 while the room's meeting is m1, or while the room has no meeting,
     * yields this failure.
     */
    if (activeSession != null && activeSession.meetingId != existingRoomMeeting?.id) {
      return Result.Failure(
        Exception("Unable to start a meeting while you're already participating to another one")
      )
    }

    val meetingResult = meetingsRepository.startMeeting(
      roomId = params.roomId,
      micEnabled = params.microphoneEnabled,
      videoEnabled = params.webcamEnabled
    )
    when (meetingResult) {
      is Result.Success -> {
        // first() suspends until the started meeting flow emits, and its id is what the call
        // joins.
        val meeting = meetingResult.data.first()
        callRepository.startCall(
          meetingId = meeting.id,
          microphoneEnabled = params.microphoneEnabled,
          webcamEnabled = params.webcamEnabled,
          webcamOrientation = params.webcamOrientation,
        )
        return Result.Success(Unit)
      }

      is Result.Failure -> {
        // The failure is passed on unchanged and no call is started.
        return meetingResult
      }
    }
  }

}
