/*
 * Builds the navigation directions that leave the account screen. Each companion factory wraps its
 * arguments in a private data class that implements NavDirections. That class pairs a fixed action
 * id with a Bundle of those arguments. The string keys used in the Bundle are what the receiving
 * side must read.
 */
package com.jalretia.zextrasauth.screens.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalretia.zextrasauth.R

class AccountFragmentDirections private constructor() {
  private data class ActionAccountFragmentToStartupFragment(
    val server: String? = null,
    val backButtonVisible: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountFragment_to_startupFragment

    /**
     * A new Bundle is built on every read of arguments. A null server is stored as a null string
     * under its key rather than left out.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("server", this.server)
      result.putBoolean("backButtonVisible", this.backButtonVisible)
      return result
    }
  }

  private data class ActionAccountFragmentToSigningInFragment(
    val email: String,
    val password: String,
    val server: String,
    val isQR: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountFragment_to_signingInFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("password", this.password)
      result.putString("server", this.server)
      result.putBoolean("isQR", this.isQR)
      return result
    }
  }

  companion object {
    /**
     * The defaults match the data class: no server, and the back button hidden.
     */
    fun actionAccountFragmentToStartupFragment(server: String? = null, backButtonVisible: Boolean =
        false): NavDirections = ActionAccountFragmentToStartupFragment(server,
        backButtonVisible)

    fun actionAccountFragmentToSigningInFragment(
      email: String,
      password: String,
      server: String,
      isQR: Boolean
    ): NavDirections = ActionAccountFragmentToSigningInFragment(email, password, server, isQR)
  }
}
