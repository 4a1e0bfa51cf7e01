/*
 * Exposes the waiting room's only navigation action, to the videocall graph, as argument-free
 * NavDirections reachable through the companion.
 */
package com.jalretia.chats.screens.waitingroom

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jalretia.chats.R

class WaitingRoomFragmentDirections private constructor() {
    companion object {
        fun actionWaitingRoomFragmentToVideocallNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_waitingRoomFragment_to_videocall_navigation)
    }
}
