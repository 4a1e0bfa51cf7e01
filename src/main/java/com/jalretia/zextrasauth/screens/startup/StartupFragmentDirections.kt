/*
 * Builds the navigation actions that leave the startup screen, each a NavDirections value pairing
 * a generated action id with a Bundle of arguments. Callers can only get these through the
 * companion factories, because the outer constructor and both action classes are private, and they
 * receive just the NavDirections interface. The Bundle keys are the argument names the navigation
 * library matches against each destination.
 */
package com.jalretia.zextrasauth.screens.startup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalretia.zextrasauth.R

class StartupFragmentDirections private constructor() {
  private data class ActionStartupFragmentToEmailFragment(
    val serverUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_startupFragment_to_emailFragment

    /**
     * A fresh Bundle is built on every read, so editing one returned Bundle does not change later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serverUrl", this.serverUrl)
        return result
      }
  }

  private data class ActionStartupFragmentToSigningInFragment(
    val email: String,
    val password: String,
    val server: String,
    val isQR: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_startupFragment_to_signingInFragment

    /**
     * Stores three strings and the isQR flag as a Boolean under their parameter names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        result.putString("server", this.server)
        result.putBoolean("isQR", this.isQR)
        return result
      }
  }

  companion object {
    fun actionStartupFragmentToEmailFragment(serverUrl: String): NavDirections =
        ActionStartupFragmentToEmailFragment(serverUrl)

    /**
     * Only these two factories create the actions, so this is where new arguments must be added.
     */
    fun actionStartupFragmentToSigningInFragment(
      email: String,
      password: String,
      server: String,
      isQR: Boolean
    ): NavDirections = ActionStartupFragmentToSigningInFragment(email, password, server, isQR)
  }
}
