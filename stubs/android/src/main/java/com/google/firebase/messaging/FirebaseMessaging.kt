// Stand-in for com.google.firebase:firebase-messaging, a push service that can't run offline here:
// the members the app calls. This install's token is the one last issued (issueToken, as a test
// hands it), else a random one made on the first request; deleteToken drops it.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private var currentToken: String? = null

    val token: Task<String>
        get() = synchronized(this) {
            Tasks.forResult(currentToken ?: UUID.randomUUID().toString().also { currentToken = it })
        }

    fun deleteToken(): Task<Void> {
        synchronized(this) { currentToken = null }
        return Tasks.forResult(null)
    }

    /** The push service gives this install a new token. */
    fun issueToken(token: String) {
        synchronized(this) { currentToken = token }
    }

    companion object {
        private val default by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = default
    }
}
