package com.jalretia.zextrasauth.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import com.jalretia.zextrasauth.common.Event
import com.jalretia.zextrasauth.common.EventObserver

/**
 * Extension function to show a simple Snackbar message.
 */
fun View.showSnackbar(snackbarText: String, timeLength: Int): Snackbar =
    Snackbar.make(this, snackbarText, timeLength).apply { show() }

/**
 * Shows a snackbar with the string resource delivered by each new [snackbarEvent].
 */
fun View.setupSnackbar(
    lifecycleOwner: LifecycleOwner,
    snackbarEvent: LiveData<Event<Int>>,
    timeLength: Int
) {

    // Material's SnackbarManager holds a snackbar that waits for the one on screen only weakly,
    // so the observer keeps the last one it made: else a garbage collection could lose it.
    var last: Snackbar? = null
    // EventObserver delivers each Event's string resource to the view once.
    snackbarEvent.observe(
        lifecycleOwner,
        EventObserver {
            last = showSnackbar(context.getString(it), timeLength)
        }
    )
}
