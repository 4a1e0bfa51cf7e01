/*
 * Sends every string emitted into this collector to the repository's onMessageReceived, one call
 * per value.
 */
package com.jalretia.chats.data

import kotlinx.coroutines.flow.FlowCollector

class MessageCollector(
  private val repository: MeetingsRepositoryImpl
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    repository.onMessageReceived(value)
  }
}
