package com.jalretia.chats.screens.userslist

import androidx.recyclerview.widget.DiffUtil
import com.jalretia.chats.data.models.results.GalUser

class UserDiffCallback : DiffUtil.ItemCallback<GalUser>() {
  /**
   * Identity is the directory id alone; a changed name, email or selection rebinds the row.
   */
  override fun areItemsTheSame(oldItem: GalUser, newItem: GalUser): Boolean =
    oldItem.id == newItem.id

  override fun areContentsTheSame(oldItem: GalUser, newItem: GalUser): Boolean =
    oldItem == newItem
}
