package com.jalretia.zextrasauth.utils

import android.app.KeyguardManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LockScreenUtils @Inject constructor(@ApplicationContext private val appContext: Context) {

  /**
   * True when the device is protected by a PIN, pattern or password.
   */
  val isDeviceScreenLocked: Boolean
    get() = (appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure
}
