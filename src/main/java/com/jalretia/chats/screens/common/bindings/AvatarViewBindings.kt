/*
 * Data-binding adapters that pass a room, search room, GalUser or text from layout attributes to
 * an AvatarView's setup or setText.
 */
package com.jalretia.chats.screens.common.bindings

import androidx.databinding.BindingAdapter
import com.jalretia.chats.components.chatsavatar.AvatarView
import com.jalretia.chats.data.models.database.Room
import com.jalretia.chats.data.models.database.SearchRoom
import com.jalretia.chats.data.models.results.GalUser

@BindingAdapter("app:room")
fun setupRoom(avatar: AvatarView, item: Room?) {
    // A null room leaves the avatar unchanged, as does a null GalUser; null text is still passed
    // to setText.
    item?.let { avatar.setup(it) }
}

@BindingAdapter("app:text")
fun setupUser(avatar: AvatarView, text: String?) {
    avatar.setText(text)
}

@BindingAdapter("app:gal")
fun setupGal(avatar: AvatarView, item: GalUser?) {
    item?.let { avatar.setup(it) }
}

@BindingAdapter("app:searchRoom")
fun setupSearchRoom(avatar: AvatarView, item: SearchRoom) {
    avatar.setup(item)
}
