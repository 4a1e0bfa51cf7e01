/*
 * Builds the two navigation actions that leave the users-list screen: one back to the same screen
 * and one to the room create/edit screen. Each companion function wraps its arguments in a private
 * data class with a fixed action id. That class packs the arguments into a new Bundle each time
 * arguments is read. The private constructor leaves the companion functions as the only way to
 * create these actions, and the self action writes the keys that UsersListFragmentArgs reads.
 */
package com.jalretia.chats.screens.userslist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalretia.chats.R
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel
import com.jalretia.chats.screens.userslist.UsersListViewModel.ActionType
import java.io.Serializable

public class UsersListFragmentDirections private constructor() {
  private data class ActionUsersListFragmentToRoomCreateEditFragment(
    public val actionType: RoomCreateEditViewModel.ActionType,
    public val galMembers: Array<GalUser>? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_usersListFragment_to_roomCreateEditFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so an enum action type, which is Serializable
        // in Java, is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(RoomCreateEditViewModel.ActionType::class.java)) {
          result.putParcelable("actionType", this.actionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RoomCreateEditViewModel.ActionType::class.java)) {
          result.putSerializable("actionType", this.actionType as Serializable)
        } else {
          throw UnsupportedOperationException(RoomCreateEditViewModel.ActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This call compiles only if GalUser is Parcelable; a null galMembers still writes the
        // key, holding null.
        result.putParcelableArray("galMembers", this.galMembers)
        return result
      }
  }

  private data class ActionUsersListFragmentToSelf(
    public val actionType: ActionType,
    public val roomId: String? = null,
    public val selectedUsersID: Array<String>? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_usersListFragment_to_self

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ActionType::class.java)) {
          result.putParcelable("actionType", this.actionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
          result.putSerializable("actionType", this.actionType as Serializable)
        } else {
          throw UnsupportedOperationException(ActionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These are the same keys and null handling as UsersListFragmentArgs.toBundle, so
        // fromBundle on the destination rebuilds the same three values.
        result.putString("roomId", this.roomId)
        result.putStringArray("selectedUsersID", this.selectedUsersID)
        return result
      }
  }

  public companion object {
    /**
     * Only roomId and selectedUsersID have defaults. actionType must be given, matching the
     * required argument that UsersListFragmentArgs enforces on read.
     */
    public fun actionUsersListFragmentToSelf(
      actionType: ActionType,
      roomId: String? = null,
      selectedUsersID: Array<String>? = null,
    ): NavDirections = ActionUsersListFragmentToSelf(actionType, roomId, selectedUsersID)

    /**
     * galMembers defaults to null, which ends up in the Bundle as a null array under "galMembers".
     */
    public fun actionUsersListFragmentToRoomCreateEditFragment(
      actionType: RoomCreateEditViewModel.ActionType,
      galMembers: Array<GalUser>? = null,
    ): NavDirections =
        ActionUsersListFragmentToRoomCreateEditFragment(actionType, galMembers)
  }
}
