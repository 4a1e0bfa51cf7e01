/*
 * Builds the navigation request from the member-actions sheet to the room navigation graph. The
 * companion factory returns a private data class that holds the action id and puts roomId and
 * userId into the argument bundle.
 */
package com.jalretia.chats.screens.virtualroommemberactions

import android.os.Bundle

import androidx.navigation.NavDirections

import com.jalretia.chats.R

class VirtualRoomMemberActionsBottomSheetFragmentDirections private constructor() {
  private data class ActionVirtualRoomMemberActionsBottomSheetFragmentToRoomNavigation(
    val roomId: String? = null,
    val userId: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_virtualRoomMemberActionsBottomSheetFragment_to_room_navigation

    /**
     * A new Bundle is built on each read, and a key whose value was never set is still stored,
     * holding null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        result.putString("userId", this.userId)
        return result
      }
  }

  companion object {
    fun actionVirtualRoomMemberActionsBottomSheetFragmentToRoomNavigation(roomId: String? = null,
        userId: String? = null): NavDirections =
        ActionVirtualRoomMemberActionsBottomSheetFragmentToRoomNavigation(roomId, userId)
  }
}
