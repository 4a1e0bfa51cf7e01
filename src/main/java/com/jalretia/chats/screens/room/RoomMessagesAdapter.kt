package com.jalretia.chats.screens.room

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.R
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.RoomMessage
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.databinding.ItemMessageBinding
import com.jalretia.chats.utils.DateUtils
import com.jalretia.chats.utils.DateUtils.getText
import java.util.Calendar
import java.util.Date

/**
 * The messages of a room, oldest first: each row shows the day header when the message opens a
 * day, the unread header on the first unread message, and either an information line (room events
 * and reactions) or the message bubble, grouped with the neighbouring messages of the same sender.
 */
internal class RoomMessagesAdapter(
  private val viewModel: RoomViewModel,
  private val currentUserId: String
) : ListAdapter<RoomMessage, RoomMessagesAdapter.ViewHolder>(
  // The messages are managed Realm objects, readable only on the thread that loaded them, so the
  // list difference is worked out on that thread.
  AsyncDifferConfig.Builder(MessageDiffCallback(currentUserId))
    .setBackgroundThreadExecutor { it.run() }
    .build()
) {

  class ViewHolder private constructor(val binding: ItemMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
      fun from(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    ViewHolder.from(parent)

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val message = getItem(position)
    val context = holder.itemView.context
    val room = viewModel.room.value ?: return
    with(holder.binding) {
      dateBinding.dateHeader.visibility = if (isDateVisible(position)) View.VISIBLE else View.GONE
      dateBinding.dateHeader.y = 0f
      dateBinding.dateTextView.text = getDateHeaderText(context, position)

      unreadBinding.unreadHeader.visibility =
        if (position == viewModel.unreadPosition) View.VISIBLE else View.GONE
      unreadBinding.unreadTextView.text =
        context.getString(R.string.x_unread_messages, viewModel.getUnreadCount())

      val isInfo = message.isServiceMessage() || message.isReaction()
      groupInfoTextDivider.visibility = if (isInfo) View.VISIBLE else View.GONE
      messageBubble.visibility = if (isInfo) View.GONE else View.VISIBLE
      if (isInfo) {
        groupInfoTextDivider.text = message.getMessageText(currentUserId, room.roomType)
        return
      }
      messageBubble.setup(
        room = room,
        message = message,
        sameSenderAsPrevious = isSameSender(position, position - 1),
        sameSenderAsNext = isSameSender(position, position + 1),
        sameDateAsPrevious = !isDateVisible(position)
      )
      val openActions = View.OnLongClickListener {
        viewModel.openMessageActions(message)
        true
      }
      messageBubble.binding.messageCardView.setOnLongClickListener(openActions)
      messageBubble.binding.messageTextTextView.setOnLongClickListener(openActions)
    }
  }

  /**
   * Whether two positions hold bubbles of the same sender, so they form one cluster.
   */
  private fun isSameSender(position: Int, otherPosition: Int): Boolean {
    val other = currentList.getOrNull(otherPosition) ?: return false
    val message = currentList.getOrNull(position) ?: return false
    if (other.isServiceMessage() || other.isReaction() || other.isWriting() || message.isWriting()) {
      return false
    }
    return other.from?.id == message.from?.id && isSameDay(other.date, message.date)
  }

  private fun isSameDay(first: Date?, second: Date?): Boolean {
    if (first == null || second == null) return false
    val firstDay = Calendar.getInstance().apply { time = first }
    val secondDay = Calendar.getInstance().apply { time = second }
    return firstDay[Calendar.YEAR] == secondDay[Calendar.YEAR] &&
      firstDay[Calendar.DAY_OF_YEAR] == secondDay[Calendar.DAY_OF_YEAR]
  }

  /**
   * A message opens a day when it is the first one or the one before it is of another day; the
   * typing indicator never does.
   */
  fun isDateVisible(position: Int): Boolean {
    val message = currentList.getOrNull(position) ?: return false
    if (message.isWriting()) return false
    return !isSameDay(currentList.getOrNull(position - 1)?.date, message.date)
  }

  fun getDateHeaderText(context: Context, position: Int): String {
    val message = currentList.getOrNull(position) ?: return ""
    // The typing indicator, dated after every message, shows the day of the message before it.
    val date = (if (message.isWriting()) currentList.getOrNull(position - 1)?.date else message.date)
      ?: return ""
    return date.getText(context, DateUtils.DateType.DIVIDER_TIME)
  }

  /**
   * Bubbles of other users in rooms with more members carry the sender's avatar.
   */
  fun canContainAvatar(position: Int): Boolean {
    val message = currentList.getOrNull(position) ?: return false
    return viewModel.room.value?.roomType != Room.Type.ONE_TO_ONE &&
      !message.isMine(currentUserId) && !message.isServiceMessage() && !message.isReaction() &&
      !message.isWriting()
  }

  /**
   * The avatar shows on the last bubble of a cluster.
   */
  fun avatarVisible(position: Int): Boolean =
    canContainAvatar(position) && !isSameSender(position, position + 1)

  fun getMessageSender(position: Int): User? = currentList.getOrNull(position)?.from
}
