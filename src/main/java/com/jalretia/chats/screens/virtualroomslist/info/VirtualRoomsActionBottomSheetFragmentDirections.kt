/*
 * Builds the two navigation actions that leave the virtual room action sheet: one into the users
 * list flow and one into the member actions sheet. Callers only get these through the companion
 * factories, because the outer constructor is private and both action classes are private. Each
 * action pairs a fixed destination id with a new Bundle, built again on every read of arguments.
 */
package com.jalretia.chats.screens.virtualroomslist.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalretia.chats.R
import com.jalretia.chats.screens.userslist.UsersListViewModel.ActionType
import java.io.Serializable

class VirtualRoomsActionBottomSheetFragmentDirections private constructor() {
    private data class ActionVirtualRoomsActionBottomSheetFragmentToUsersListNavigation(
        val actionType: ActionType,
        val roomId: String? = null,
        val selectedUsersID: Array<String>? = null
    ) : NavDirections {
        override val actionId: Int get() =
                R.id.action_virtualRoomsActionBottomSheetFragment_to_users_list_navigation

        override val arguments: Bundle get() {
            val result = Bundle()
            // actionType is stored as Parcelable if its type is one, otherwise as Serializable. A
            // Kotlin enum falls into the Serializable branch because enums implement Serializable.
            // The exception is thrown only when the type is neither.
            if (Parcelable::class.java.isAssignableFrom(ActionType::class.java)) {
                result.putParcelable("actionType", this.actionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ActionType::class.java)) {
                result.putSerializable("actionType", this.actionType as Serializable)
            } else {
                throw UnsupportedOperationException(ActionType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null roomId or selectedUsersID is still put into the Bundle, so the key is present
            // with a null value rather than missing.
            result.putString("roomId", this.roomId)
            result.putStringArray("selectedUsersID", this.selectedUsersID)
            return result
        }
    }

  private data class ActionVirtualRoomsActionBottomSheetFragmentToVirtualRoomMemberActionsBottomSheetFragment(
    val roomId: String? = null,
    val userId: String? = null
  ) : NavDirections {
    override val actionId: Int get() =
      R.id.action_virtualRoomsActionBottomSheetFragment_to_virtualRoomMemberActionsBottomSheetFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Both ids default to null and are put even when null, so the receiving side always finds
      // both keys.
      result.putString("roomId", this.roomId)
      result.putString("userId", this.userId)
      return result
    }
  }

    companion object {
        /**
         * Only actionType is required. For example, passing just an ActionType gives a Bundle
         * where roomId and selectedUsersID map to null.
         */
        fun actionVirtualRoomsActionBottomSheetFragmentToUsersListNavigation(
            actionType: ActionType,
            roomId: String? = null,
            selectedUsersID: Array<String>? = null
        ): NavDirections =
                ActionVirtualRoomsActionBottomSheetFragmentToUsersListNavigation(actionType, roomId,
                        selectedUsersID)

        fun actionVirtualRoomsActionBottomSheetFragmentToVirtualRoomMemberActionsBottomSheetFragment(
            roomId: String? = null,
            userId: String? = null
        ): NavDirections =
                ActionVirtualRoomsActionBottomSheetFragmentToVirtualRoomMemberActionsBottomSheetFragment(
                        roomId, userId
                )
    }
}
