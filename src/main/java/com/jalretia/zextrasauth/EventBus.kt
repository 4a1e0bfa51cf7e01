/*
 * Broadcasts app events, currently only a logout carrying an error text, from suspend callers to
 * every collector of events.
 */
package com.jalretia.zextrasauth

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Event bus to communicate between layers using Kotlin Flow.
 * */
@Singleton
class EventBus @Inject constructor() {

  /**
   * Without replay, events emitted while nobody collects are lost.
   */
  private val _events = MutableSharedFlow<AppEvent>()
  val events: SharedFlow<AppEvent> = _events.asSharedFlow()

  suspend fun invokeEvent(event: AppEvent) {
    _events.emit(event)
  }

  sealed class AppEvent {
    data class Logout(val error: String) : AppEvent()
  }
}
