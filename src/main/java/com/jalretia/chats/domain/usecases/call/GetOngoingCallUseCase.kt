/*
 * Builds a live stream of the ongoing call for the UI, or null when there is no call. It follows
 * the call session's meeting id and switches to that meeting's flow. It then combines the meeting
 * with the latest session, so microphone, webcam and stream changes re-emit even when the meeting
 * itself is unchanged. Each emission resolves the room name from the local room store and fetches
 * every participant's user. It also adds the local webcam track to the remote streams.
 */
package com.jalretia.chats.domain.usecases.call

import com.jalretia.chats.core.Result
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.RoomDao
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.domain.models.call.Call
import com.jalretia.chats.domain.models.call.CallVideoStream
import com.jalretia.chats.domain.models.call.MediaStreamType
import com.jalretia.chats.domain.repositories.CallRepository
import com.jalretia.chats.domain.repositories.ChatsRepository
import com.jalretia.chats.domain.repositories.MeetingsRepository
import com.jalretia.chats.domain.usecases.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetOngoingCallUseCase
@Inject
constructor(
    private val roomDao: RoomDao,
    private val chatsRepository: ChatsRepository,
    private val callRepository: CallRepository,
    internal val meetingsRepository: MeetingsRepository,
    private val preferencesDao: PreferencesDao,
) : SuspendUseCase<Flow<Call?>>() {

    // Consecutive results that compare equal are dropped by distinctUntilChanged at the end, so
    // collectors only see real changes.
    override suspend fun run(): Flow<Call?> =
        callRepository
            .session
            .map { it?.meetingId }
            .flatMapLatest { meetingId ->
                if (meetingId != null) {
                    // flatMapLatest cancels the previous meeting flow whenever the session's
                    // meeting id changes, so a stale meeting is never mixed with a new session.
                    meetingsRepository.getMeeting(meetingId)
                } else {
                    // With no session or no meeting id, a null meeting is emitted, which the
                    // combine step below turns into a null call.
                    flowOf(null)
                }
            }
            .combine(callRepository.session) { meeting, callSession ->
                if (meeting == null || callSession == null) {
                    // The session is checked again because combine sees the latest session, which
                    // may have ended after the meeting was emitted.
                    return@combine null
                }

                // The id and name stay empty when the meeting has no room id or the room is not
                // stored locally.
                var roomId = ""
                var roomName = ""
                meeting.roomId?.let { meetingRoomId ->
                    roomDao.get(meetingRoomId)?.let { room ->
                        roomId = room.id
                        // The display name is computed for the current user's UUID, and an empty
                        // string is used if none is produced.
                        roomName = room.getDisplayName(preferencesDao.userUUID) ?: ""
                    }
                }
                Call(
                    roomId = roomId,
                    name = roomName,
                    microphoneEnabled = callSession.microphoneEnabled,
                    webcamEnabled = callSession.webcamEnabled,
                    participants =
                        meeting.participants.map {
                            // A user fetch runs for every participant on every emission, so each
                            // session change repeats these calls.
                            val userData =
                                when (val fetchUserResult = chatsRepository.fetchUser(it.userId)) {
                                    is Result.Success -> {
                                        fetchUserResult.data
                                    }
                                    is Result.Failure -> {
                                        // On a failed fetch, a User carrying only the id is used,
                                        // so the participant still appears in the call.
                                        User().apply { id = it.userId }
                                    }
                                }
                            // The talking flag is reported only while audio is enabled, so a muted
                            // participant never shows as talking.
                            Call.Participant(
                                user = userData,
                                audioStreamEnabled = it.audioStreamEnabled,
                                videoStreamEnabled = it.videoStreamEnabled,
                                screenStreamEnabled = it.screenStreamEnabled,
                                isTalking = it.audioStreamEnabled && it.isTalking,
                            )
                        },
                    videoStreams =
                        ArrayList(callSession.remoteStreams).apply {
                            // A copy of the remote streams is made, and the local webcam track, if
                            // any, is appended under the current user's UUID as a WEBCAM stream.
                            callSession.localVideoTrack?.let { localVideoTrack ->
                                add(
                                    CallVideoStream(
                                        userId = preferencesDao.userUUID,
                                        videoTrack = localVideoTrack,
                                        MediaStreamType.WEBCAM,
                                    )
                                )
                            }
                        },
                )
            }
            .distinctUntilChanged()
}
