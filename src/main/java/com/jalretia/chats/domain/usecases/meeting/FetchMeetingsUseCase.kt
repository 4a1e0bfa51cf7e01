package com.jalretia.chats.domain.usecases.meeting

import com.jalretia.chats.domain.repositories.MeetingsRepository
import com.jalretia.chats.domain.usecases.SuspendUseCase

import javax.inject.Inject

class FetchMeetingsUseCase @Inject constructor(
  private val repository: MeetingsRepository,
) : SuspendUseCase<List<MeetingEntity>>() {

  /**
   * Runs the repository's meeting fetch with no input and returns whatever list it produces.
   */
  override suspend fun run() = repository.fetchMeetings()

}
