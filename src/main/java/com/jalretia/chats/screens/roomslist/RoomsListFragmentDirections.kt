/*
 * Builds the navigation actions that lead away from the rooms list screen. Each companion factory
 * wraps its arguments in a private data class implementing NavDirections. That class pairs a
 * generated action id with a Bundle that is assembled each time arguments is read. String
 * arguments go under fixed keys. Action types and GalUser are stored as Parcelable or
 * Serializable, depending on which interface their class implements.
 */
package com.jalretia.chats.screens.roomslist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalretia.chats.R
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.screens.searchlist.SearchViewModel
import com.jalretia.chats.screens.userslist.UsersListViewModel
import java.io.Serializable

/**
 * The private constructor means instances come only through the companion factories.
 */
class RoomsListFragmentDirections private constructor() {
  companion object {
    /**
     * Both ids default to null, and a null id is still written to the Bundle as a null string
     * under its key.
     */
    fun actionRoomsListFragmentToSearchFragment(
      actionType: SearchViewModel.ActionType,
      fwdMessageId: String? = null,
      starterRoomId: String? = null
    ): NavDirections = ActionRoomsListFragmentToSearchFragment(actionType,
        fwdMessageId, starterRoomId)

    fun actionRoomsListFragmentToRoomFragment(roomId: String? = null, gal: GalUser? = null):
        NavDirections = ActionRoomsListFragmentToRoomFragment(roomId, gal)

    fun actionRoomsListFragmentToUsersListNavigation(actionType: UsersListViewModel.ActionType):
        NavDirections = ActionRoomsListFragmentToUsersListNavigation(actionType)
  }

  private data class ActionRoomsListFragmentToSearchFragment(
    val actionType: SearchViewModel.ActionType,
    val fwdMessageId: String? = null,
    val starterRoomId: String? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_roomsListFragment_to_searchFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      // A new Bundle is built on every access, so changing one returned Bundle does not affect
      // later reads.
      val result = Bundle()
      result.putString("fwdMessageId", this.fwdMessageId)
      result.putString("starterRoomId", this.starterRoomId)
      // The check tests the declared class, not the value, so the branch is the same on every
      // call. Parcelable wins when a type implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(SearchViewModel.ActionType::class.java)) {
        result.putParcelable("actionType", this.actionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SearchViewModel.ActionType::class.java)) {
        result.putSerializable("actionType", this.actionType as Serializable)
      } else {
        // The exception is raised when arguments is read, not when the direction is created by the
        // factory.
        throw UnsupportedOperationException(SearchViewModel.ActionType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionRoomsListFragmentToRoomFragment(
    val roomId: String? = null,
    val gal: GalUser? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_roomsListFragment_to_roomFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("roomId", this.roomId)
      if (Parcelable::class.java.isAssignableFrom(GalUser::class.java)) {
        // The nullable cast lets a null gal be stored as a null entry under "gal".
        result.putParcelable("gal", this.gal as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GalUser::class.java)) {
        result.putSerializable("gal", this.gal as Serializable?)
      }
      // There is no exception here: if GalUser implemented neither interface, the Bundle would
      // hold only roomId.
      return result
    }
  }

  private data class ActionRoomsListFragmentToUsersListNavigation(
    val actionType: UsersListViewModel.ActionType
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_roomsListFragment_to_users_list_navigation

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // This uses the same type selection as the search action, and actionType is the only key in
      // this Bundle.
      if (Parcelable::class.java.isAssignableFrom(UsersListViewModel.ActionType::class.java)) {
        result.putParcelable("actionType", this.actionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UsersListViewModel.ActionType::class.java)) {
        result.putSerializable("actionType", this.actionType as Serializable)
      } else {
        throw UnsupportedOperationException(UsersListViewModel.ActionType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
