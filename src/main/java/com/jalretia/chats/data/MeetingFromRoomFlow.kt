/*
 * Wraps a nullable database meeting flow as a domain Meeting flow. It converts each value through
 * the repository while collecting, so nothing runs until someone collects.
 */
package com.jalretia.chats.data

import com.jalretia.chats.data.dto.meetings.database.DBMeetingWithParticipants
import com.jalretia.chats.domain.models.Meeting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MeetingFromRoomFlow(
  private val sourceFlow: Flow<DBMeetingWithParticipants?>,
  private val repository: MeetingsRepositoryImpl
) : Flow<Meeting?> {

  override suspend fun collect(collector: FlowCollector<Meeting?>) {
    // Null passes through unchanged. Non-null rows are converted one at a time, in source order.
    sourceFlow.collect { nullableData ->
      collector.emit(nullableData?.let { repository.toDomainModel(it) })
    }
  }
}
