/*
 * Draws a floating sender avatar at the bottom of the message list and tracks which row's own
 * avatar has been shifted. Each onDrawOver lays out an avatar view inflated outside the hierarchy
 * to the list width. It then finds the child that crosses the line one avatar-height above the
 * bottom. Depending on the two position lambdas, it draws the avatar pinned to the bottom or moved
 * down to start at that child's bottom edge. It remembers the ViewHolder whose avatar it moved, so
 * that avatar can be reset when the tracked bottom item changes.
 */
package com.jalretia.chats.screens.room

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.databinding.ItemStickyChatAvatarBinding
import com.jalretia.chats.extensions.dpAsPixels

/**
 * MessageAvatarItemDecorator is a bottom drawing decorator that applies for the [RoomMessagesAdapter].
 * It is in charge to draw the avatar of the user of a cluster of messages to the bottom messages.
 */
class MessageAvatarItemDecorator(private val context: Context,
                                 private val canContainAvatar: (position: Int) -> Boolean,
                                 private val hasAvatar: (position: Int) -> Boolean) :
  RecyclerView.ItemDecoration() {

  /**
   * The view is never attached to a window, so it has to be measured and laid out by hand before
   * each draw.
   */
  private val headerBinding by lazy { ItemStickyChatAvatarBinding.inflate(LayoutInflater.from(context)) }
  private val headerRoot: View get() = headerBinding.root
  /**
   * State kept across frames to undo the last shifted row avatar.
   */
  private var lastAvatarPosition: Int = 0
  private var lastAvatarHolder: RoomMessagesAdapter.ViewHolder? = null
  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)
    // The last view in the child list is taken as the bottom item.
    val firstChild = parent.children.lastOrNull() ?: return
    val firstChildPosition = parent.getChildAdapterPosition(firstChild)
    if (firstChildPosition == RecyclerView.NO_POSITION) return
    layoutAvatarView(parent)
    // Example: with a 1000px list and a 120px avatar, the contact child is the one whose decorated
    // bounds cross y=880.
    val childInContact =
      getChildInContact(parent, parent.measuredHeight - headerRoot.measuredHeight)
        ?: return
    val contactPosition = parent.getChildAdapterPosition(childInContact)
    if (contactPosition == RecyclerView.NO_POSITION) return
    // When the bottom item changes, the previously shifted avatar is moved back to its resting
    // place before the holder is forgotten.
    if (lastAvatarPosition != firstChildPosition) {
      resetAvatarHolder()
      lastAvatarHolder = null
      lastAvatarPosition = 0
    }
    if (canContainAvatar(firstChildPosition)) {
      // A contact row that may hold an avatar but has none leaves the floating avatar pinned; any
      // other row moves it down.
      if (hasAvatar(contactPosition).not() && canContainAvatar(contactPosition)) {
        drawAvatar(c, parent, headerRoot)
      } else {
        moveAvatar(c, parent, headerRoot, childInContact)
      }
      if (hasAvatar(firstChildPosition)) {
        lastAvatarPosition = firstChildPosition
        lastAvatarHolder =
          parent.findViewHolderForAdapterPosition(firstChildPosition) as? RoomMessagesAdapter.ViewHolder
      }
      // Uses an empty User when the adapter is not a RoomMessagesAdapter.
      headerBinding.userAvatarView.setup((parent.adapter as? RoomMessagesAdapter)?.getMessageSender(
        firstChildPosition) ?: User())
    }
    // This also pulls the bottom row's own avatar down to the list bottom.
    if ((contactPosition == firstChildPosition || hasAvatar(contactPosition).not()) && canContainAvatar(
        contactPosition) && hasAvatar(firstChildPosition)) {
      moveAvatarHolder(parent)
    }
  }

  /**
   * Target y is the list height minus the item's y, the avatar height and 3dp. Example: 1000 − 700
   * − 120 − 9 (3dp at density 3) = 171. A duration of 0 applies it immediately.
   */
  private fun moveAvatarHolder(parent: RecyclerView) {
    lastAvatarHolder?.binding?.messageBubble?.binding?.userAvatarView?.let { userAvatarView ->
      userAvatarView.animate().y(
        parent.measuredHeight - lastAvatarHolder!!.itemView.y - userAvatarView.height - 3.dpAsPixels()).setDuration(
        0).start()
    }
  }

  /**
   * This returns the avatar to its own row: item height minus avatar height minus 3dp.
   */
  private fun resetAvatarHolder() {
    lastAvatarHolder?.binding?.messageBubble?.binding?.userAvatarView?.let { userAvatarView ->
      userAvatarView.animate().y(
        (lastAvatarHolder!!.itemView.measuredHeight - userAvatarView.height - 3.dpAsPixels()).toFloat()).setDuration(
        0).start()
    }
  }

  /**
   * Exact list width and an unspecified height let the view take its content height.
   */
  private fun layoutAvatarView(parent: RecyclerView) {
    headerRoot.measure(
      View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    headerRoot.layout(parent.left,
                      0,
                      parent.right, headerRoot.measuredHeight)
  }

  /**
   * save/restore keeps the translation from affecting later drawing on the canvas.
   */
  private fun drawAvatar(c: Canvas, parent: RecyclerView, avatar: View) {
    c.save()
    c.translate(0f, (parent.measuredHeight - avatar.measuredHeight).toFloat())
    avatar.draw(c)
    c.restore()
  }

  private fun moveAvatar(c: Canvas, parent: RecyclerView, currentAvatar: View, nextAvatar: View) {
    c.save()
    // The clip covers the list area, so the pushed avatar is not drawn outside it.
    c.clipRect(0, 0, c.width, parent.measuredHeight)
    c.translate(0f, nextAvatar.bottom.toFloat())
    currentAvatar.draw(c)
    c.restore()
  }

  private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
    val childCount = parent.childCount
    var childInContact: View? = null

    for (i in 0 until childCount) {
      val child = parent.getChildAt(i)
      val mBounds = Rect()
      parent.getDecoratedBoundsWithMargins(child, mBounds)
      // Top is exclusive and bottom inclusive, so a child ending exactly at the point matches and
      // the next one does not. The first match wins, and no match returns null, so nothing is
      // drawn.
      if (mBounds.top < contactPoint && mBounds.bottom >= contactPoint) {
        childInContact = child
        break
      }
    }
    return childInContact
  }
}
