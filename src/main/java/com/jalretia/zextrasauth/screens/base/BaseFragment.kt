package com.jalretia.zextrasauth.screens.base

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalretia.zextrasauth.utils.DeviceUtils
import javax.inject.Inject

/**
 * Base of the login screens that have a back button over the status bar.
 */
abstract class BaseFragment : Fragment() {

  @Inject lateinit var deviceUtils: DeviceUtils

  /**
   * Moves the back button below the status bar, which the login screens draw under.
   */
  fun setupBackButtonMargins(backButton: View) {
    val params = backButton.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin += deviceUtils.statusBarHeight
    backButton.layoutParams = params
  }
}
