/*
 * Declares meeting operations. Suspending commands return a Result, and flows let callers observe
 * meetings. startMeeting does both: on success its Result holds a Flow of the meeting.
 */
package com.jalretia.chats.domain.repositories

import com.jalretia.chats.core.Result
import com.jalretia.chats.domain.models.Meeting
import kotlinx.coroutines.flow.Flow

interface MeetingsRepository {
    suspend fun createMeeting(roomId: String): Result<Unit>
    suspend fun fetchMeetings(): Result<Unit>
    suspend fun getMeeting(id: String): Flow<Meeting>
    fun getMeetingFromRoom(roomId: String): Flow<Meeting?>
    fun getMeetings(): Flow<List<Meeting>>
    suspend fun leaveMeeting(id: String): Result<Unit>
    suspend fun startMeeting(
        roomId: String,
        micEnabled: Boolean,
        videoEnabled: Boolean,
    ): Result<Flow<Meeting>>
}
