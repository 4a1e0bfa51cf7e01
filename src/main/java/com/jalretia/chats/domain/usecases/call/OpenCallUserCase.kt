/*
 * Decides whether opening a call in a room should rejoin the meeting already in progress, start a
 * new one, or fail, based on the room's meeting and the current call session.
 */
package com.jalretia.chats.domain.usecases.call

import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.core.Result
import com.jalretia.chats.domain.repositories.CallRepository
import com.jalretia.chats.domain.repositories.MeetingsRepository
import com.jalretia.chats.domain.usecases.SuspendParamsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class OpenCallUserCase
@Inject
constructor(
    private val meetingsRepository: MeetingsRepository,
    private val callRepository: CallRepository,
) : SuspendParamsUseCase<Result<OpenCallUserCase.ResultType>, OpenCallUserCase.Params>() {
    override suspend fun run(params: Params): Result<ResultType> {
        // A null or empty room id fails at once with the localized start-meeting error.
        return if (params.roomId.isNullOrEmpty()) {
            Result.Failure(Exception(ChatsApplication.context.getString(R.string.error_starting_meeting)))
        } else {
            // Only the first emission of the room's meeting flow is used; it is null if the flow
            // completes without emitting.
            val meeting = meetingsRepository.getMeetingFromRoom(params.roomId!!).firstOrNull()

            val existingSession = callRepository.session.value
            // For example, if the room's meeting m1 is active and the session is already in m1,
            // the result is MEETING_ALREADY_ONGOING.
            if (meeting != null && meeting.active && existingSession?.meetingId == meeting.id) {
                Result.Success(ResultType.MEETING_ALREADY_ONGOING)
            } else {
                // The result is MEETING_START when there is no session, or when the session's
                // meeting id equals the room meeting's id but that meeting is inactive.
                if (existingSession == null || existingSession.meetingId == meeting?.id) {
                    Result.Success(ResultType.MEETING_START)
                } else {
                    // Any other case means the session belongs to a different meeting, so a second
                    // call is refused.
                    Result.Failure(Exception("Unable to start a meeting while you're already participating to another one"))
                }
            }
        }
    }

    data class Params(val roomId: String?)

    enum class ResultType {
        MEETING_ALREADY_ONGOING,
        MEETING_START,
    }
}
