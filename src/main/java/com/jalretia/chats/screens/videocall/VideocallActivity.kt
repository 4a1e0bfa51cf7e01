/*
 * Hosts a full-screen call screen whose navigation graph depends on how it was launched. The
 * companion's start builds an intent carrying a waiting-room flag and a room id. onCreate inflates
 * the layout, hides the system bars and calls setNavigation. setNavigation loads either the
 * waiting-room graph, passing the extras along, or the videocall graph, and then empties the
 * extras. The screen is kept on only while the activity is between onResume and onPause.
 */
package com.jalretia.chats.screens.videocall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalretia.chats.R
import com.jalretia.chats.databinding.ActivityVideocallBinding
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VideocallActivity : Hilt_VideocallActivity() {

  @Inject
  lateinit var getOngoingCallUseCase: GetOngoingCallUseCase

  private lateinit var binding: ActivityVideocallBinding

  private var currentNavController: LiveData<NavController>? = null

  companion object {

    private const val EXTRA_OPEN_WAITING_ROOM = "openWaitingRoom"
    private const val EXTRA_ROOM_ID = "roomId"

    /**
     * Launches from the given context without adding any intent flags; a null roomId is still put
     * as an extra.
     */
    fun start(openWaitingRoom: Boolean, roomId: String?, context: Context) {
      context.startActivity(getIntent(openWaitingRoom, roomId, context))
    }

    private fun getIntent(
      openWaitingRoom: Boolean,
      roomId: String? = null,
      context: Context
    ): Intent {
      return Intent(context, VideocallActivity::class.java).apply {
        putExtra(EXTRA_OPEN_WAITING_ROOM, openWaitingRoom)
        putExtra(EXTRA_ROOM_ID, roomId)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityVideocallBinding.inflate(layoutInflater)
    setContentView(binding.root)

    //This shows the video call activity in full screen
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowCompat.getInsetsController(window, window.decorView).apply {
      // Hidden bars reappear for a moment when the user swipes from an edge, then hide again.
      systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
      hide(WindowInsetsCompat.Type.systemBars())
    }

    setNavigation()
  }

  private fun setNavigation() {
    // Null when the intent has no extras bundle and false when the key is missing, so the == true
    // check below treats both as false.
    val openWaitingRoom = intent.extras?.getBoolean(EXTRA_OPEN_WAITING_ROOM)
    val roomId = intent.extras?.getString(EXTRA_ROOM_ID)

    // Both conditions are needed: for example, openWaitingRoom true with roomId "" falls through
    // to the videocall graph.
    if (openWaitingRoom == true && !roomId.isNullOrEmpty()) {
      openWaitingRoom()
    } else {
      openVideoCall()
    }

    //Clear all extras to avoid to open always the same intent
    if (intent.extras != null) {
      // This must run after the graph is chosen, because openWaitingRoom hands intent.extras to
      // the graph; clearing first would give it an empty bundle.
      intent.replaceExtras(Bundle())
    }
  }

  private fun openWaitingRoom() {
    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.nav_videocall_host_fragment) as NavHostFragment
    val navController = navHostFragment.navController

    // The extras bundle becomes the start destination's arguments, so its roomId and
    // openWaitingRoom keys reach the waiting-room graph.
    navController.setGraph(R.navigation.waiting_room_navigation, intent.extras)
  }

  private fun openVideoCall() {
    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.nav_videocall_host_fragment) as NavHostFragment
    val navController = navHostFragment.navController

    // No start arguments are given to the videocall graph.
    navController.setGraph(R.navigation.videocall_navigation)
  }

  override fun onSupportNavigateUp(): Boolean {
    return currentNavController?.value?.navigateUp() ?: false
  }

  override fun onResume() {
    // The flag is added on resume and cleared in onPause, so the screen can dim again once the
    // call is not in the foreground.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    super.onResume()
  }

  override fun onPause() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    super.onPause()
  }
}
