package com.jalretia.chats.screens.searchlist

import androidx.recyclerview.widget.DiffUtil
import com.jalretia.chats.data.models.database.SearchRoom

/**
 * A result is the same row by its uuid; a row picked or unpicked comes as a new SearchRoom, so the
 * contents compare what the row shows.
 */
class SearchDiffCallback : DiffUtil.ItemCallback<SearchRoom>() {
  override fun areItemsTheSame(oldItem: SearchRoom, newItem: SearchRoom) = oldItem.uuid == newItem.uuid

  override fun areContentsTheSame(oldItem: SearchRoom, newItem: SearchRoom) =
    oldItem.title == newItem.title &&
      oldItem.subtitle == newItem.subtitle &&
      oldItem.imageURL == newItem.imageURL &&
      oldItem.isSelected == newItem.isSelected
}
