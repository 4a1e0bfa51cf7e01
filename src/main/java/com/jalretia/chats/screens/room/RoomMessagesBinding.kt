package com.jalretia.chats.screens.room

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.data.models.database.RoomMessage

@BindingAdapter("app:items")
fun setItems(listView: RecyclerView, items: List<RoomMessage>?) {
  val adapter = listView.adapter as? RoomMessagesAdapter ?: return
  // The live results are handed over as a copy, so the adapter sees each change as a new list.
  // The messages themselves are live objects that an edit or a delete changes in place, which the
  // difference of the two lists cannot tell: every row is bound again.
  adapter.submitList(items?.toList()) { adapter.notifyItemRangeChanged(0, adapter.itemCount) }
}
