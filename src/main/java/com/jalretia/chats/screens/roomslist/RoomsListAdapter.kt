/*
 * Binds rooms-list rows: onBindViewHolder passes each RoomDomain, the shared PreferencesDao and
 * the click callback to ViewHolder.bind. bind reads the current user id and the presence setting
 * from the dao on every bind, so a change to them shows on the next bind. DiffCallback matches
 * rows by room id and redraws a row whenever its RoomDomain is not equal to the old one.
 */
package com.jalretia.chats.screens.roomslist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.R
import com.jalretia.chats.components.chatsavatar.AvatarView
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.databinding.ItemRoomListBinding
import com.jalretia.chats.domain.models.RoomDomain

/**
 * The rooms of the list: avatar, name, latest message (or who is writing), its time, the unread
 * count and the draft, muted and meeting marks. A tap hands the room to onItemClicked.
 */
class RoomsListAdapter(
  private val preferencesDao: PreferencesDao,
  private val onItemClicked: (RoomDomain) -> Unit
) : ListAdapter<RoomDomain, RoomsListAdapter.ViewHolder>(DiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return ViewHolder(ItemRoomListBinding.inflate(inflater, parent, false))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position), preferencesDao, onItemClicked)
  }

  class ViewHolder(private val binding: ItemRoomListBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every view is set, or hidden, on each bind, because holders are reused and would otherwise
     * keep the previous room's state.
     */
    fun bind(item: RoomDomain, preferencesDao: PreferencesDao, onItemClicked: (RoomDomain) -> Unit) {
      val userId = preferencesDao.userUUID
      binding.avatarView.setup(AvatarView.ItemUI.fromRoomDomain(item, userId))
      binding.onlinePresenceView.isVisible =
        item.isOnlineViewForListVisible(userId, preferencesDao.canSeeUsersPresence)
      val meetingActive = item.meeting?.active == true
      binding.callOverlay.isVisible = meetingActive
      // The animation is loaded and restarted on each bind of a room with an active meeting;
      // clearAnimation stops it when a reused holder gets a room without one. A null meeting
      // counts as inactive.
      if (meetingActive) {
        binding.callRedDot.startAnimation(
          AnimationUtils.loadAnimation(binding.root.context, R.anim.meeting_ongoing)
        )
      } else {
        binding.callRedDot.clearAnimation()
      }
      binding.titleTextView.text = item.name
      // A message being written takes the place of the latest message; if both are null, the
      // subtitle is cleared.
      binding.subtitleTextView.text = (item.isWritingMessage ?: item.latestMessage)
        ?.getMessageText(userId, item.type, true)
      binding.timeTextView.text = item.getDateForList()
      binding.draftImageView.isVisible = item.haveDraft
      binding.mutedImageView.isVisible = item.muted
      // For example, a count of 0 hides the badge and 3 shows it with "3"; the text is set either
      // way.
      binding.unreadCountCard.isVisible = item.unreadCount > 0
      binding.unreadCountTextView.text = item.unreadCount.toString()
      // The listener captures this bind's item, so a reused holder reports the room it currently
      // shows.
      binding.root.setOnClickListener { onItemClicked(item) }
    }
  }

  class DiffCallback : DiffUtil.ItemCallback<RoomDomain>() {
    override fun areItemsTheSame(oldItem: RoomDomain, newItem: RoomDomain) = oldItem.id == newItem.id

    /**
     * Relies on RoomDomain equality, so a change in any compared field redraws the row.
     */
    override fun areContentsTheSame(oldItem: RoomDomain, newItem: RoomDomain) = oldItem == newItem
  }
}
