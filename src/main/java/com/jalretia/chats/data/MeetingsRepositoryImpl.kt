/*
 * Keeps a local store of meetings and their participants in step with a remote API and a websocket
 * feed, and exposes them as flows of domain meetings. Reads come from the local data sources,
 * while fetch, create and start calls go to the remote source first and write the returned meeting
 * and participants locally only on success. A coroutine started at construction collects websocket
 * messages, parses each as JSON and, by its "type" field, launches a handle function with this
 * repository. startMeeting chains lookup-or-create, a start when inactive, then a join, and
 * returns early with the first Failure.
 */
package com.jalretia.chats.data

import com.jalretia.chats.core.Result
import com.jalretia.chats.core.Result.Failure
import com.jalretia.chats.core.Result.Success
import com.jalretia.chats.data.dto.meetings.database.DBMeeting
import com.jalretia.chats.data.dto.meetings.database.DBMeetingParticipant
import com.jalretia.chats.data.dto.meetings.database.DBMeetingWithParticipants
import com.jalretia.chats.data.dto.meetings.network.NetworkMeeting
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.meetings.MeetingParticipantsLocalDataSource
import com.jalretia.chats.data.local.meetings.MeetingsLocalDataSource
import com.jalretia.chats.data.remote.meetings.MeetingsRemoteDataSource
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.domain.models.Meeting
import com.jalretia.chats.domain.repositories.MeetingsRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import timber.log.Timber

