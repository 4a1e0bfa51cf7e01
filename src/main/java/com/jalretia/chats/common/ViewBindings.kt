package com.jalretia.chats.common

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/**
 * Sets the bottom margin, in pixels, of a view whose parent lays it out with margins.
 */
@BindingAdapter("app:layout_marginBottom")
fun setLayoutMarginBottom(view: View, margin: Float) {
  val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
  layoutParams.bottomMargin = margin.toInt()
  view.layoutParams = layoutParams
}
