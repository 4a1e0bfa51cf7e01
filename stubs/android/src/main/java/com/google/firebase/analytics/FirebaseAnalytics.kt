// Stand-in for com.google.firebase:firebase-analytics, a reporting service that can't run offline
// here: the members the app calls. It keeps the user id and the events logged, in memory.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {

    var currentUserId: String? = null
        private set
    val events = mutableListOf<Pair<String, Bundle?>>()

    fun setUserId(id: String?) {
        currentUserId = id
    }

    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }
}
