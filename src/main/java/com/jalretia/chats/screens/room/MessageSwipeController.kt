/*
 * Adds swipe-right-to-reply to chat message rows through an ItemTouchHelper callback.
 * getMovementFlags allows a right swipe only for text or attachment messages that are not deleted,
 * and it caches the row's views and the icon drawables used for drawing. During a swipe,
 * onChildDraw caps the drag, attaches a touch listener and draws a growing reply icon. When the
 * touch is released, the listener triggers a REPLY action if the row was dragged at least 100dp.
 * It also makes convertToAbsoluteDirection report no direction once, so the row springs back
 * instead of being swiped away.
 */
package com.jalretia.chats.screens.room

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_SWIPE
import androidx.recyclerview.widget.ItemTouchHelper.RIGHT
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.jalretia.chats.R
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.extensions.dpAsPixels
import kotlin.math.abs
import kotlin.math.min

internal class MessageSwipeController(private val viewModel: RoomViewModel) : ItemTouchHelper.Callback() {

  /**
   * Holds the last dX passed to the default drawing. It is compared with the next dX to let the
   * row move back while it sits past the drag cap.
   */
  private var dX = 0f
  /**
   * Set by the touch listener on release. The next direction lookup reads it once and then clears
   * it.
   */
  private var swipeBack = false

  private var currentItemViewHolder: ViewHolder? = null
  private var startTracking = false
  private var replyButtonProgress = 0f
  private var isVibrate = false
  private var lastReplyButtonAnimationTime: Long = 0

  private lateinit var imageDrawable: Drawable
  private lateinit var shareRound: Drawable
  private lateinit var mView: View
  private lateinit var messageView: View

  override fun getMovementFlags(
    recyclerView: RecyclerView,
    viewHolder: ViewHolder
  ): Int {
    // The cached row views and drawables are replaced each time flags are requested for a message
    // row. Other holders allow no movement.
    if (viewHolder is RoomMessagesAdapter.ViewHolder) {
      val message =
        viewModel.messages.value?.get(viewHolder.absoluteAdapterPosition)
      this.mView = viewHolder.itemView
      this.messageView = viewHolder.binding.messageBubble

      this.imageDrawable = ContextCompat.getDrawable(
        recyclerView.context, R.drawable.ic_reply_icon
      )!!
      this.shareRound = ContextCompat.getDrawable(
        recyclerView.context,
        R.drawable.background_message_action_header
      )!!
      if (message != null && (
          message.type == RoomMessage.Type.TEXT ||
            (message.type == RoomMessage.Type.ATTACHMENT)
          ) && !message.isDeleted()
      ) {
        return makeMovementFlags(0, RIGHT)
      }
    }
    return makeMovementFlags(0, 0)
  }

  override fun convertToAbsoluteDirection(
    flags: Int,
    layoutDirection: Int
  ): Int {
    // Returning 0 once after release makes the helper treat the swipe as having no direction, so
    // the row animates back.
    if (swipeBack) {
      swipeBack = false
      return 0
    }
    return super.convertToAbsoluteDirection(flags, layoutDirection)
  }

  override fun onChildDraw(
    c: Canvas,
    recyclerView: RecyclerView,
    viewHolder: ViewHolder,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
  ) {
    if (actionState == ACTION_STATE_SWIPE) {
      setTouchListener(recyclerView, viewHolder)
    }
    // The default drawing runs only while the row is under 120dp, or while the finger moves back
    // to the left. This stops the row at about 120dp, but the reply button is still redrawn every
    // frame.
    if (mView.translationX < 120.dpAsPixels() || dX < this.dX) {
      super.onChildDraw(
        c,
        recyclerView,
        viewHolder,
        dX,
        dY,
        actionState,
        isCurrentlyActive
      )
      this.dX = dX
      startTracking = true
    }
    currentItemViewHolder = viewHolder
    drawReplyButton(recyclerView.context, c)
  }

  private fun setTouchListener(
    recyclerView: RecyclerView,
    viewHolder: ViewHolder
  ) {
    // A new listener replaces the old one on every swipe frame. Because it returns false, touch
    // events still reach the list and the helper.
    recyclerView.setOnTouchListener(object : View.OnTouchListener {
      @SuppressLint("ClickableViewAccessibility")
      override fun onTouch(v: View, event: MotionEvent): Boolean {

        // A negative position means the holder is no longer bound to an item, so the release is
        // ignored.
        if (viewHolder.absoluteAdapterPosition >= 0) {
          val message = viewModel.messages
            .value?.get(viewHolder.absoluteAdapterPosition)


          if (message != null) {
            swipeBack =
              event.action == MotionEvent.ACTION_CANCEL ||
                event.action == MotionEvent.ACTION_UP

            // On release, reply if the item was swiped far enough
            if (swipeBack) {
              if (abs(mView.translationX) >= 100.dpAsPixels()) {
                viewModel.messageAction(
                  message.id,
                  RoomViewModel.MessageAction.REPLY
                )
              }
            }
          }
        }
        return false
      }
    })
  }

