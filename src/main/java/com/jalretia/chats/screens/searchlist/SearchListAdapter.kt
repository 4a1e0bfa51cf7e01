/*
 * Shows search rooms as rows in a RecyclerView. The ListAdapter compares each submitted list with
 * SearchDiffCallback, so only rows that changed are rebound. Each bind copies one SearchRoom into
 * its row's views and sends a tap on that row to the view model's onRoomClicked.
 */
package com.jalretia.chats.screens.searchlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.data.models.database.SearchRoom
import com.jalretia.chats.databinding.ItemSearchroomListBinding

class SearchListAdapter(private val viewModel: SearchViewModel?) :
    ListAdapter<SearchRoom, SearchListAdapter.ViewHolder>(SearchDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(viewModel, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder private constructor(private val binding: ItemSearchroomListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: SearchViewModel?, searchRoom: SearchRoom) {
            binding.avatarView.setup(searchRoom)
            // GONE rather than INVISIBLE, so the selection mark takes no space when the room is
            // not selected.
            binding.markItemSelected.visibility =
                if (searchRoom.isSelected) View.VISIBLE else View.GONE
            binding.titleTextView.text = searchRoom.title
            binding.subtitleTextView.text = searchRoom.subtitle
            // Only null hides the subtitle. An empty string still leaves the view visible.
            binding.subtitleTextView.visibility =
                if (searchRoom.subtitle != null) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled row reports the room it now
            // shows. With a null viewModel, taps do nothing.
            binding.usersListItemContainer.setOnClickListener { viewModel?.onRoomClicked(searchRoom) }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = ItemSearchroomListBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
