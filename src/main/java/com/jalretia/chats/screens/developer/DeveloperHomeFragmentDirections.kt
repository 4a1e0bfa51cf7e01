/*
 * Builds NavDirections for the two actions leaving the developer home screen, each wrapping only
 * an action id with no arguments. The private constructor leaves the companion functions as the
 * only entry points.
 */
package com.jalretia.chats.screens.developer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalretia.chats.R

class DeveloperHomeFragmentDirections private constructor() {
  companion object {
    fun actionDeveloperHomeFragmentToOtherAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_developerHomeFragment_to_otherAccountFragment)

    fun actionDeveloperHomeFragmentToHiddenInformationFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_developerHomeFragment_to_hiddenInformationFragment2)
  }
}
