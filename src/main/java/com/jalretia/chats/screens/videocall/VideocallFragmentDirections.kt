/*
 * Provides typed NavDirections for the two actions leaving the videocall fragment. Each one wraps
 * only its action id, with no arguments, and the private constructor leaves the companion
 * functions as the only entry point.
 */
package com.jalretia.chats.screens.videocall

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalretia.chats.R

class VideocallFragmentDirections private constructor() {
  companion object {
    fun actionVideocallFragmentToVideocallStreamActionsFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_videocallFragment_to_videocallStreamActionsFragment)

    fun actionVideocallFragmentToVideocallRecordingInfoFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_videocallFragment_to_videocallRecordingInfoFragment)
  }
}
