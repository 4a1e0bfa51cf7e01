/*
 * Renders rooms in a RecyclerView with two row kinds, each mapped to its own view type and view
 * holder. getItemViewType picks the type from the item's subclass, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts the holder back and binds it, so the three when
 * blocks must stay in step. Clicks are forwarded to the view model given to the constructor, which
 * every holder shares. List updates go through submitList and DiffCallback, which matches rows by
 * room id only within the same kind.
 */
package com.jalretia.chats.screens.virtualroomslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ItemVirtualroomListBinding

class VirtualRoomsListAdapter(private val viewModel: VirtualRoomsListViewModel) : ListAdapter<VirtualRoomsListAdapterItem, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        /**
         * View type ids; a new item subclass needs its own id here and a branch in each when
         * below.
         */
        const val ROOM_TYPE = 0
        const val ACTIVE_ROOM_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Exhaustive over the sealed class, so no else branch is needed and adding a subclass
        // fails to compile until it is handled here.
        return when (getItem(position)) {
            is VirtualRoomsListAdapterItemUI -> ROOM_TYPE
            is ActiveVirtualRoomsListAdapterItemUI -> ACTIVE_ROOM_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only getItemViewType produces these ids, so any other value throws.
        return when (viewType) {
            ROOM_TYPE -> RoomViewHolder.from(parent)
            ACTIVE_ROOM_TYPE -> ActiveRoomViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because RecyclerView created this holder for the same position's view
        // type; a mismatch would throw ClassCastException.
        when (val item = getItem(position)) {
            is VirtualRoomsListAdapterItemUI -> (holder as RoomViewHolder).bind(item, viewModel)
            is ActiveVirtualRoomsListAdapterItemUI -> (holder as ActiveRoomViewHolder).bind(item, viewModel)
        }
    }

    class RoomViewHolder private constructor(private val binding: ItemVirtualroomListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VirtualRoomsListAdapterItemUI, viewModel: VirtualRoomsListViewModel) {
            // Holders are pooled per view type, so this holder only ever shows regular rooms and
            // the red dot stays hidden across recycling.
            binding.callRedDot.visibility = View.GONE
            binding.titleTextView.text = item.name
            binding.cardContainer.setOnClickListener { viewModel.joinOnMeeting(item.roomId) }
            binding.infoIconContainer.setOnClickListener { viewModel.openVirtualRoomInfo(item.roomId) }
        }

        companion object {
            fun from(parent: ViewGroup): RoomViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemVirtualroomListBinding.inflate(layoutInflater, parent, false)
                return RoomViewHolder(binding)
            }
        }
    }

    class ActiveRoomViewHolder private constructor(private val binding: ItemVirtualroomListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActiveVirtualRoomsListAdapterItemUI, viewModel: VirtualRoomsListViewModel) {
            // The animation is started again on every bind, including rebinds of a recycled
            // holder.
            binding.callRedDot.startAnimation(AnimationUtils.loadAnimation(binding.root.context, R.anim.meeting_ongoing))
            binding.titleTextView.text = item.name
            // Active rows set no info click listener, and hiding the container keeps the icon out
            // of reach.
            binding.infoIconContainer.visibility = View.GONE
            binding.cardContainer.setOnClickListener { viewModel.joinOnMeeting(item.roomId) }
        }

        companion object {
            fun from(parent: ViewGroup): ActiveRoomViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemVirtualroomListBinding.inflate(layoutInflater, parent, false)
                return ActiveRoomViewHolder(binding)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<VirtualRoomsListAdapterItem>() {
        /**
         * Items of different kinds are never the same item, so a room with id "a" turning from
         * regular to active gives false and is removed and reinserted rather than changed in
         * place.
         */
        override fun areItemsTheSame(oldItem: VirtualRoomsListAdapterItem, newItem: VirtualRoomsListAdapterItem): Boolean {
            return when (oldItem) {
                is VirtualRoomsListAdapterItemUI -> when (newItem) {
                    is VirtualRoomsListAdapterItemUI -> oldItem.roomId == newItem.roomId
                    else -> false
                }
                is ActiveVirtualRoomsListAdapterItemUI -> when (newItem) {
                    is ActiveVirtualRoomsListAdapterItemUI -> oldItem.roomId == newItem.roomId
                    else -> false
                }
            }
        }

        override fun areContentsTheSame(oldItem: VirtualRoomsListAdapterItem, newItem: VirtualRoomsListAdapterItem): Boolean {
            // Data class equality compares all four fields, so a change to the name or either flag
            // makes the row rebind.
            return when (oldItem) {
                is VirtualRoomsListAdapterItemUI -> when (newItem) {
                    is VirtualRoomsListAdapterItemUI -> oldItem == newItem
                    else -> false
                }
                is ActiveVirtualRoomsListAdapterItemUI -> when (newItem) {
                    is ActiveVirtualRoomsListAdapterItemUI -> oldItem == newItem
                    else -> false
                }
            }
        }
    }
}
