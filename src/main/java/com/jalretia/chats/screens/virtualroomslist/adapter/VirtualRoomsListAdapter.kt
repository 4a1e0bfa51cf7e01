/*
 * Shows virtual rooms in a RecyclerView, filterable by name. Each item's enum id is its view type
 * and picks the holder; both holders inflate one row layout and send clicks to the view model by
 * room id. A query rebuilds the list from the view model's full list for the adapter's type,
 * submits it, then reports its emptiness back to the view model.
 */
package com.jalretia.chats.screens.virtualroomslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ItemVirtualroomListBinding
import com.jalretia.chats.screens.virtualroomslist.VirtualRoomsListViewModel
import com.jalretia.chats.screens.virtualroomslist.adapter.VirtualRoomsListAdapterItem.VirtualRoomUIType
import java.util.Locale

class VirtualRoomsListAdapter(
  private val viewModel: VirtualRoomsListViewModel,
  private val adapterItemType: VirtualRoomUIType // type of the shown items; decides which full list the filter searches
) : ListAdapter<VirtualRoomsListAdapterItem, RecyclerView.ViewHolder>(DiffCallback()), Filterable {


  /**
   * Returns 0 for plain rooms and 1 for active rooms, so onCreateViewHolder can pick the matching
   * holder from the number alone.
   */
  override fun getItemViewType(position: Int): Int {
    return getItem(position).virtualRoomUIType.id
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == VirtualRoomUIType.ROOM_TYPE.id) {
      VirtualRoomViewHolder.from(parent)
    } else if (viewType == VirtualRoomUIType.ACTIVE_ROOM_TYPE.id) {
      ActiveRoomViewHolder.from(parent)
    } else {
      throw IllegalArgumentException("Unsupported view type")
    }
  }


  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The holder casts hold because each item subclass fixes its own view type, so an item always
    // meets the holder created for that type.
    when (val currentItem: VirtualRoomsListAdapterItem = getItem(position)) {
      is VirtualRoomsListAdapterItemUI -> {
        (holder as VirtualRoomViewHolder).bind(currentItem, viewModel)
      }
      is ActiveVirtualRoomsListAdapterItemUI -> {
        (holder as ActiveRoomViewHolder).bind(currentItem, viewModel)
      }
    }
  }

  class VirtualRoomViewHolder private constructor(
    private val binding: ItemVirtualroomListBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
      item: VirtualRoomsListAdapterItemUI,
      viewModel: VirtualRoomsListViewModel
    ) {
      binding.callRedDot.isVisible = item.callRedDotVisible
      binding.titleTextView.text = item.name
      binding.infoIconContainer.isVisible = item.infoIconVisible
      // Listeners are set again on every bind, so a recycled holder acts on the room it now shows,
      // not an earlier one.
      binding.cardContainer.setOnClickListener {
        viewModel.joinOnMeeting(item.roomId)
      }
      binding.infoIconContainer.setOnClickListener {
        viewModel.openVirtualRoomInfo(item.roomId)
      }
    }

    companion object {

      fun from(parent: ViewGroup): VirtualRoomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemVirtualroomListBinding.inflate(inflater, parent, false)
        return VirtualRoomViewHolder(binding)
      }
    }
  }


  class ActiveRoomViewHolder private constructor(
    private val binding: ItemVirtualroomListBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
      item: ActiveVirtualRoomsListAdapterItemUI,
      viewModel: VirtualRoomsListViewModel
    ) {
      binding.callRedDot.isVisible = item.callRedDotVisible
      // The animation restarts each time the row is bound, including after recycling or a content
      // change.
      binding.callRedDot.startAnimation(
        AnimationUtils.loadAnimation(
          binding.root.context,
          R.anim.meeting_ongoing
        )
      )
      binding.titleTextView.text = item.name
      // For active items infoIconVisible is false, so the icon stays hidden and needs no click
      // listener.
      binding.infoIconContainer.isVisible = item.infoIconVisible
      binding.cardContainer.setOnClickListener {
        viewModel.joinOnMeeting(item.roomId)
      }

    }


    companion object {

      fun from(parent: ViewGroup): ActiveRoomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemVirtualroomListBinding.inflate(inflater, parent, false)
        return ActiveRoomViewHolder(binding)
      }

    }
  }


  class DiffCallback : DiffUtil.ItemCallback<VirtualRoomsListAdapterItem>() {
    override fun areItemsTheSame(
      oldItem: VirtualRoomsListAdapterItem,
      newItem: VirtualRoomsListAdapterItem
    ): Boolean {
      // Rows are matched by roomId alone, so a renamed room shows as a change instead of a remove
      // and insert.
      return oldItem.roomId == newItem.roomId
    }

    override fun areContentsTheSame(
      oldItem: VirtualRoomsListAdapterItem,
      newItem: VirtualRoomsListAdapterItem
    ): Boolean {
      // Data class equality over constructor fields; an item switching between plain and active
      // with the same roomId compares unequal and is treated as changed.
      return oldItem == newItem
    }
  }


  private val customFilter: Filter = object : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
      val filteredList = ArrayList<VirtualRoomsListAdapterItem>()
      // Both sides are lowercased with Locale.ROOT, so matching ignores case and the device
      // locale; the query "dev" matches a room named "Team Dev Call".
      val queryString = constraint.toString()
        .lowercase(Locale.ROOT)
      // The query searches the full list from the view model, because currentList may already
      // be narrowed by an earlier query; an empty query keeps every item.
      val fullList = when (adapterItemType) {
        VirtualRoomUIType.ROOM_TYPE -> viewModel.roomItems.value
        VirtualRoomUIType.ACTIVE_ROOM_TYPE -> viewModel.activeRoomItems.value
      }
      // If the view model list has no value yet, the result is an empty list rather than no
      // result.
      fullList?.let { list ->
        filteredList.addAll(
          list.filter {
            it.name.lowercase(Locale.ROOT).contains(queryString)
          }
        )
      }
      val filterResults = FilterResults()
      filterResults.values = filteredList
      return filterResults
    }


    // Android runs performFiltering off the main thread and this method on it, so submitting the
    // list here is allowed.
    override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
      @Suppress("UNCHECKED_CAST")
      (filterResults?.values as? MutableList<VirtualRoomsListAdapterItem>)?.let {
        this@VirtualRoomsListAdapter.submitList(it)
        // The plain list passes whether the result is empty, the active list whether any items
        // remain.
        when (adapterItemType) {
          VirtualRoomUIType.ROOM_TYPE -> {
            viewModel.checkPlaceholderVisibility(it.isEmpty())
          }
          VirtualRoomUIType.ACTIVE_ROOM_TYPE -> {
            viewModel.checkActiveRoomsIsVisible(it.isNotEmpty())
          }
        }
      }
    }
  }


  override fun getFilter(): Filter {
    return customFilter
  }
}
