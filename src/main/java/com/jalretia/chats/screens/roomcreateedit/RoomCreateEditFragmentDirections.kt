/*
 * Builds the navigation action from the room create/edit screen to the image picker bottom sheet,
 * carrying a single "canRemoveImage" flag. Because the constructor and the action class are
 * private, the companion factory is the only way to get this action.
 */
package com.jalretia.chats.screens.roomcreateedit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalretia.chats.R

class RoomCreateEditFragmentDirections private constructor() {
  private data class ActionRoomCreateEditFragmentToImagePickerBottomSheetFragment(
    val canRemoveImage: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_roomCreateEditFragment_to_imagePickerBottomSheetFragment

    /**
     * A new Bundle is built on every read of the property.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("canRemoveImage", this.canRemoveImage)
      return result
    }
  }

  companion object {
    fun actionRoomCreateEditFragmentToImagePickerBottomSheetFragment(canRemoveImage: Boolean):
        NavDirections =
        ActionRoomCreateEditFragmentToImagePickerBottomSheetFragment(canRemoveImage)
  }
}
