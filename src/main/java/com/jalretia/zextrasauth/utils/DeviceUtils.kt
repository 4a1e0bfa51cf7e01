package com.jalretia.zextrasauth.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DeviceUtils @Inject constructor(@ApplicationContext private val context: Context) {

  /**
   * Sent with each request so the server can tell this device's sessions apart.
   */
  val deviceId: String
    @SuppressLint("HardwareIds")
    get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

  val deviceModel: String
    get() = "${Build.MANUFACTURER} ${Build.MODEL}"

  /**
   * Height in pixels of the status bar, 0 where the system gives none.
   */
  val statusBarHeight: Int
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    get() {
      val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
      return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
