package com.jalretia.chats.data

import com.jalretia.chats.data.dto.meetings.database.DBMeetingWithParticipants
import com.jalretia.chats.domain.models.Meeting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MeetingsFlow(
  private val sourceFlow: Flow<List<DBMeetingWithParticipants>>,
  private val repository: MeetingsRepositoryImpl
) : Flow<List<Meeting>> {

  override suspend fun collect(collector: FlowCollector<List<Meeting>>) {
    // An empty list emits an empty list. The whole list is converted before a single emit.
    sourceFlow.collect { dataList ->
      collector.emit(dataList.map { repository.toDomainModel(it) })
    }
  }
}
