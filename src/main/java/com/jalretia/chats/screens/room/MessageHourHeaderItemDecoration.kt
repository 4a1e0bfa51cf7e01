/*
 * Draws a sticky date header over a chat message list and keeps each date row's own header pinned
 * while that row scrolls off. On every draw, the detached header view gets the date text for the
 * top visible position and is laid out to the top child's width. It is then drawn at the top, or
 * pushed upward when the next date row touches its bottom edge. The last date row seen at the top
 * has its in-item header moved down by however far that row has scrolled above the list.
 */
package com.jalretia.chats.screens.room

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.databinding.ItemStickyChatHourBinding
import kotlin.math.abs

class MessageHourHeaderItemDecoration(private val isHeader: (position: Int) -> Boolean) :
  RecyclerView.ItemDecoration() {

  /**
   * Holds the date row most recently seen at the top of the list. It stays set after that row
   * scrolls away, so its inner header keeps being adjusted on later draws.
   */
  private var lastHeaderHolder: RoomMessagesAdapter.ViewHolder? = null
  private var lastHeaderPosition: Int = 0

  /**
   * The header is inflated once and never attached to a parent, so it must be measured and laid
   * out by hand before each draw.
   */
  private val headerBinding: ItemStickyChatHourBinding by lazy {
    ItemStickyChatHourBinding.inflate(
      LayoutInflater.from(ChatsApplication.context)
    )
  }
  private val headerView get() = headerBinding.root

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)

    val topChildPosition = parent.getChildAdapterPosition(parent.getChildAt(0))
    if (topChildPosition == RecyclerView.NO_POSITION) {
      return
    }

    headerBinding.dateTextView.text = (parent.adapter as? RoomMessagesAdapter)
      ?.getDateHeaderText(
        ChatsApplication.context, topChildPosition
      )

    layoutHeaderView(parent.getChildAt(0))

    // The list row under the header's bottom edge decides whether the sticky header is pushed
    // aside. If no row is found there, nothing is drawn.
    val childInContact = getChildInContact(parent, headerView.bottom) ?: return
    if (isHeader(parent.getChildAdapterPosition(childInContact))) {
      moveHeader(c, headerView, childInContact)
    } else {
      if (isHeader(topChildPosition)) {
        lastHeaderPosition = topChildPosition
        lastHeaderHolder =
          parent.findViewHolderForAdapterPosition(topChildPosition) as? RoomMessagesAdapter.ViewHolder
        drawHeader(c, headerView)
      } else {
        drawHeader(c, headerView)
      }
    }
    lastHeaderHolder?.let {
      val yTranslation =
        if (topChildPosition < lastHeaderPosition) 0f else abs(it.itemView.y)
      val headerView = it.binding.dateBinding.dateHeader
      if (headerView.y != yTranslation) {
        // A zero-duration animation sets y right away on the in-item header view.
        headerView.animate()
          .y(yTranslation)
          .setDuration(0L)
          .start()
      }
    }
  }

  private fun layoutHeaderView(topView: View?) {
    if (topView == null) return

    headerView.measure(
      View.MeasureSpec.makeMeasureSpec(topView.width, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    headerView.layout(topView.left, 0, topView.right, headerView.measuredHeight)
  }

  private fun drawHeader(c: Canvas, header: View) {
    c.run {
      save()
      translate(0f, 0f)
      header.draw(this)
      restore()
    }
  }

  private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
    c.run {
      save()
      // The clip limits drawing to the header's own height at the top of the canvas.
      clipRect(0, 0, width, currentHeader.height)
      // The header shifts up by however much the next date row overlaps it. For example, with a
      // header height of 40 and the next row's top at 30, it moves up 10.
      translate(0f, (nextHeader.top - currentHeader.height).toFloat())
      currentHeader.draw(this)
      restore()
    }
  }

  // Returns the child whose decorated bounds contain the given vertical point
  private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val r = Rect()
      parent.getDecoratedBoundsWithMargins(child, r)

      // The range is half-open: a row whose top equals the point matches, and one whose bottom
      // equals it does not.
      if (r.bottom > contactPoint && r.top <= contactPoint) {
        return child
      }
    }
    return null
  }

}
