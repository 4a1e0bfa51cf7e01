/*
 * Builds navigation actions without arguments that lead from the settings screen to its
 * sub-screens, each wrapping one action id from the navigation resources. Each returns a
 * NavDirections for NavController.navigate. The private constructor leaves the companion functions
 * as the only way in.
 */
package com.jalretia.chats.screens.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalretia.chats.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToUserPageFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settingsFragment_to_userPageFragment)

    fun actionSettingsFragmentToThemeFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settingsFragment_to_themeFragment)

    fun actionSettingsFragmentToSettingsMeetingFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsMeetingFragment)

    fun actionSettingsFragmentToHiddenInformationFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settingsFragment_to_hiddenInformationFragment)

    fun actionSettingsFragmentToSettingsConversationFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsConversationFragment)
  }
}
