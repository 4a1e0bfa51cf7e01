/*
 * Builds the startup screen's arguments from a SavedStateHandle, falling back to each default when
 * its key is absent.
 */
package com.jalretia.zextrasauth.screens.startup

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the startup screen; both have defaults, so it can be the graph's start.
 */
data class StartupFragmentArgs(
  val server: String? = null,
  val backButtonVisible: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StartupFragmentArgs {
      // A key that is present but holds null also gives null.
      val server: String? = if (savedStateHandle.contains("server")) savedStateHandle["server"] else null
      val backButtonVisible: Boolean
      // A present key holding null is rejected, since the flag is a non-null Boolean. An absent
      // key gives false.
      if (savedStateHandle.contains("backButtonVisible")) {
        backButtonVisible = savedStateHandle["backButtonVisible"]
          ?: throw IllegalArgumentException("Argument \"backButtonVisible\" of type boolean does not support null values")
      } else {
        backButtonVisible = false
      }
      return StartupFragmentArgs(server, backButtonVisible)
    }
  }
}
