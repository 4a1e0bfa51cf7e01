package com.jalretia.zextrasauth.screens.base

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.jalretia.zextrasauth.data.AuthRepository
import com.jalretia.zextrasauth.utils.DeviceUtils
import javax.inject.Inject

/**
 * Base of the library's activities; extensions.isLoginActivity tells them from the host app's.
 */
abstract class BaseActivity : AppCompatActivity() {

  @Inject lateinit var authRepository: AuthRepository

  @Inject lateinit var deviceUtils: DeviceUtils

  /**
   * Moves the back button below the status bar, for screens drawn under it.
   */
  fun setupBackButtonMargins(backButton: View) {
    val params = backButton.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin += deviceUtils.statusBarHeight
    backButton.layoutParams = params
  }
}
