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
      // Each false binding posts another tick without removing the pending one, so two loops can
      // run in parallel.
      animationHandler.postDelayed(animationRunnable, 500)
      context.getString(
        R.string.connecting
      )
    }
  }
}
