package com.jalretia.zextrasauth.common

/**
 * Wraps data exposed through a LiveData that stands for a one-time event, such as a navigation or
 * a snackbar message.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content once; later calls return null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
