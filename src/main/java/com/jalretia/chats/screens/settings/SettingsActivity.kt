/*
 * Hosts the settings navigation graph in one activity whose toolbar serves as the action bar.
 * onCreate must install the toolbar before setupActionBarWithNavController, because that call
 * updates the current support action bar's title and up arrow as destinations change. Up presses
 * go through onSupportNavigateUp, which pops the settings back stack and closes the activity once
 * nothing is left to pop.
 */
package com.jalretia.chats.screens.settings

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ActivitySettingsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

  private lateinit var binding: ActivitySettingsBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySettingsBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)

    val navController = (supportFragmentManager
      .findFragmentById(R.id.nav_settings_host_fragment) as NavHostFragment)
      .navController

    val appBarConfiguration = AppBarConfiguration.Builder()
      .setFallbackOnNavigateUpListener {
        super.onSupportNavigateUp()
      }.build()

    setupActionBarWithNavController(navController, appBarConfiguration)
  }

  override fun onSupportNavigateUp(): Boolean {
    // Use Navigation Controller to give a graceful way to back
    // if for some reason doesn't have any location to go through quit
    val navController = (supportFragmentManager
      .findFragmentById(R.id.nav_settings_host_fragment) as NavHostFragment)
      .navController
    // navigateUp returns false when there is nothing to pop, so the activity finishes rather than
    // leaving the up arrow with no effect.
    if (!navController.navigateUp()) {
      finish()
      return false
    }
    return true
  }
}
