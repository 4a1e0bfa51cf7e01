/*
 * Shows a fixed list of users as grid cells with an avatar and a display name. Tapping a cell asks
 * the view model to remove that user by id. The list is indexed as given, with no diffing.
 */
package com.jalretia.chats.screens.userslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.databinding.ItemUserGridviewBinding

class UserGridViewAdapter(
    private val users: List<GalUser>,
    private val viewModel: UsersListViewModel
) : RecyclerView.Adapter<UserGridViewAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemUserGridviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(user: GalUser, viewModel: UsersListViewModel) {
            binding.avatarView.setup(user, true)
            binding.titleTextView.text = user.getDisplayName()

            // This is set on every bind, so a recycled cell removes the user it now shows rather
            // than the one it showed before.
            binding.itemLayout.setOnClickListener {
                viewModel.removeUser(user.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserGridviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(users[position], viewModel)
    }

    override fun getItemCount(): Int = users.size
}
