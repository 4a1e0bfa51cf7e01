/*
 * Binding adapters that let layouts feed a search-room list into the RecyclerView and set
 * visibility from a Boolean.
 */
package com.jalretia.chats.screens.searchlist

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.data.models.database.SearchRoom

@BindingAdapter("app:searchRooms")
fun RecyclerView.setSearchRooms(items: List<SearchRoom>?) {
    // A null list is ignored, so the list already shown stays in place.
    items?.let {
        // This cast throws if the RecyclerView has no adapter or an adapter of another type.
        val adapter = this.adapter as SearchListAdapter
        adapter.submitList(it)
    }
}

@BindingAdapter("android:visibility")
fun View.setVisibility(visible: Boolean?) {
    // Null counts as false, so the view is hidden.
    visibility = if (visible == true) View.VISIBLE else View.GONE
}
