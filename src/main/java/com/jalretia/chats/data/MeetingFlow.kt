package com.jalretia.chats.data

import com.jalretia.chats.data.dto.meetings.database.DBMeetingWithParticipants
import com.jalretia.chats.domain.models.Meeting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MeetingFlow(
  private val sourceFlow: Flow<DBMeetingWithParticipants?>,
  private val repository: MeetingsRepositoryImpl
) : Flow<Meeting?> {

  /**
   * Cold flow: each collector starts its own collection of the source, mapping each row to a
   * domain meeting; null passes through unconverted.
   */
  override suspend fun collect(collector: FlowCollector<Meeting?>) {
    sourceFlow.collect { nullableData ->
      collector.emit(nullableData?.let { repository.toDomainModel(it) })
    }
  }
}
