package com.jalretia.chats.domain.usecases.meeting

import com.jalretia.chats.core.Result
import com.jalretia.chats.domain.repositories.MeetingsRepository
import com.jalretia.chats.domain.usecases.SuspendUseCase

import javax.inject.Inject

class FetchMeetingsUseCase @Inject constructor(
  private val repository: MeetingsRepository,
) : SuspendUseCase<Result<Unit>>() {

  /**
   * Runs the repository's meeting fetch with no input and returns its result.
   */
  override suspend fun run() = repository.fetchMeetings()

}
