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
fun View.showSnackbar(snackbarText: String, timeLength: Int) {
    Snackbar.make(this, snackbarText, timeLength).show()
}

/**
 * Shows a snackbar with the string resource delivered by each new [snackbarEvent].
 */
fun View.setupSnackbar(
    lifecycleOwner: LifecycleOwner,
    snackbarEvent: LiveData<Event<Int>>,
    timeLength: Int
) {

    // EventObserver delivers each Event's string resource to the view once.
    snackbarEvent.observe(
        lifecycleOwner,
        EventObserver {
            showSnackbar(context.getString(it), timeLength)
        }
    )
}
