/*
 * Lays out the main screen. onCreate inflates the view binding and sets it as content, then binds
 * the bottom navigation to the NavController of nav_host_fragment, so tab taps move the graph and
 * destination changes update the selected tab. Hilt_MainActivity fills the injected fields during
 * super.onCreate.
 */
package com.jalretia.chats.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.jalretia.chats.R
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.services.session.SessionService
import com.jalretia.chats.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher: hosts the rooms-list graph under the bottom navigation's tabs.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

  @Inject
  lateinit var sessionService: SessionService

  @Inject
  lateinit var preferencesDao: PreferencesDao

  private lateinit var binding: ActivityMainBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The non-null cast throws if the fragment manager holds no NavHostFragment under this id.
    val navController = (supportFragmentManager
      .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
      .navController
    binding.bottomNavigation.setupWithNavController(navController)
  }

  companion object {
    /**
     * Opens the app from a non-activity context, such as the session service after the first
     * sign-in.
     */
    fun start(context: Context) {
      // FLAG_ACTIVITY_NEW_TASK is required when the Context is not an activity; without it
      // startActivity throws.
      context.startActivity(
        Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      )
    }
  }
}
