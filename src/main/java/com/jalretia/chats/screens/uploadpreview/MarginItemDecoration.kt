package com.jalretia.chats.screens.uploadpreview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list by the given margin in pixels: between items along the list, and on
 * both sides across it.
 */
class MarginItemDecoration(private val margin: Int, private val isHorizontal: Boolean) :
  RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val isFirst = parent.getChildAdapterPosition(view) == 0
    if (isHorizontal) {
      outRect.left = if (isFirst) margin else 0
      outRect.right = margin
      outRect.top = margin
      outRect.bottom = margin
    } else {
      outRect.top = if (isFirst) margin else 0
      outRect.bottom = margin
      outRect.left = margin
      outRect.right = margin
    }
  }
}
