package com.jalretia.chats.screens.room

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ItemStickyChatUnreadBinding

/**
 * While the first unread message is still below the visible rows, pins a copy of its unread
 * header, with the count, to the bottom of the list.
 */
internal class MessageUnreadHeaderItemDecoration(private val viewModel: RoomViewModel) :
  RecyclerView.ItemDecoration() {

  private var headerBinding: ItemStickyChatUnreadBinding? = null

  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)
    val unreadPosition = viewModel.unreadPosition
    if (unreadPosition < 0 || parent.childCount == 0) return
    val text = parent.context.getString(R.string.x_unread_messages, viewModel.getUnreadCount())

    val lastPosition = parent.getChildAdapterPosition(parent.getChildAt(parent.childCount - 1))
    if (lastPosition == RecyclerView.NO_POSITION || unreadPosition <= lastPosition) return

    val binding = headerBinding
      ?: ItemStickyChatUnreadBinding.inflate(LayoutInflater.from(parent.context)).also { headerBinding = it }
    binding.unreadTextView.text = text
    val header = binding.root
    header.measure(
      View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    header.layout(parent.left, 0, parent.right, header.measuredHeight)
    c.save()
    c.translate(0f, (parent.height - header.measuredHeight).toFloat())
    header.draw(c)
    c.restore()
  }
}
