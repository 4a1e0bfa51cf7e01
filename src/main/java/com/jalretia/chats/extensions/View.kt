package com.jalretia.chats.extensions

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.Event
import com.jalretia.chats.common.EventObserver

/**
 * Shows each string resource the event carries as a snackbar on this view.
 */
fun View.setupSnackbar(
  lifecycleOwner: LifecycleOwner,
  snackbarEvent: LiveData<Event<Int>>,
  timeLength: Int
) {
  // Material's SnackbarManager holds a snackbar that waits for the one on screen only weakly,
  // so the observer keeps the last one it made: else a garbage collection could lose it.
  var last: Snackbar? = null
  snackbarEvent.observe(lifecycleOwner, EventObserver<Int> { textId ->
    last = Snackbar.make(this, context.getString(textId), timeLength).apply { show() }
  })
}

/**
 * Shows each text the event carries as a snackbar on this view.
 */
fun View.setupTextSnackbar(
  lifecycleOwner: LifecycleOwner,
  snackbarEvent: LiveData<Event<String>>,
  timeLength: Int
) {
  // Kept for the same reason as in setupSnackbar.
  var last: Snackbar? = null
  snackbarEvent.observe(lifecycleOwner, EventObserver<String> { text ->
    last = Snackbar.make(this, text, timeLength).apply { show() }
  })
}

/**
 * Blinks this view without end, as the dot of a meeting in progress does.
 */
fun View.startBlinkAnimation() {
  startAnimation(AnimationUtils.loadAnimation(context, R.anim.meeting_ongoing))
}

/**
 * Scrolls smoothly to the position, snapping the item to the top of the list.
 */
fun RecyclerView.betterSmoothScrollToPosition(position: Int) {
  val scroller = object : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
  }
  scroller.targetPosition = position
  layoutManager?.startSmoothScroll(scroller)
}
