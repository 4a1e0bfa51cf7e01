/*
 * Leaves the current call: reads the meeting id from the active session, ends the call locally,
 * then returns the meetings repository's leave result.
 */
package com.jalretia.chats.domain.usecases.call

import com.jalretia.chats.core.Result
import com.jalretia.chats.domain.repositories.CallRepository
import com.jalretia.chats.domain.repositories.MeetingsRepository
import com.jalretia.chats.domain.usecases.SuspendUseCase
import javax.inject.Inject

class LeaveCallUseCase
@Inject
constructor(private val callRepository: CallRepository, private val meetingsRepository: MeetingsRepository) :
    SuspendUseCase<Result<Unit>>() {

    override suspend fun run(): Result<Unit> {
        // The !! throws when no session exists, so callers must invoke this only during a call.
        val callSession = callRepository.session.value!!
        // The id is read before leaveCall runs, so it does not depend on the session's state
        // afterward.
        val meetingId = callSession.meetingId
        callRepository.leaveCall()
        return meetingsRepository.leaveMeeting(meetingId)
    }
}
