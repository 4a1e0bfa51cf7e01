/*
 * Shows a room's members in a RecyclerView and reports taps by member id. ListAdapter diffs each
 * submitted list through DiffCallback. onCreateViewHolder inflates a row through ViewHolder.from,
 * and onBindViewHolder passes the item and the click callback into ViewHolder.bind. Each tap on a
 * row calls onClickAction with that row's userId.
 */
package com.jalretia.chats.screens.roomdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.components.UserDisplayName
import com.jalretia.chats.databinding.ItemMemberListBinding

class MembersListAdapter(
  private val onClickAction: (String) -> Unit
): ListAdapter<MembersListItemUI, MembersListAdapter.ViewHolder>(DiffCallback()) {
  override fun onBindViewHolder(
    holder: MembersListAdapter.ViewHolder,
    position: Int
  ) {
    val item = getItem(position)
    holder.bind(item, onClickAction)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    return ViewHolder.from(parent)
  }

  /**
   * The private constructor leaves from() as the only way to build a holder, so every holder wraps
   * an inflated row binding.
   */
  class ViewHolder private constructor(private val binding: ItemMemberListBinding)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {
      fun from(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent still
        // supplies layout params.
        val binding = ItemMemberListBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
      }
    }

    fun bind(item: MembersListItemUI, onClickAction: (String) -> Unit) {
      binding.avatarView.setup(item.avatarItem)
      binding.titleTextView.setUser(item.title, labelText = item.titleLabelValue)
      binding.subtitleTextView.visibility = if (item.subtitleIsVisible) View.VISIBLE else View.GONE
      binding.subtitleTextView.text = item.subtitle
      binding.onlinePresenceView.visibility = if (item.onlinePresenceVisible) View.VISIBLE else View.GONE
      // isOwner is checked first, so an item with both flags true shows the filled crown and not
      // the outline.
      if(item.isOwner) {
        binding.ownerImageView.visibility = View.VISIBLE
        binding.ownerImageView.setImageDrawable(
          ContextCompat.getDrawable(ChatsApplication.context, R.drawable.ic_crown))
      } else if(item.ownerOutlineVisible) {
        binding.ownerImageView.visibility = View.VISIBLE
        binding.ownerImageView.setImageDrawable(
          ContextCompat.getDrawable(ChatsApplication.context, R.drawable.ic_crown_outline))
      } else {
        // Hiding the icon explicitly matters because a recycled row may still show the crown from
        // a previous item.
        binding.ownerImageView.visibility = View.GONE
      }
      // The listener is replaced on every bind, so a recycled row reports the current item's
      // userId and not an earlier one.
      binding.root.setOnClickListener {
        onClickAction(item.userId)
      }
    }
  }

  class DiffCallback: DiffUtil.ItemCallback<MembersListItemUI>() {
    override fun areItemsTheSame(
      oldItem: MembersListItemUI,
      newItem: MembersListItemUI
    ): Boolean {
      // Rows are matched by userId, so a member whose other fields changed is updated in place and
      // not removed and reinserted.
      return oldItem.userId == newItem.userId
    }

    override fun areContentsTheSame(
      oldItem: MembersListItemUI,
      newItem: MembersListItemUI
    ): Boolean {
      // Data class equality compares every constructor property, so any changed field triggers a
      // rebind.
      return oldItem == newItem
    }
  }
}
