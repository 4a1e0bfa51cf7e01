/*
 * Top bar view that shows a screen title taken from a styled attribute, the current user's avatar,
 * and a "connecting" subtitle with animated dots. The init block reads the title and loads the
 * user whose UUID is stored in preferences. The connected binding adapter sets or clears the
 * subtitle from outside. While the subtitle is non-null, a runnable on the main looper adds a dot
 * every 500 ms. Attaching to the window restarts that loop and subscribes to user changes, and
 * detaching cancels both.
 */
package com.jalretia.chats.components.mainappbar

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.local.UserDao
import com.jalretia.chats.data.models.database.User
import com.jalretia.chats.databinding.ComponentMainAppBarBinding
import com.jalretia.chats.screens.settings.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * This component appears in the form of topbar and displays connection status and actual title of screen
 */
@Suppress("RedundantVisibilityModifier", "RedundantSuppression")
@AndroidEntryPoint
public class MainAppBar(context: Context, attrs: AttributeSet) : Hilt_MainAppBar(context, attrs) {

  @Inject
  lateinit var userDao: UserDao

  @Inject
  lateinit var preferencesDao: PreferencesDao

  val binding: ComponentMainAppBarBinding =
    ComponentMainAppBarBinding.inflate(LayoutInflater.from(context), this)
  private var currentUser: User?
  var animationHandler = Handler(Looper.getMainLooper())
  /**
   * There is one instance, so removeCallbacks can cancel whichever tick is pending, whether this
   * view or the binding adapter posted it.
   */
  val animationRunnable = Runnable { updateNetworkingString() }

  init {
    val typedArray: TypedArray = context.theme.obtainStyledAttributes(
      attrs, R.styleable.MainAppBar, 0, 0
    )
    val title = typedArray.getString(0)
    typedArray.recycle()

    // This runs during construction, so the injected DAOs must already be filled in here. If no
    // user is found, the avatar is left unset and has no click handler.
    currentUser = userDao.get(preferencesDao.userUUID)

    binding.toolbar.title = title

    currentUser?.let {
      binding.toolbarUserAvatar.setup(it)
      binding.toolbarUserAvatar.setOnClickListener {
        ContextCompat.startActivity(
          context,
          Intent(context, SettingsActivity::class.java),
          null
        )
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    currentUser?.addChangeListener<User> { changedUser, _ ->
      binding.toolbarUserAvatar.setup(changedUser)
    }
    // A non-null subtitle means the disconnected state was bound earlier. Detaching cancelled the
    // loop, so it is restarted here.
    if (binding.toolbar.subtitle != null) {
      animationHandler.removeCallbacks(animationRunnable)
      animationHandler.postDelayed(animationRunnable, 500)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    animationHandler.removeCallbacks(animationRunnable)
    currentUser?.removeAllChangeListeners()
  }

  private fun updateNetworkingString() {
    val networkingText =
      ChatsApplication.context.getString(
        R.string.connecting
      )
    // A null subtitle means connected, so returning without reposting ends the loop.
    var subtitle = binding.toolbar.subtitle?.toString() ?: return
    // Each tick adds a dot. For a base text T the cycle is T., then T.., then T..., and then back
    // to T.
    subtitle = if (subtitle.endsWith("...")) networkingText else "$subtitle."
    binding.toolbar.subtitle = subtitle
    animationHandler.postDelayed(animationRunnable, 500)
  }

  /**
   * This method is combination of this two methods:
   * MaterialToolbar.setupWithNavController()
   * NavigationUI.setupWithNavController(Toolbar toolbar, final NavController navController, @Nullable final
   *     AppBarConfiguration configuration)
   * @param navController navController from nav host fragment
   * @param configuration app bar configuration
   */
  public fun setupWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration
  ) {
    binding.toolbar.setupWithNavController(navController, configuration)
  }
}
