/*
 * Activity helpers, where isLoginActivity is true for any BaseActivity instance.
 */
package com.jalretia.zextrasauth.extensions

import android.app.Activity
import com.jalretia.zextrasauth.screens.base.BaseActivity

fun Activity.isLoginActivity(): Boolean = this is BaseActivity

fun Activity.applyWhitelabeling() {

}