  private fun drawReplyButton(context: Context, canvas: Canvas) {
    if (currentItemViewHolder == null) {
      return
    }
    val translationX = mView.translationX
    val newTime =
      System.currentTimeMillis()
    // The step is capped at 17ms, so a long gap between frames cannot jump the animation. The
    // first frame always gets the cap because the last time starts at 0.
    val dt: Long = min(17, newTime - lastReplyButtonAnimationTime)
    lastReplyButtonAnimationTime = newTime

    val showing = translationX >= 30.dpAsPixels()

    if (showing) {
      if (replyButtonProgress < 1.0f) {
        // At 180ms for a full fade and 17ms frames, progress grows by about 0.094 per frame and
        // reaches 1 in roughly 11 frames.
        replyButtonProgress += dt / 180.0f
        if (replyButtonProgress > 1.0f) {
          replyButtonProgress = 1.0f
        } else {
          mView.invalidate()
        }
      }
    } else if (translationX <= 0.0f) {
      replyButtonProgress = 0f
      startTracking = false
      isVibrate = false
    } else {
      if (replyButtonProgress > 0.0f) {
        replyButtonProgress -= dt / 180.0f
        // Progress under 0.1 snaps to 0 so the fade-out ends without leftover tiny steps.
        if (replyButtonProgress < 0.1f) {
          replyButtonProgress = 0f
        } else {
          mView.invalidate()
        }
      }
    }
    val alpha: Float
    val scale: Float
    if (showing) {
      // Scale overshoots: it rises from 0 to 1.2 while progress goes up to 0.8, then settles back
      // to 1.0 at progress 1. For example, progress 0.4 gives a scale of 0.6 and an alpha of 127.
      scale = if (replyButtonProgress <= 0.8f) {
        replyButtonProgress / 0.8f * 1.2f
      } else {
        1.2f - (replyButtonProgress - 0.8f) / 0.2f * 0.2f
      }
      alpha = min(
        255f,
        255 * (replyButtonProgress / 0.8f)
      )
    } else {
      scale = replyButtonProgress
      alpha = min(255f, 255 * replyButtonProgress)
    }
    shareRound.alpha = alpha.toInt()
    imageDrawable.alpha = alpha.toInt()
    if (startTracking) {
      // Haptic feedback fires once per drag, at the same 100dp distance that triggers a reply on
      // release. It resets only after the row returns to 0.
      if (!isVibrate && mView.translationX >= 100.dpAsPixels()) {
        mView.performHapticFeedback(3, 2)
        isVibrate = true
      }
    }

    // The icon is centred halfway along the dragged gap and stops moving at 65dp, which is half of
    // 130dp.
    val x: Int = if (mView.translationX > 130.dpAsPixels()) {
      130.dpAsPixels() / 2
    } else
      (mView.translationX / 2).toInt()
    // The icon is vertically centred on the message bubble within the list's coordinates.
    val y = mView.top + messageView.top +
      (messageView.measuredHeight / 2).toFloat()
    imageDrawable.setTint(
      ContextCompat.getColor(
        context,
        R.color.icon_list_color
      )
    )
    // The round background has a radius of 14dp times scale, and the icon inside has 10dp times
    // scale.
    shareRound.setBounds(
      (x - 14.dpAsPixels() * scale).toInt(),
      (y - 14.dpAsPixels() * scale).toInt(),
      (x + 14.dpAsPixels() * scale).toInt(),
      (y + 14.dpAsPixels() * scale).toInt()
    )
    shareRound.draw(canvas)
    imageDrawable.setBounds(
      (x - 10.dpAsPixels() * scale).toInt(),
      (y - 10.dpAsPixels() * scale).toInt(),
      (x + 10.dpAsPixels() * scale).toInt(),
      (y + 10.dpAsPixels() * scale).toInt()
    )
    imageDrawable.draw(canvas)
    // Alpha goes back to full after drawing, so the faded values apply only to this frame's draw.
    shareRound.alpha = 255
    imageDrawable.alpha = 255
  }

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: ViewHolder,
    target: ViewHolder
  ) = false

  override fun onSwiped(viewHolder: ViewHolder, direction: Int) = Unit
}
