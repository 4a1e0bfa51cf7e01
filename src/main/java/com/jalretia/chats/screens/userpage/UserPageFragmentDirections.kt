/*
 * Builds the navigation actions that leave the user page. One goes to the image picker sheet and
 * carries a canRemoveImage flag in its arguments; the other goes to the developer flow with no
 * arguments. The private constructor means callers only use the companion's factory functions.
 */
package com.jalretia.chats.screens.userpage

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalretia.chats.R

class UserPageFragmentDirections private constructor() {
  /**
   * As a data class, two actions with the same flag compare equal.
   */
  private data class ActionUserPageFragmentToImagePickerBottomSheetFragment2(
    public val canRemoveImage: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_userPageFragment_to_imagePickerBottomSheetFragment2

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi", "VisibleForTests")
      get() {
        // A fresh Bundle is built on each read; the key "canRemoveImage" must match the argument
        // name the destination reads.
        val result = Bundle()
        result.putBoolean("canRemoveImage", this.canRemoveImage)
        return result
      }
  }

  public companion object {
    public fun actionUserPageFragmentToImagePickerBottomSheetFragment2(canRemoveImage: Boolean):
        NavDirections = ActionUserPageFragmentToImagePickerBottomSheetFragment2(canRemoveImage)

    public fun actionUserPageFragmentToDeveloperNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userPageFragment_to_developer_navigation)
  }
}
