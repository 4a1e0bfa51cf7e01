/*
 * Keeps only the requested subscription medias that remote participants of the current call's
 * meeting actually stream, and stores them as the call's visible medias. It reads the session from
 * CallRepository, loads the meeting once from MeetingsRepository, then checks each participant
 * other than the local user for at most one webcam and one screen media.
 */
package com.jalretia.chats.domain.usecases.call

import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.domain.models.call.MediaStreamType
import com.jalretia.chats.domain.models.call.SubscriptionMedia
import com.jalretia.chats.domain.repositories.CallRepository
import com.jalretia.chats.domain.repositories.MeetingsRepository
import com.jalretia.chats.domain.usecases.SuspendParamsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class SetCallVisibleMediasUseCase @Inject constructor(
  private val meetingsRepository: MeetingsRepository,
  private val callRepository: CallRepository,
  private val preferencesDao: PreferencesDao,
) : SuspendParamsUseCase<List<SubscriptionMedia>, SetCallVisibleMediasUseCase.Params>() {

  data class Params(
    val medias: List<SubscriptionMedia>,
  )

  override suspend fun run(params: Params): List<SubscriptionMedia> {
    /**
     * With no session or no meeting id it returns an empty list and leaves the visible medias
     * untouched.
     */
    val callSession = callRepository.session.value ?: return listOf()
    val meetingId = callSession.meetingId ?: return listOf()
    /**
     * Takes the meeting's first emission; an empty flow or a null meeting makes this throw.
     */
    val meeting = meetingsRepository.getMeeting(meetingId).firstOrNull()!!
    val list = mutableListOf<SubscriptionMedia>()
    /**
     * Output follows participant order, not request order: requesting [B screen, A webcam] with A
     * and B both streaming gives [A webcam, B screen].
     */
    meeting.participants.forEach { participant ->
      if (participant.userId == preferencesDao.userUUID) {
        // Skip local user
      } else {
        val isWebcamSupported = participant.videoStreamEnabled
        val isScreenSupported = participant.screenStreamEnabled
        if (isWebcamSupported) {
          // find keeps only the first match, so duplicate requests for one user and type collapse
          // into one.
          params.medias.find { it.userId == participant.userId && it.type == MediaStreamType.WEBCAM }
            ?.let { list.add(it) }
        }
        if (isScreenSupported) {
          params.medias.find { it.userId == participant.userId && it.type == MediaStreamType.SCREEN }
            ?.let { list.add(it) }
        }
      }
    }
    callRepository.setVisibleMedias(list)
    return list
  }
}
