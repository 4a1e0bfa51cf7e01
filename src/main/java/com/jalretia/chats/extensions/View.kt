package com.jalretia.chats.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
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
  snackbarEvent.observe(lifecycleOwner, EventObserver<Int> { textId ->
    Snackbar.make(this, context.getString(textId), timeLength).show()
  })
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
