/*
 * Builds the navigation action from the email screen to the signing-in screen. The companion
 * factory is the only way to create it, and the private data class copies its four values into a
 * new Bundle each time `arguments` is read.
 */
package com.jalretia.zextrasauth.screens.email

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalretia.zextrasauth.R

class EmailFragmentDirections private constructor() {
  private data class ActionEmailFragmentToSigningInFragment(
    val email: String,
    val password: String,
    val server: String,
    val isQR: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_emailFragment_to_signingInFragment

    override val arguments: Bundle
      get() {
        // Keys must match the argument names the destination reads.
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        result.putString("server", this.server)
        result.putBoolean("isQR", this.isQR)
        return result
      }
  }

  companion object {
    fun actionEmailFragmentToSigningInFragment(
      email: String,
      password: String,
      server: String,
      isQR: Boolean
    ): NavDirections = ActionEmailFragmentToSigningInFragment(email, password, server, isQR)
  }
}
