/*
 * Holds the email screen's one argument, the server URL, and reads it from a SavedStateHandle.
 */
package com.jalretia.zextrasauth.screens.email

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EmailFragmentArgs(
  val serverUrl: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailFragmentArgs {
      // An absent serverUrl key and one saved as null fail with different messages; both throw
      // IllegalArgumentException.
      if (!savedStateHandle.contains("serverUrl")) {
        throw IllegalArgumentException("Required argument \"serverUrl\" is missing and does not have an android:defaultValue")
      }
      val serverUrl: String = savedStateHandle["serverUrl"]
        ?: throw IllegalArgumentException("Argument \"serverUrl\" is marked as non-null but was passed a null value")
      return EmailFragmentArgs(serverUrl)
    }
  }
}
