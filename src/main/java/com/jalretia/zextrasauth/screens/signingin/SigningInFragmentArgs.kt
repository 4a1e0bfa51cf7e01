/*
 * Rebuilds the signing-in screen's arguments from a SavedStateHandle and fails fast on any that is
 * missing or null.
 */
package com.jalretia.zextrasauth.screens.signingin

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the signing-in screen; every one is required, under the names the actions put.
 */
data class SigningInFragmentArgs(
  val email: String,
  val password: String,
  val server: String,
  val isQR: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SigningInFragmentArgs =
      SigningInFragmentArgs(
        savedStateHandle.required("email"),
        savedStateHandle.required("password"),
        savedStateHandle.required("server"),
        savedStateHandle.required("isQR")
      )

    /**
     * Keeps two failures apart: an absent key, for example no "isQR" saved, is reported as
     * missing, while a key saved with null is reported as a null value; T comes from the
     * constructor parameter each call fills.
     */
    private fun <T> SavedStateHandle.required(key: String): T {
      if (!contains(key)) {
        throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
      }
      return get<T>(key)
        ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value")
    }
  }
}
