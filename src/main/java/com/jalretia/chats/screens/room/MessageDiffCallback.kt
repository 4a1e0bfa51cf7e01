/*
 * DiffUtil callback for room messages. Rows are matched by id, and contents count as equal only
 * when the displayed fields match.
 */
package com.jalretia.chats.screens.room

import androidx.recyclerview.widget.DiffUtil
import com.jalretia.chats.data.models.database.RoomMessage

class MessageDiffCallback(private val currentUserId: String) : DiffUtil.ItemCallback<RoomMessage>() {
  override fun areItemsTheSame(oldItem: RoomMessage, newItem: RoomMessage): Boolean =
    oldItem.id == newItem.id

  /**
   * Sender names are compared as shown for the current user. Only the last fastening's id is
   * compared, so changes to earlier fastenings cause no rebind.
   */
  override fun areContentsTheSame(oldItem: RoomMessage, newItem: RoomMessage): Boolean =
    oldItem.content == newItem.content &&
      oldItem.from?.getDisplayName(
        evaluateCurrentUser = true,
        currentUserId = currentUserId) == newItem.from?.getDisplayName(evaluateCurrentUser = true,
                                                                      currentUserId = currentUserId) &&
      oldItem.date == newItem.date &&
      oldItem.isTemporary == newItem.isTemporary &&
      oldItem.replyId == newItem.replyId &&
      oldItem.type == newItem.type &&
      oldItem.fastenings.lastOrNull()?.id == newItem.fastenings.lastOrNull()?.id
}
