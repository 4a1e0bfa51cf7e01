package com.jalretia.chats.common

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event: its content
 * is handed out once.
 */
open class Event<out T>(private val content: T) {

  var hasBeenHandled = false
    private set

  /**
   * Returns the content and prevents its use again.
   */
  fun getContentIfNotHandled(): T? = if (hasBeenHandled) {
    null
  } else {
    hasBeenHandled = true
    content
  }
}
