package com.jalretia.chats.components.mainappbar

import androidx.databinding.BindingAdapter
import com.jalretia.chats.R

@Suppress("RedundantVisibilityModifier", "RedundantSuppression")
@BindingAdapter("app:connected")
public fun MainAppBar.handleConnection(connected: Boolean) {
  binding.toolbar.subtitle = when (connected) {
    true -> {
      // Cancels the pending tick; clearing the subtitle also ends the loop at its null check.
      animationHandler.removeCallbacks(animationRunnable)
      null
    }

    false -> {
      // The pending tick is dropped first, so a repeated false binding restarts the one loop.
      animationHandler.removeCallbacks(animationRunnable)
      animationHandler.postDelayed(animationRunnable, 500)
      context.getString(
        R.string.connecting
      )
    }
  }
}
