/*
 * Lists users in rows, with each new list diffed by ListAdapter through UserDiffCallback. A row
 * shows the full name, or the email when the name is empty, and a subtitle chosen by selection
 * state. Row taps go to the view model only when one is given, so a null view model makes the list
 * read-only.
 */
package com.jalretia.chats.screens.userslist

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.R
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.databinding.ItemGaluserListBinding

class UsersListAdapter(
  private val viewModel: UsersListViewModel?
) : ListAdapter<GalUser, UsersListAdapter.ViewHolder>(UserDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder.from(parent)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(viewModel, item)
  }

  class ViewHolder private constructor(
    private val binding: ItemGaluserListBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    companion object {
      fun from(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemGaluserListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
      }
    }

    fun bind(viewModel: UsersListViewModel?, galUser: GalUser) {
      binding.avatarView.setup(galUser, true)
      binding.titleTextView.text = galUser.fullName.ifEmpty { galUser.email }
      when {
        galUser.isSelected -> {
          binding.subtitleTextView.visibility = View.VISIBLE
          binding.subtitleTextView.setText(R.string.user_alread_selected)
          binding.subtitleTextView.setTypeface(null, Typeface.ITALIC)
        }
        !galUser.isSelected && galUser.fullName.isNotEmpty() -> {
          binding.subtitleTextView.visibility = View.VISIBLE
          binding.subtitleTextView.text = galUser.email
          binding.subtitleTextView.setTypeface(null, Typeface.NORMAL)
        }
        else -> binding.subtitleTextView.visibility = View.GONE
      }
      if (viewModel != null) {
        binding.usersListItemContainer.setOnClickListener {
          viewModel.onGalUserClicked(galUser)
        }
      }
    }
  }
}