class MeetingsRepositoryImpl @Inject constructor(
  private val wsManager: WSManager,
  internal val meetingsLocalDataSource: MeetingsLocalDataSource,
  internal val meetingParticipantsLocalDataSource: MeetingParticipantsLocalDataSource,
  private val remoteDataSource: MeetingsRemoteDataSource,
  private val preferencesDao: PreferencesDao
) : MeetingsRepository, CoroutineScope {
  /**
   * The getter runs on every access, so each launch here gets a new Job on the IO dispatcher
   * rather than one shared parent Job.
   */
  override val coroutineContext: CoroutineContext
    get() = Job() + Dispatchers.IO

  /**
   * The string values are compared with the "type" field of incoming messages; a type not listed
   * here matches no branch and is ignored.
   */
  private enum class MessageType(val value: String) {
    MEETING_CREATED("MEETING_CREATED"),
    MEETING_DELETED("MEETING_DELETED"),
    MEETING_STARTED("MEETING_STARTED"),
    MEETING_STOPPED("MEETING_STOPPED"),
    MEETING_PARTICIPANT_JOINED("MEETING_PARTICIPANT_JOINED"),
    MEETING_PARTICIPANT_LEFT("MEETING_PARTICIPANT_LEFT"),
    MEETING_AUDIO_STREAM_CHANGED("MEETING_AUDIO_STREAM_CHANGED"),
    MEETING_MEDIA_STREAM_CHANGED("MEETING_MEDIA_STREAM_CHANGED"),
    MEETING_PARTICIPANT_TALKING("MEETING_PARTICIPANT_TALKING"),
  }

  init {
    // Dispatch every websocket message to the meeting event handlers
    launch {
      // Each message is dispatched inline, but every handler launches its own coroutine, so slow
      // handling does not hold up collection of the next message.
      wsManager.messages.collect { onMessageReceived(it) }
    }
  }

  /**
   * JSONObject(text) throws JSONException when the text is not a JSON object; messages without a
   * "type" key, or with an unlisted type, do nothing.
   */
  internal val onMessageReceived: (String) -> Unit = { text ->
    val jsonObject = JSONObject(text)
    if(jsonObject.has("type")) {
      when(jsonObject.getString("type")) {
        MessageType.MEETING_CREATED.value -> manageMeetingCreated(jsonObject)
        MessageType.MEETING_DELETED.value -> manageMeetingDeleted(jsonObject)
        MessageType.MEETING_STARTED.value -> manageMeetingStarted(jsonObject)
        MessageType.MEETING_STOPPED.value -> manageMeetingStopped(jsonObject)
        MessageType.MEETING_PARTICIPANT_JOINED.value -> manageParticipantJoined(jsonObject)
        MessageType.MEETING_PARTICIPANT_LEFT.value -> manageParticipantLeft(jsonObject)
        MessageType.MEETING_AUDIO_STREAM_CHANGED.value -> manageParticipantAudioStatusChanged(jsonObject)
        MessageType.MEETING_MEDIA_STREAM_CHANGED.value -> manageParticipantMediaStatusChanged(jsonObject)
        MessageType.MEETING_PARTICIPANT_TALKING.value -> manageParticipantTalkingStatusChanged(jsonObject)
      }
    }
  }

  /**
   * Every participant gets meetingId set from the meeting's own id, which is what links the
   * participant rows to their meeting row.
   */
  private fun NetworkMeeting.toDatabaseModel(): DBMeetingWithParticipants =
    DBMeetingWithParticipants(
      meeting =
        DBMeeting(
          id = id,
          name = name,
          roomId = roomId,
          active = active
        ),
      participants =
        participants.map { participant ->
          DBMeetingParticipant(
            meetingId = id,
            userId = participant.userId,
            userType = participant.userType,
            queueId = participant.queueId,
            audioStreamEnabled = participant.audioStreamEnabled,
            videoStreamEnabled = participant.videoStreamEnabled,
            screenStreamEnabled = participant.screenStreamEnabled,
          )
        }
    )

  /**
   * The stored userType and queueId are not carried into the domain participant.
   */
  private fun DBMeetingWithParticipants.toDomainModel(): Meeting =
    Meeting(
      id = meeting.id,
      name = meeting.name,
      roomId = meeting.roomId,
      active = meeting.active,
      participants =
        participants.map { participant ->
          Meeting.Participant(
            userId = participant.userId,
            audioStreamEnabled = participant.audioStreamEnabled,
            videoStreamEnabled = participant.videoStreamEnabled,
            screenStreamEnabled = participant.screenStreamEnabled,
            isTalking = participant.isTalking,
          )
        }
    )

  /**
   * Lets code outside the class in the same module use the private extension.
   */
  internal fun toDomainModel(meeting: DBMeetingWithParticipants) = meeting.toDomainModel()

  override suspend fun fetchMeetings(): Result<Unit> =
    when (val result = remoteDataSource.getMeetings()) {
      is Success -> {
        // Meetings and participants are saved in two separate calls: all meetings first, then the
        // participants of every meeting flattened into one list. On Failure the remote result is
        // returned unchanged and nothing local is written.
        val localMeetings = result.data.map { it.toDatabaseModel() }
        meetingsLocalDataSource.saveMeetings(localMeetings.map { it.meeting })
        meetingParticipantsLocalDataSource.saveParticipants(
          localMeetings.flatMap { it.participants }
        )
        Success(Unit)
      }
      is Failure -> result
    }

  override fun getMeetings(): Flow<List<Meeting>> =
    meetingsLocalDataSource.getMeetings().map { meetings -> meetings.map { it.toDomainModel() } }

  override suspend fun getMeeting(id: String): Flow<Meeting> {
    val databaseMeetingFlow =
      meetingsLocalDataSource.getMeeting(id)
    // The local store is read once; the remote fetch happens only when that read yields no
    // meeting, and a remote Failure is ignored.
    if (databaseMeetingFlow.firstOrNull() == null) {
      when (val result = remoteDataSource.getMeeting(id)) {
        is Success -> {
          val localMeeting = result.data.toDatabaseModel()
          meetingsLocalDataSource.saveMeeting(localMeeting.meeting)
          meetingParticipantsLocalDataSource.saveParticipants(localMeeting.participants)
        }
        is Failure -> {}
      }
    }
    // The returned flow reads the same local query whether or not the remote call ran or
    // succeeded.
    return databaseMeetingFlow.map { it.toDomainModel() }
  }

  override fun getMeetingFromRoom(roomId: String): Flow<Meeting?> {
    val databaseMeetingFlow = meetingsLocalDataSource.getMeetingFromRoom(roomId)
    // Emits null while no meeting is stored for the room.
    return databaseMeetingFlow.map {
      it?.toDomainModel()
    }
  }

  override suspend fun createMeeting(roomId: String): Result<Unit> {
    return when (val result = remoteDataSource.createMeeting(roomId)) {
      is Success -> {
        val localMeeting = result.data.toDatabaseModel()
        meetingsLocalDataSource.saveMeeting(localMeeting.meeting)
        meetingParticipantsLocalDataSource.saveParticipants(localMeeting.participants)
        Success(Unit)
      }
      is Failure -> result
    }
  }

  override suspend fun startMeeting(roomId: String, micEnabled: Boolean, videoEnabled: Boolean): Result<Flow<Meeting>> {
    // Example: a room with no stored meeting goes through createMeeting, which saves the created
    // meeting locally, then reads it back from the room; a create Failure returns before any start
    // or join.
    val meeting = getMeetingFromRoom(roomId).firstOrNull() ?:
      when (val result = createMeeting(roomId)) {
        is Success -> getMeetingFromRoom(roomId).first()!!
        is Failure -> return result
      }
    // Only an inactive meeting is started, and the local status becomes true only after the remote
    // start succeeds.
    if (!meeting.active) {
      when (val result = remoteDataSource.startMeeting(meeting.id)) {
        is Success -> meetingsLocalDataSource.setMeetingStatus(meeting.id, true)
        is Failure -> return result
      }
    }
    // The join is sent for already active and just-started meetings alike; its Failure returns
    // before any flow is built.
    when (val result = remoteDataSource.joinMeeting(meeting.id, micEnabled, videoEnabled)) {
      is Success -> {}
      is Failure -> return result
    }
    // filterNotNull drops null emissions while the room has no stored meeting, giving a
    // Flow<Meeting>.
    return Success(getMeetingFromRoom(roomId).filterNotNull())
  }

  /**
   * Returns Failure() when the meeting cannot be read or the current user, matched by
   * preferencesDao.userUUID, is not among its participants.
   */
  override suspend fun leaveMeeting(id: String): Result<Unit> {
    return getMeeting(id).firstOrNull()?.let {
      if (it.participants.any {
          it.userId == preferencesDao.userUUID
        }) {
        remoteDataSource.leaveMeeting(id).onSuccess {
          Timber.d("Meeting left!")
        }.onFailure {
          // This return exits leaveMeeting itself with the remote failure, skipping the stop step.
          return it
        }

        // The participant list was read before leaving, so a size of 1 means the current user was
        // alone; only then is the meeting stopped remotely and marked inactive locally. Example:
        // participants [current user, one other] gives size 2 and returns Success without
        // stopping.
        if (it.participants.size != 1) {
          return@let Success(Unit)
        } else {
          remoteDataSource.stopMeeting(id).onSuccess {
            Timber.d("Meeting stopped!")
            meetingsLocalDataSource.setMeetingStatus(id, false)
          }.onFailure {
            // A stop failure is returned even though the leave already succeeded remotely.
            return it
          }
        }
        Success(Unit)
      } else {
        Failure()
      }
    } ?: Failure()
  }

  private fun manageMeetingCreated(jsonObject: JSONObject) = launch { handleMeetingCreated(jsonObject, this@MeetingsRepositoryImpl) }
  private fun manageMeetingDeleted(jsonObject: JSONObject) = launch { handleMeetingDeleted(jsonObject, this@MeetingsRepositoryImpl) }
  private fun manageMeetingStarted(jsonObject: JSONObject) = launch { handleMeetingStarted(jsonObject, this@MeetingsRepositoryImpl) }
  private fun manageMeetingStopped(jsonObject: JSONObject) = launch { handleMeetingStopped(jsonObject, this@MeetingsRepositoryImpl) }
  private fun manageParticipantJoined(jsonObject: JSONObject) = launch { handleParticipantJoined(jsonObject, this@MeetingsRepositoryImpl) }
  private fun manageParticipantLeft(jsonObject: JSONObject) = launch { handleParticipantLeft(jsonObject, this@MeetingsRepositoryImpl) }
  private fun manageParticipantAudioStatusChanged(jsonObject: JSONObject) = launch { handleParticipantAudioStatusChanged(jsonObject, this@MeetingsRepositoryImpl) }
  private fun manageParticipantMediaStatusChanged(jsonObject: JSONObject) = launch { handleParticipantMediaStatusChanged(jsonObject, this@MeetingsRepositoryImpl)  }
  private fun manageParticipantTalkingStatusChanged(jsonObject: JSONObject) = launch { handleParticipantTalkingStatusChanged(jsonObject, this@MeetingsRepositoryImpl) }
}
