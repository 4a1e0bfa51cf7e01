/*
 * Builds the navigation actions that lead from the room details screen to four destinations: room
 * create/edit, a member actions bottom sheet, the users list graph and a room screen. Each
 * companion factory returns a private data class that implements NavDirections. That class pairs a
 * fixed action ID from R.id with a Bundle of arguments. The Bundle is rebuilt on every read of
 * arguments. Its string keys must match the argument names each destination reads. The classes
 * share no state.
 */
package com.jalretia.chats.screens.roomdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalretia.chats.R
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.screens.roomcreateedit.RoomCreateEditViewModel
import com.jalretia.chats.screens.userslist.UsersListViewModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to obtain these
 * directions.
 */
class RoomDetailsFragmentDirections private constructor() {

    companion object {

        /**
         * Omitting roomId passes null, and that null is still written into the Bundle under the
         * roomId key.
         */
        fun actionRoomDetailsFragmentToRoomCreateEditFragment(actionType: RoomCreateEditViewModel.ActionType, roomId: String? = null): NavDirections {
            return ActionRoomDetailsFragmentToRoomCreateEditFragment(actionType, roomId)
        }

        fun actionRoomDetailsFragmentToMemberActionsBottomSheetFragment(roomId: String, userId: String): NavDirections {
            return ActionRoomDetailsFragmentToMemberActionsBottomSheetFragment(roomId, userId)
        }

        fun actionRoomDetailsFragmentToUsersListNavigation(actionType: UsersListViewModel.ActionType, roomId: String? = null, selectedUsersID: Array<String>? = null): NavDirections {
            return ActionRoomDetailsFragmentToUsersListNavigation(actionType, roomId, selectedUsersID)
        }

        fun actionRoomDetailsFragmentToRoomFragment(roomId: String? = null, userId: String? = null, gal: GalUser? = null): NavDirections {
            return ActionRoomDetailsFragmentToRoomFragment(roomId, userId, gal)
        }
    }

    private data class ActionRoomDetailsFragmentToRoomCreateEditFragment(val actionType: RoomCreateEditViewModel.ActionType, val roomId: String? = null) : NavDirections {
        override val actionId: Int = R.id.action_roomDetailsFragment_to_roomCreateEditFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check runs on the declared class, not on the value, so every call takes the same
            // branch. Parcelable wins when a type implements both interfaces, and a type with
            // neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(RoomCreateEditViewModel.ActionType::class.java)) {
                result.putParcelable("actionType", this.actionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RoomCreateEditViewModel.ActionType::class.java)) {
                result.putSerializable("actionType", this.actionType as Serializable)
            } else {
                throw UnsupportedOperationException(RoomCreateEditViewModel.ActionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("roomId", this.roomId)
            return result
        }
    }

    /**
     * Both IDs are non-null here, unlike in the other actions, so this Bundle always carries
     * non-null roomId and userId strings.
     */
    private data class ActionRoomDetailsFragmentToMemberActionsBottomSheetFragment(val roomId: String, val userId: String) : NavDirections {
        override val actionId: Int = R.id.action_roomDetailsFragment_to_memberActionsBottomSheetFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("roomId", this.roomId)
            result.putString("userId", this.userId)
            return result
        }
    }

    private data class ActionRoomDetailsFragmentToUsersListNavigation(val actionType: UsersListViewModel.ActionType, val roomId: String? = null, val selectedUsersID: Array<String>? = null) : NavDirections {
        override val actionId: Int = R.id.action_roomDetailsFragment_to_users_list_navigation

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // This uses the same Parcelable-then-Serializable choice as the create/edit action,
            // decided by the class of UsersListViewModel.ActionType.
            if (Parcelable::class.java.isAssignableFrom(UsersListViewModel.ActionType::class.java)) {
                result.putParcelable("actionType", this.actionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UsersListViewModel.ActionType::class.java)) {
                result.putSerializable("actionType", this.actionType as Serializable)
            } else {
                throw UnsupportedOperationException(UsersListViewModel.ActionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("roomId", this.roomId)
            // A null selectedUsersID array is stored as a null value under the key rather than
            // left out of the Bundle.
            result.putStringArray("selectedUsersID", this.selectedUsersID)
            return result
        }
    }

    private data class ActionRoomDetailsFragmentToRoomFragment(val roomId: String? = null, val userId: String? = null, val gal: GalUser? = null) : NavDirections {
        override val actionId: Int = R.id.action_roomDetailsFragment_to_roomFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("roomId", this.roomId)
            result.putString("userId", this.userId)
            // Unlike the actionType branches, there is no throwing fallback here: if GalUser
            // implements neither interface, the gal key is never written. The nullable casts let a
            // null gal be stored as null.
            if (Parcelable::class.java.isAssignableFrom(GalUser::class.java)) {
                result.putParcelable("gal", this.gal as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GalUser::class.java)) {
                result.putSerializable("gal", this.gal as Serializable?)
            }
            return result
        }
    }
}
