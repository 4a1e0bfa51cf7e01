/*
 * Builds navigation from the rooms list to the room action bottom sheet: the companion factory
 * wraps a room id in a private NavDirections carrying the action id and argument bundle.
 */
package com.jalretia.chats.screens.virtualroomslist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalretia.chats.R

class VirtualRoomsListFragmentDirections private constructor() {

  private data class ActionVirtualRoomsListFragmentToVirtualRoomsActionBottomSheetFragment(val roomId: String) : NavDirections {

    override val actionId: Int get() = R.id.action_virtualRoomsListFragment_to_virtualRoomsActionBottomSheetFragment

    /**
     * A new Bundle is built on every read, holding the room id under "roomId".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("roomId", this.roomId)
      return result
    }
  }

  companion object {
    fun actionVirtualRoomsListFragmentToVirtualRoomsActionBottomSheetFragment(roomId: String): NavDirections = ActionVirtualRoomsListFragmentToVirtualRoomsActionBottomSheetFragment(roomId)
  }
}
