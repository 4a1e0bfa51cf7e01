package com.jalretia.chats.extensions

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.StringRes

import com.bumptech.glide.util.Util

/**
 * Pixel sizes are converted with pixelsAsDP, so the pair is (width, height) in dp. It is never
 * null despite the nullable type.
 */
fun Context.getScreenSizeInDP(): Pair<Int, Int>? {
  val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
  val displayMetrics = DisplayMetrics()
  windowManager.getDefaultDisplay().getMetrics(displayMetrics)

  return Pair(
    displayMetrics.widthPixels.pixelsAsDP(),
    displayMetrics.heightPixels.pixelsAsDP()
  )
}

fun Context.toast(@StringRes id: Int, length: Int = Toast.LENGTH_SHORT) {
  this.toast(getString(id), length)
}

/**
 * Any exception while scheduling or showing the toast is swallowed, so callers never fail because
 * of a toast.
 */
fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
  try {
    if (Util.isOnMainThread()) {
      doToast(this, msg, length)
    } else {
      // Toasts must be shown on the main thread, so calls from other threads are posted to the
      // main looper.
      Handler(Looper.getMainLooper()).post { doToast(this, msg, length) }
    }
  } catch (e: Exception) {
    // A toast that cannot be shown is silently ignored
  }
}

private fun doToast(context: Context, message: String, length: Int) {
  // An activity that is finishing or destroyed gets no toast. Any other context always shows it.
  if (context is Activity) {
    if (!context.isFinishing && !context.isDestroyed) {
      Toast.makeText(context, message, length).show()
    }
  } else {
    Toast.makeText(context, message, length).show()
  }
}

fun Context.showErrorToast(msg: String, length: Int = Toast.LENGTH_LONG) {
  // The message is passed as a format string with no arguments, so a '%' in it can throw, and
  // the raw message is shown then.
  toast(try { String.format(msg) } catch (e: Exception) { msg }, length)
}

fun Context.showErrorToast(exception: Exception, length: Int = Toast.LENGTH_LONG) {
  this.showErrorToast(exception.toString(), length)
}
