package com.jalretia.chats.screens.uploadpreview

import androidx.recyclerview.widget.DiffUtil

/**
 * The previewed files are their paths, each one at most once in the list.
 */
class PreviewDiffCallback : DiffUtil.ItemCallback<String>() {
  override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

  override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
