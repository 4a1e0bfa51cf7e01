/*
 * Hosts the sign-in navigation graph, picking its start screen from whether the view model already
 * holds an account. It can also show an alert that sends the user to the device lock settings. The
 * static start call launches it as a fresh task from the application context and passes the alert
 * flag as an extra, which onCreate reads.
 */
package com.jalretia.zextrasauth.screens

import android.app.admin.DevicePolicyManager.ACTION_SET_NEW_PASSWORD
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.navigation.Navigation

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalretia.zextrasauth.R
import com.jalretia.zextrasauth.ZxAuthConfig
import com.jalretia.zextrasauth.databinding.ActivityZxAuthBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZxAuthActivity : Hilt_ZxAuthActivity() {
  private lateinit var binding: ActivityZxAuthBinding
  val viewModel: ZxAuthViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityZxAuthBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

    // The start destination must be set before setGraph; an existing account opens
    // accountFragment, otherwise startupFragment.
    val navGraph = navController.navInflater.inflate(R.navigation.login_navigation)
    if (viewModel.account.value != null) {
      navGraph.setStartDestination(R.id.accountFragment)
    } else {
      navGraph.setStartDestination(R.id.startupFragment)
    }
    navController.setGraph(navGraph, null)
    intent.extras?.let {
      if (it.getBoolean(EXTRA_SHOW_PIN_REQUIRED_ALERT)) {
        showPINRequiredAlert()
      }
    }
  }

  fun showPINRequiredAlert() {
    MaterialAlertDialogBuilder(this)
      .setTitle(R.string.attention)
      .setMessage(R.string.unlock_code_required_info)
      .setPositiveButton(
        R.string.open_settings
      ) { _, _ -> startActivity(Intent(ACTION_SET_NEW_PASSWORD)) }
      .show()
  }

  override fun onBackPressed() {
    val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    val currentDestination = navController.currentDestination
    // Back from signingInFragment closes the activity instead of returning to an earlier screen.
    if (currentDestination != null && currentDestination.id == R.id.signingInFragment) {
      finish()
      return
    }
    // When the back stack has nothing left to pop, the activity finishes.
    if (!navController.popBackStack()) finish()
  }

  companion object {
    const val EXTRA_SHOW_PIN_REQUIRED_ALERT = "EXTRA_SHOW_PIN_REQUIRED"

    /**
     * Start ZxAuthActivity
     *
     * @param showPinRequiredAlert true to show PIN Required alert after launching activity, false otherwise.
     */
    fun start(showPinRequiredAlert: Boolean) {
      val app = ZxAuthConfig.application
      val launchIntent = Intent(app, ZxAuthActivity::class.java)
      // CLEAR_TASK with NEW_TASK removes the activities of any existing task; NEW_TASK is also
      // required because an application context starts the activity.
      launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
        Intent.FLAG_ACTIVITY_NEW_TASK
      launchIntent.putExtra(EXTRA_SHOW_PIN_REQUIRED_ALERT, showPinRequiredAlert)
      app.startActivity(launchIntent)
    }
  }
}
