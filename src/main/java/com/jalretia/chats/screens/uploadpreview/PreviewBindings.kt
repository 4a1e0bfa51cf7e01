/*
 * Data-binding adapters that push path lists and the selected index from layouts into the upload
 * preview adapters. The RecyclerView overloads assume a PreviewCarouselAdapter and the ViewPager2
 * overload assumes a PreviewAdapter; a different adapter fails the cast. A null value from the
 * binding is ignored.
 */
package com.jalretia.chats.screens.uploadpreview

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

@BindingAdapter("app:paths")
fun setPaths(listView: RecyclerView, items: List<String>?) {
  items?.let {
    with(listView.adapter as PreviewCarouselAdapter) {
      // Compared before submitList, because itemCount reflects the new list once the diff is
      // applied.
      val shouldIncreaseViewSize = itemCount > it.size
      submitList(it) {
        // The list shrank: refresh the selected item
        if (shouldIncreaseViewSize) {
          // Sends a non-null payload so the selected row can take a partial update instead of a
          // full rebind.
          notifyItemChanged(selectedItem, "")
        }
      }
    }
  }
}

@BindingAdapter("app:selectedPosition")
fun setSelectedPosition(listView: RecyclerView, position: Int?) {
  position?.let {
    with(listView.adapter as PreviewCarouselAdapter) {
      selectedItem = it
    }
  }
}

@BindingAdapter("app:paths")
fun setPaths(viewPager: ViewPager2, items: List<String>?) {
  items?.let {
    with(viewPager.adapter as PreviewAdapter) {
      submitList(it)
    }
  }
}
