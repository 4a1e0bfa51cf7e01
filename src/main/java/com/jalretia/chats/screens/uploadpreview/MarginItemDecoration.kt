package com.jalretia.chats.screens.uploadpreview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spaceSize pixels between the items of a list, beside each other when horizontal, one under
 * the other otherwise; none before the first.
 */
class MarginItemDecoration(
  private val spaceSize: Int,
  private val horizontal: Boolean
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    if (parent.getChildAdapterPosition(view) == 0) return
    if (horizontal) outRect.left = spaceSize else outRect.top = spaceSize
  }
}
